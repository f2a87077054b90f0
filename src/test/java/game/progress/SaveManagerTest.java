/*
 * Round-trips the player record through SaveManager's slots in libGDX preferences. set fills every
 * saved value with a number derived from v, and state reads them back into an array in a fixed
 * order. Each round-trip test saves, changes the state, loads and compares the two arrays. The
 * other tests check the stored form: Base64 text whose first int is the version, how a version 0
 * record is read, and fields kept in 16 bits.
 */
package game.progress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;

import app.data.Achievements;
import app.data.EnergyData;
import app.data.PlayerData;
import app.evaluation.ProgressStatus;
import h.app.game.data.Missions;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** Saving and loading the game record through SaveManager. */
@RunWith(RobolectricTestRunner.class)
public class SaveManagerTest
{
	@Before
	public void setUp()
	{
		// Creating the stub activity sets Gdx.app, Gdx.files and the other globals that the
		// preferences need; create() alone is enough, and no frames run because onResume is not
		// reached.
		Gdx.app = Robolectric.buildActivity(AndroidApplication.class).create().get();
	}

	/** Gives each saved value, in every part of the record, a state made from v. */
	private static void set(int v)
	{
		// Odd v turns the booleans on and even v turns them off, so set(1) and set(2) differ in
		// every field.
		boolean on = v % 2 == 1;
		PlayerData.setPlayCount(v); PlayerData.setLevel(v + 1); PlayerData.setStage(v + 2);
		PlayerData.setScore(v + 3); PlayerData.setTotalScore(v + 4);
		// Coins and gems are changed here only through add methods, so adding the difference from
		// the current value sets them to v+5 and v+6.
		PlayerData.addCoins(v + 5 - PlayerData.getCoins()); PlayerData.addGems(v + 6 - PlayerData.getGems());
		PlayerData.setLives(v + 7); PlayerData.setUltimateCount(v + 8); PlayerData.setShieldCount(v + 9);
		PlayerData.setScoreBonus(v + 10); PlayerData.setCoinBonus(v + 11);
		PlayerData.setBestScore(29, v + 12); PlayerData.setStageCoins(30, v + 13);
		PlayerData.setTutorialDone(19, on); PlayerData.setPlaneLocked(3, !on);
		PlayerData.setBestEndlessScore(v + 14); PlayerData.setLuxuryPurchaseCount(v + 15);
		PlayerData.setMilestoneCount(v + 16); PlayerData.setOfferVisible(!on); PlayerData.setSignedIn(on);
		// Taking v modulo the number of statuses keeps the index in range.
		PlayerData.setProgress(ProgressStatus.values()[v % ProgressStatus.values().length]);
		PlayerData.setPlayerName("p" + v); PlayerData.setSelectedIndex((byte) v); PlayerData.setOptionEnabled(on);
		EnergyData.setEnergy(v + 17);
		ProgressState.unlockedFlags[5] = on;
		ProgressState.bonusPoints = v + 18;
	}

	private static Object[] state()
	{
		// Both arrays use the same order; achievements 7 and 45 and mission 4 are not set by set,
		// so each test handles them itself.
		return new Object[] {PlayerData.getPlayCount(), PlayerData.getLevel(), PlayerData.getStage(),
			PlayerData.getScore(), PlayerData.getTotalScore(), PlayerData.getCoins(), PlayerData.getGems(),
			PlayerData.getLives(), PlayerData.getUltimateCount(), PlayerData.getShieldCount(),
			PlayerData.getScoreBonus(), PlayerData.getCoinBonus(), PlayerData.getBestScore(29),
			PlayerData.getStageCoins(30), PlayerData.isTutorialDone(19), PlayerData.isPlaneLocked(3),
			PlayerData.getBestEndlessScore(), PlayerData.getLuxuryPurchaseCount(), PlayerData.getMilestoneCount(),
			PlayerData.isOfferVisible(), PlayerData.isSignedIn(), PlayerData.getProgress(),
			PlayerData.getPlayerName(), PlayerData.getSelectedIndex(), PlayerData.isOptionEnabled(),
			EnergyData.getEnergy(), ProgressState.unlockedFlags[5], ProgressState.bonusPoints,
			Achievements.isUnlocked(7), Achievements.isUnlocked(45), Missions.list.get(4).isComplete()};
	}

	@Test
	public void loadRecordRestoresEveryValueSaved()
	{
		set(1);
		// Achievement 7 is unlocked before saving, and achievement 45 and mission 4 only after, so
		// loading must also undo changes made since the save.
		Achievements.unlock(7);
		Object[] saved = state();
		SaveManager.saveRecord(0, null);
		set(2);
		Achievements.unlock(45);
		Missions.list.get(4).complete();
		// An empty LoadListener, so that loading is exercised with a listener as well as with
		// null.
		SaveManager.loadRecord(0, new SaveManager.LoadListener() {});
		assertArrayEquals(saved, state());
	}

	@Test
	public void recordIsStoredAsBase64TextOfVersion2() throws Exception
	{
		// Even with data version 0 in memory, the saved record starts with the int 2; it sits as
		// Base64 under key data in the preferences datagame_0.
		PlayerData.setDataVersion(0);
		SaveManager.saveRecord(0, null);
		String text = Gdx.app.getPreferences("datagame_0").getString("data", null);
		byte[] record = Base64.getDecoder().decode(text);
		assertEquals(2, new DataInputStream(new ByteArrayInputStream(record)).readInt());
	}

	@Test
	public void slotNeverSavedLeavesState()
	{
		set(2);
		Object[] before = state();
		// Slot 3 was never written, so loading it changes nothing.
		SaveManager.loadRecord(3, null);
		assertArrayEquals(before, state());
	}

	@Test
	public void version0RecordStopsAfterProgressState()
	{
		set(1);
		SaveManager.saveRecord(0, null);
		byte[] record = SaveManager.loadSaveData("datagame_0");
		// The version is a big-endian int at the start of the record, so 2 is stored as 0,0,0,2,
		// and zeroing byte 3 turns it into 0.
		record[3] = 0;
		SaveManager.storeSaveData("datagame_0", record);
		set(2);
		// Loading this record restores play count 1 and bonus points 19 from set(1), while the
		// name p2 and the endless best 16 from set(2) stay, so reading stops after the
		// ProgressState part.
		SaveManager.loadRecord(0, null);
		assertEquals(0, PlayerData.getDataVersion());
		assertEquals(1, PlayerData.getPlayCount());
		assertEquals(19, ProgressState.bonusPoints);
		assertEquals("p2", PlayerData.getPlayerName());
		assertEquals(16, PlayerData.getBestEndlessScore());
	}

	@Test
	public void unlockFlagsAndBonusPointsRoundTripAsShort()
	{
		for (int i = 0; i < 20; i++) ProgressState.unlockedFlags[i] = i % 3 == 0;
		// 32768 does not fit a signed short: it is written as 0x8000 and read back as -32768,
		// which shows bonusPoints is stored in 16 bits.
		ProgressState.bonusPoints = 32768;
		SaveManager.saveRecord(0, null);
		// The flags are inverted before loading, so each of the 20 must come from the record.
		for (int i = 0; i < 20; i++) ProgressState.unlockedFlags[i] = i % 3 != 0;
		ProgressState.bonusPoints = 0;
		SaveManager.loadRecord(0, null);
		for (int i = 0; i < 20; i++) assertEquals(i % 3 == 0, ProgressState.unlockedFlags[i]);
		assertEquals(-32768, ProgressState.bonusPoints);
	}
}
