/*
 * Holds global reward, unlock and dialog state as static fields, and turns a pending purchase
 * result into game changes. Callers set rewardType and pendingCount. A listener registered with
 * EventBus under "messageUpdate" then calls handlePaymentFailure on 0 or claimReward on 1, and
 * resets the mailbox. claimReward grants items through PlayerData, EnergyData and ShopManager
 * according to rewardType, saves slot 0 through SaveManager, and reports the result as a toast or,
 * with toasts off, as a timed dialog. readProgress and writeProgress give the unlock flags and
 * bonus points a fixed 22-byte slice of the save stream.
 */
package game.progress;

import app.data.Achievements;
import app.data.EnergyData;
import app.data.MessageUtil;
import app.data.PlayerData;
import app.data.Texts;
import app.evaluation.AssetCache;
import app.evaluation.HudOverlay;
import app.evaluation.PopupManager;
import app.evaluation.ScreenRouter;
import app.evaluation.StageScreen;
import app.evaluation.play.GameSession;
import app.evaluation.play.NetworkClient;
import app.evaluation.play.ShopManager;
import ads.game.GameConfig;
import ads.game.GameConfig.DebugLog;
import h.app.engine.core.ActorFactory;
import h.app.engine.core.Assets;
import h.app.engine.scene.action.TimedAction;
import h.app.engine.widget.SpriteButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ProgressState
{
	public static boolean bonusClaimed = false;
	/**
	 * Read only by the case-12 failure path when missionMode and showMessages are both false: if
	 * it is true and the session is still running, a mission-failed message is shown; otherwise it
	 * is set back to true.
	 */
	public static boolean missionResultShown = true;
	public static boolean showTutorialHint = false;
	
	/**
	 * Selects the branch in claimReward and handlePaymentFailure; a value with no matching case in
	 * claimReward grants nothing and leaves lastMessage unchanged.
	 */
	public static int rewardType;
	
	/**
	 * One-shot mailbox read by the messageUpdate listener: 0 triggers the failure path, 1 the
	 * claim, and -1 means nothing is pending.
	 */
	public static int pendingCount = -1;
	
	/**
	 * Countdown button of the latest dialog; createCountdownAction updates whatever button this
	 * field holds when it runs, not necessarily the one its action was added to.
	 */
	public static SpriteButton confirm;
	
	/**
	 * One-shot flag: in the case-12 failure and the case-12 claim in mode 7, it suppresses the
	 * shop refresh once and is then reset to false.
	 */
	public static boolean keepStage = false;

	static
	{
		// Set here rather than at its declaration; that declaration has no initializer, so it does
		// not overwrite this value, and the field stays true.
		isReady = true;
		// Handles the pending payment result: 0 = failure, 1 = success
		EventBus.register("messageUpdate", new EventBus.EventListener()
		{
			@Override
			public boolean update(float delta)
			{
				switch (pendingCount)
				{
				case 0:
					handlePaymentFailure();
					break;
				case 1:
					claimReward();
				}
				// Reset after every update, whatever the value, so the same result is not handled
				// again on the next update.
				pendingCount = -1;
				return false;
			}
		});
	}
	
	/**
	 * Twenty persisted unlock flags indexed by feature; claimReward sets indices 0, 1 and 16.
	 * Changing the length changes the save layout read by readProgress.
	 */
	public static boolean[] unlockedFlags = new boolean[20];
	
	/**
	 * Accumulated by claimReward per reward type and saved as a signed 16-bit short, so only
	 * -32768 to 32767 survives a save and load.
	 */
	public static int bonusPoints = 0;
	
	/**
	 * Chooses how claimReward reports lastMessage: true shows a toast, false builds the timed
	 * dialog in showRewardDialog; it also picks the branch in case-12 failures.
	 */
	public static boolean showMessages = true;
	
	/**
	 * In case-12 failures, true submits a report through NetworkClient instead of showing a
	 * mission-failed message; in case-4 failures it opens popup 12 instead.
	 */
	public static boolean missionMode = true;
	
	/**
	 * While true, each claimReward call made when the luxury purchase count equals 3 adds one
	 * milestone.
	 */
	public static boolean firstRunBonus = true;
    
	public static boolean tutorialActive = false;
	public static boolean isRestarting = false;
	public static boolean isWaitingReward = false;
	public static boolean isAutoSave = false;
	public static boolean isSaved = false;
	public static boolean autoStart = true;
	public static Group dialogStage;// 奖励信息显示底板
	public static boolean isEventActive = false;
	
	/**
	 * When set, handlePaymentFailure only clears it and shows the failure toast, skipping the
	 * per-rewardType handling.
	 */
	public static boolean paymentFailed = false;
	
	public static boolean isSkipAvailable = false;
	/**
	 * Makes claims of reward types 13, 14 and 15 count as luxury purchases.
	 */
	public static boolean doubleRewardActive = false;
	public static boolean isHardMode = false;
	public static boolean isLuxuryBundle = false;
	/**
	 * Only the value 16 is tested; it selects a fixed grant in reward cases 12 to 15 and takes
	 * precedence over isLuxuryBundle.
	 */
	public static int packageTier = 0;
	public static boolean hasAdRewards = false;
	public static boolean isShopOpen = false;
	public static boolean isPaused = false;
	public static boolean isBoss = false;
	public static boolean isReady;
	public static boolean isLocked = false;
	public static int pendingAction;
	
	/**
	 * Text of the last granted reward, set by claimReward and shown as a toast or as the dialog
	 * title.
	 */
	public static String lastMessage = "";
	
	/**
	 * Removes any earlier dialog first, then, only when showMessages is false, builds a panel on
	 * the top layer holding lastMessage, a reminder text, a four-second countdown button and a
	 * close button.
	 */
	public static void showRewardDialog(boolean isVisible) {
		TextureAtlas confirmSkin = Assets.loadAtlas("ui/supply.pack");
		DebugLog.print("tishi");
		DebugLog.print("case:" + showMessages);
		// Removing and clearing the old panel before building a new one keeps repeated claims from
		// stacking dialogs.
		if (dialogStage != null){
			dialogStage.remove();
			dialogStage.clear();
		}
		if (!showMessages){
			dialogStage = new Group();
			dialogStage.setSize(EventBus.width(), GameConfig.height());
			Actor titleImg = new Image(confirmSkin.findRegion("1"));
			titleImg.setPosition(20.0f,750.0f);
			String message = lastMessage;
			DebugLog.print("info:"+message);
			Actor titleLabel = MessageUtil.createTitleLabel(message, Color.WHITE, 1.0f);
			titleLabel.setPosition(140.0f,760.0f);
			Actor remindMessage = MessageUtil.createTextLabel("如有任何疑问请联系客服\n客服电话：000-00000000\n详见主菜单客服界面", Color.YELLOW, 0.8f);
			remindMessage.setPosition(50.0f,778.0f);
			// Kept in the static field so the countdown action below can update its displayed
			// number.
			confirm = new SpriteButton(AssetCache.atlas.findRegion("002"),6,-3);
			confirm.setColor(Color.RED);
			confirm.setPosition(222,820.0f);
			// Four seconds becomes 400 counter units; see createCountdownAction for how fast they
			// drain.
			TimedAction countdownEvent = createCountdownAction(4, dialogStage);
			confirm.addAction(countdownEvent);
			Actor confirmMessage = MessageUtil.createTextLabel("秒后消失",Color.WHITE, 0.8f);
			confirmMessage.setPosition(250,830.0f);
			Actor titleButton = ActorFactory.createButton(confirmSkin, "2");
			titleButton.setPosition(320,810);
			// Closing early removes and empties the panel without waiting for the countdown.
			titleButton.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event,x,y);
					dialogStage.remove();
					dialogStage.clear();
				}
			});
			dialogStage.addActor(titleImg);
			dialogStage.addActor(titleButton);
			dialogStage.addActor(titleLabel);
			dialogStage.addActor(remindMessage);
			dialogStage.addActor(confirmMessage);
			dialogStage.addActor(confirm);
			EventBus.add(UiLayer.top, dialogStage);
		}

			
	}
	
	/**
	 * Hides the offer and unlocks the same flag, plane and achievement as reward type 1, but adds
	 * no bonus points and sets no message; the luxury package cases call it first.
	 */
	public static void grantUltimateRaiden() {
		PlayerData.setOfferVisible(false);
		unlockedFlags[1] = true;
		PlayerData.setPlaneLocked(3, false);
		Achievements.unlock(7);
	}
	
	public static int getBonusPoints()
	{
		return bonusPoints;	
	}

	/**
	 * Counts down from seconds * 100 in steps of 2 per update, independent of elapsed time, and
	 * shows the remaining whole hundreds on confirm. With seconds 4, the counter drops from 400 to
	 * 398 and shows 3 after the first update; it shows 0 at the 151st update (400 - 302 = 98),
	 * when targetStage is removed from the top layer and cleared, and true is returned.
	 */
	public static TimedAction createCountdownAction(final int seconds,final Group targetStage) {
		return TimedAction.create(new TimedAction.TimedActionListener() {

			public int remaining;

			@Override
			public boolean update(float delta, Actor actor) {
				this.remaining -= 2;
				int i = this.remaining / 100;
				confirm.setValue(i);
				if (i == 0){
					if(targetStage != null){
					EventBus.removeFromLayer(UiLayer.top, targetStage);
					targetStage.clear();
					}
					return true;
				}
				return false;
			}

			{
				// Instance initializer runs when the listener is created and seeds the counter
				// from the captured seconds.
				this.remaining = (seconds * 100);
			}

		});
	}
	
	/**
	 * Throws ArrayIndexOutOfBoundsException for a feature outside 0 to 19.
	 */
	public static boolean isUnlocked(int feature)
	{
		return unlockedFlags[feature];
	}
	
	/**
	 * Dispatches on GameConfig.mode: 1 shows a not-enabled toast, 2 asks the current StageScreen
	 * if one exists, 8 routes to the home screen, and other modes do nothing.
	 */
	public static void openAdvancedFeature()
	{
		switch (GameConfig.mode)
		{
		case 1:
			MessageUtil.showToast("尚未开启高级功能！");
			break;
		case 2:
			StageScreen currentStage = StageScreen.instance;
			if (currentStage != null)
				currentStage.showAdvancedFeature();
			break;
		case 8:
			ScreenRouter.current.show(GameConfig.getHomeScreen());
		}
	}
	
	/**
	 * Grants 1000 gems, one shield and one ultimate, then toasts a summary; reward type 0 calls
	 * it.
	 */
	public static void grantTestRewards()
	{
		PlayerData.addGems(1000);
		PlayerData.addShield();
		PlayerData.addUltimate();
		MessageUtil.showToast("get Shield X1,Ultimate X1,Gems X1000");
	}

	/**
	 * Reads exactly what writeProgress writes, 20 booleans and then a signed short, so it must
	 * stay in step with writeProgress and with its place in SaveManager's stream.
	 */
	public static void readProgress(DataInputStream in)
		throws IOException
	{
		for (int i = 0; i < unlockedFlags.length; i++) {
			unlockedFlags[i] = in.readBoolean();
		}
		bonusPoints = in.readShort();
	}
	
	public static void handlePaymentFailure()
	{
		if (paymentFailed)
		{
			paymentFailed = false;
			MessageUtil.showToast("Payment failure！");
		}
		else
		{
			// Types 2, 3, 15 and 16 only refresh the shop; 4 and 12 decide how the mission ends;
			// 13 and 18 open popups; any other type gets only the toast below.
			switch (rewardType)
			{
			case 2:
				ShopManager.getInstance().refresh();
				break;
			case 16:
				ShopManager.getInstance().refresh();
				break;
			case 15:
				ShopManager.getInstance().refresh();
				break;
			case 4:
				if (missionMode) {
					PopupManager.show(12);
				} else {
					MessageUtil.showMessage(Texts.mission_failed.get(), (byte) 3);
				}
				break;
			case 3:
				ShopManager.getInstance().refresh();
				break;
			case 13:
				PopupManager.show(4);
				break;
			case 12:
				// keepStage skips the refresh once and is consumed right after, whatever its
				// value.
				if (!keepStage) {
					ShopManager.getInstance().refresh();
				}
				keepStage = false;
				// In missionMode a report is submitted only if a network client exists and the
				// session is still running; otherwise the mission-failed message depends on
				// showMessages and missionResultShown.
				if (missionMode) {
					if ((NetworkClient.getInstance() != null) && (!GameSession.getInstance().isOver())) {
						NetworkClient.getInstance().submit(GameConfig.createReport(true));
					}
				}else if (showMessages) {
					if (!GameSession.getInstance().isOver()) {
						MessageUtil.showMessage(Texts.mission_failed.get(), (byte) 3);
					}
				}else if ((!GameSession.getInstance().isOver()) & missionResultShown) {
					MessageUtil.showMessage(Texts.mission_failed.get(), (byte) 3);
				}else {
					missionResultShown = true;
				}
				break;
			case 18:
				PopupManager.show(19);
				break;
			}
			MessageUtil.showToast("Payment failure！");
		}
	}
	
	/**
	 * Applies the reward for rewardType, saves slot 0 and reports lastMessage. Bonus points added:
	 * 4 for types 0 and 2; 2 for types 1, 3 and 5; 15 for type 12; 29 for types 13 to 15; none for
	 * the rest.
	 */
	public static void claimReward()
	{
		// The luxury count is raised before the milestone check, so the claim that brings the
		// count to 3 also adds the milestone.
		if ((doubleRewardActive) && ((rewardType == 13) || (rewardType == 14) || (rewardType == 15))) {
			PlayerData.setLuxuryPurchaseCount(PlayerData.getLuxuryPurchaseCount() + 1);
		}
		if ((firstRunBonus) && (PlayerData.getLuxuryPurchaseCount() == 3)) {
			PlayerData.setMilestoneCount(PlayerData.getMilestoneCount() + 1);
		}
		switch (rewardType)
		{
		// Types 0, 1 and 16 also set their unlockedFlags entry, which writeProgress then saves.
		case 0:
			bonusPoints += 4;
			grantTestRewards();
			unlockedFlags[rewardType] = true;
			lastMessage = "开启高级功能成功！";
			break;
		case 2:
			bonusPoints += 4;
			PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 5);
			ShopManager.getInstance().refresh();
			lastMessage = "Get Ultimate X5！";
			break;
		case 1:
			bonusPoints += 2;
			lastMessage = "Get Ultimate Raiden！";
			MessageUtil.showMessage("Congratulations，\nGet Ultimate Raiden!",(byte) 1);
			unlockedFlags[rewardType] = true;
			PlayerData.setPlaneLocked(3, false);
			StageScreen currentStage = StageScreen.instance;
			if (currentStage != null)
				currentStage.updateDisplay(0.0f);
			Achievements.unlock(7);
			break;
		// Grant ladder shared by types 13, 14 and 15: packageTier 16 wins, then isLuxuryBundle,
		// then the largest default grant of 15 ultimates, 15 shields, 150000 gems and 3 lives.
		case 15:
			grantUltimateRaiden();
			bonusPoints += 29;
			lastMessage = "get luxury package！";
			if (packageTier == 16) {
				PlayerData.addGems(60000);
				PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 1);
				PlayerData.setShieldCount(PlayerData.getShieldCount() + 1);
				PlayerData.setLives(PlayerData.getLives() + 1);
			} else {
				if (isLuxuryBundle == true) {
					PlayerData.setLives(PlayerData.getLives() + 1);
					PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 10);
					PlayerData.setShieldCount(PlayerData.getShieldCount() + 10);
					PlayerData.addGems(50000);
				} else {
					PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 15);
					PlayerData.setShieldCount(PlayerData.getShieldCount() + 15);
					PlayerData.addGems(150000);
					PlayerData.setLives(PlayerData.getLives() + 3);
				}
			}
			ShopManager.getInstance().refresh();
			break;
		// A running session is revived: restore, resume, achievement 6 and a level reset happen
		// only when the session is not over.
		case 13:
			grantUltimateRaiden();
			lastMessage = "get luxury package！";
			if (!GameSession.getInstance().isOver()) {
				GameSession.getInstance().restore();
				GameSession.getInstance().resume();
				Achievements.unlock(6);
				LevelReset.reset();
			}
			ShopManager.getInstance().refresh();
			ShopManager.getInstance();
			ShopManager.dismiss();
			if (packageTier == 16) {
				PlayerData.addGems(60000);
				PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 1);
				PlayerData.setShieldCount(PlayerData.getShieldCount() + 1);
				// On tier 16 the life is added only when the session is already over.
				PlayerData.setLives(PlayerData.getLives() + (GameSession.getInstance().isOver() ? 1 : 0));
			} else {
				if (isLuxuryBundle) {
					PlayerData.setLives(PlayerData.getLives() + (!GameSession.getInstance().isOver() ? 0 : 1));
					PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 10);
					PlayerData.setShieldCount(PlayerData.getShieldCount() + 10);
					PlayerData.addGems(50000);
				} else {
					PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 15);
					PlayerData.setShieldCount(PlayerData.getShieldCount() + 15);
					PlayerData.addGems(150000);
					// The default grant adds 2 lives to a running session and 3 to an ended one.
					PlayerData.setLives(PlayerData.getLives() + (!GameSession.getInstance().isOver() ? 2 : 3));
				}
			}
			if (GameConfig.mode == 7) {
				ShopManager.getInstance();
				ShopManager.dismiss();
			}
			bonusPoints += 29;
			break;
		case 14:
			grantUltimateRaiden();
			bonusPoints += 29;
			lastMessage = "get luxury package！";
			// This life comes before the ladder, so type 14 totals 2 lives on tier 16, 2 on a
			// luxury bundle and 4 by default.
			PlayerData.setLives(PlayerData.getLives() + 1);
			if (packageTier == 16) {
				PlayerData.addGems(60000);
				PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 1);
				PlayerData.setShieldCount(PlayerData.getShieldCount() + 1);
				PlayerData.setLives(PlayerData.getLives() + 1);
			} else {
				if (isLuxuryBundle) {
					PlayerData.setLives(PlayerData.getLives() + 1);
					PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 10);
					PlayerData.setShieldCount(PlayerData.getShieldCount() + 10);
					PlayerData.addGems(50000);
				} else {
					PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 15);
					PlayerData.setShieldCount(PlayerData.getShieldCount() + 15);
					PlayerData.addGems(150000);
					PlayerData.setLives(PlayerData.getLives() + 3);
				}
			}
			ShopManager.getInstance().refresh();
			break;
		case 4:
			lastMessage = "Get Life X2";
			// Sets lives to exactly 2 rather than adding, then revives the session, hides the shop
			// panel and sets ShopManager.state to 1; no bonus points are added.
			PlayerData.setLives(2);
			ShopManager.getInstance();
			ShopManager.dismiss();
			GameSession.getInstance().restore();
			GameSession.getInstance().resume();
			Achievements.unlock(6);
			ShopManager.panel.setVisible(false);
			LevelReset.reset();
			ShopManager.state = 1;
			break;
		case 3:
			bonusPoints += 2;
			lastMessage = "Get Shield X5！";
			ShopManager.getInstance().refresh();
			PlayerData.setShieldCount(PlayerData.getShieldCount() + 5);
			break;
		case 17:
			lastMessage = "Get Gems x80000";
			PlayerData.addGems(80000);
			break;
		case 12:
			DebugLog.print("超值礼包--");
			bonusPoints += 15;
			lastMessage = "Get Valued package！";
			if (GameSession.getInstance().isOver() == false) {
				GameSession.getInstance().restore();
				GameSession.getInstance().resume();
				LevelReset.reset();
			}
			// Tier 16 here gives 2 lives, 5 ultimates, 5 shields and 30000 gems.
			if (packageTier == 16) {
				PlayerData.setLives(PlayerData.getLives() + 2);
				PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 5);
				PlayerData.setShieldCount(PlayerData.getShieldCount() + 5);
				PlayerData.addGems(30000);
			} else {
				if (isLuxuryBundle) {
					PlayerData.setLives(PlayerData.getLives() + 1);
					PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 7);
					PlayerData.setShieldCount(PlayerData.getShieldCount() + 7);
					PlayerData.addGems(30000);
				} else {
					PlayerData.setLives(PlayerData.getLives() + 1);
					PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 10);
					PlayerData.setShieldCount(PlayerData.getShieldCount() + 10);
					PlayerData.addGems(50000);
				}
			}
			// In mode 7 the shop is refreshed and dismissed unless keepStage is set, in which case
			// the flag is consumed instead.
			if ((GameConfig.mode == 7) ){
				if(keepStage == false){
					DebugLog.print("立即礼包");
					ShopManager.getInstance().refresh();
					ShopManager.getInstance();
					ShopManager.dismiss();
				} else{
					keepStage = false;
				}
        }
			break;
		case 5:
			bonusPoints += 2;
			lastMessage = " Get Gems X10000";
			PlayerData.addGems(10000);
			break;
		case 16:
			lastMessage = "get first logging rewards";
			PlayerData.setUltimateCount(PlayerData.getUltimateCount() + 1);
			PlayerData.setShieldCount(PlayerData.getShieldCount() + 1);
			PlayerData.addGems(2888);
			ShopManager.getInstance().refresh();
			// Marks the first-login reward as taken so it persists through writeProgress, and
			// hides its entry.
			unlockedFlags[16] = true;
			MessageUtil.getLoginRewardEntry().setVisible(false);
			break;
		case 18:
			lastMessage = "Get Energy x500！";
			EnergyData.setEnergy(EnergyData.getEnergy() + 500);
			// Energy grants refresh the HUD only when a HudOverlay instance exists.
			HudOverlay currentHud = HudOverlay.instance;
			if (currentHud != null)
				currentHud.refresh();
			break;
		case 19:
			lastMessage = "Get Energy x100！";
			EnergyData.setEnergy(EnergyData.getEnergy() + 100);
			currentHud = HudOverlay.instance;
			if (currentHud != null)
				currentHud.refresh();
			break;
		case 6:
			lastMessage = "强化成功!";
		}
		// Runs after every reward type, including types with no matching case.
		SaveManager.saveRecord(0, null);
		if (showMessages)
			MessageUtil.showToast(lastMessage);
		// Builds the dialog only when showMessages is false, so exactly one of the toast or the
		// dialog appears.
		showRewardDialog(showMessages);
	}

	/**
	 * Writes 20 one-byte booleans and a two-byte short, 22 bytes in all; a bonusPoints value
	 * outside the short range keeps only its low 16 bits, so 40000 reads back as -25536.
	 */
	public static void writeProgress(DataOutputStream out)
		throws IOException
	{
		for (int i = 0; i < unlockedFlags.length; i++) {
			out.writeBoolean(unlockedFlags[i]);
		}
		out.writeShort(bonusPoints);
	}
}
