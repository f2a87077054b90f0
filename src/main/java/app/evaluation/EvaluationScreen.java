/*
 * Builds the end-of-level results screen and settles its rewards when it is shown. show() loads
 * the atlases, reads the score from PlayerData, and works out the coin total, best score and
 * bonus. Endless mode (NetworkClient active) and stage mode are scored differently. It then lays
 * out the result labels, buttons, tutorials and achievement unlocks. Finally it either jumps to
 * the progress screen or, for a run that came from play, credits the coins and saves. release()
 * undoes the registration and the UI layer that the constructor and show() set up.
 */
package app.evaluation;

import ads.game.GameConfig;
import app.evaluation.play.GameSession;
import h.app.engine.core.ActorFactory;
import h.app.engine.core.Assets;
import h.app.engine.core.BaseScreen;
import game.progress.EventBus;
import game.progress.LevelReset;
import game.progress.ProgressState;
import game.progress.SaveManager;
import game.progress.UiLayer;
import h.app.engine.scene.action.TimedAction;
import h.app.engine.transition.ScreenTransition;
import h.app.engine.widget.SpriteButton;
import app.data.Achievements;
import h.app.game.data.LevelBonus;
import app.data.MessageUtil;
import h.app.game.data.Missions;
import app.data.PlayerData;
import app.data.Texts;
import app.evaluation.play.NetworkClient;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class EvaluationScreen extends BaseScreen {

    /**
     * Set true by show(); static, so other code can read it without holding the screen.
     */
    public static boolean active;
    public int stage;
    public int currentScore;
    public int bestScore;
    public int totalScore;
    public int bonusScore;
    public Group contentGroup;
    public boolean newRecord;
    public TextureAtlas atlas;
    public TextureAtlas menuAtlas;
    public SpriteButton scoreLabel;
    public SpriteButton bonusLabel;
    public boolean fromGame;
    public Group tutorialGroup;

    /**
     * Registers this instance in ScreenRouter at construction, and release() clears it again.
     * fromGame decides whether the score animations run and whether coins are credited.
     */
    public EvaluationScreen(boolean fromGame) {
        ScreenRouter.evaluationScreen = this;
        this.fromGame = fromGame;
    }

    @Override
    public void pause() {
    }


    // Counts the label's value up from 'from' to 'to' over 'duration' seconds.
    public static Action countUp(final SpriteButton label, final int from, final int to,
                                      final float duration) {
        // The listener keeps its own elapsed time and the full range in the field delta; inside
        // update the parameter delta shadows it, so this.delta is the range. Example: counting 0
        // to 200 over 1.5 s, after 0.75 s the label shows 0 + 200 * 0.75 / 1.5 = 100. With a
        // duration of 0, the first update already meets elapsed >= duration, so the label jumps
        // straight to the target. Returning true ends the action.
        return TimedAction.create(new TimedAction.TimedActionListener() {
            public float elapsed;
            public int delta = to - from;

            @Override
            public boolean update(float delta, Actor actor) {
                this.elapsed += delta;
                if (this.elapsed >= duration) {
                    label.setValue(to);
                    return true;
                } else {
                    int now = (int) (from + this.delta * this.elapsed / duration);
                    label.setValue(now);
                    return false;
                }
            }
        });
    }

    /**
     * Builds a standalone group with the same centre-aligned button that addScoreRows places at
     * this spot. It is not added to contentGroup; show() hands tutorialGroup to the tutorial
     * overlay instead.
     */
    public void addRdCenterButton(int btn_y) {

        tutorialGroup = new Group();
        Actor rdCenter = ActorFactory.createButton(AssetCache.uiAtlas, "btn_rdcenter");
        rdCenter.setPosition(EventBus.width() / 2 + 50, btn_y + 70, 1);
        rdCenter.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelReset.playSound("sure.ogg");
                ScreenTransition effect = ScreenTransition.create(0.5f, 0);
                changeScreen(GameConfig.rdCenterScreen(true), effect);
                super.clicked(event, x, y);
            }
        });
        tutorialGroup.addActor(rdCenter);
    }

    /**
     * Both listeners gray the button on touch down and restore white on touch up, as press
     * feedback. The retry handler reads the stage field when clicked, so the value show() assigns
     * after this call is the one used.
     */
    public final void addNavButtons() {
        final Button back = ActorFactory.createButton(atlas, "continue");
        back.setPosition(EventBus.width() / 2 - 100, GameConfig.height() - 200, 1);
        back.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                back.setColor(Color.GRAY);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                back.setColor(Color.WHITE);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelReset.playSound("back.ogg");
                ScreenTransition effect = ScreenTransition.create(0.5f, 0);

                // On the first play (play count 1 or less) at levels 4, 9 or 11, the guide screen
                // is shown instead of the level screen. The static flag is set before that screen
                // is created.
                if (PlayerData.getPlayCount() <= 1 &&
                        (PlayerData.getLevel() == 4 || PlayerData.getLevel() == 9 || PlayerData.getLevel() == 11)) {
                    GuideScreen.fromEvaluation = true;
                    changeScreen(new GuideScreen(), effect);
                } else {
                    changeScreen(GameConfig.levelScreen(), effect);
                }
            }
        });

        final Button retry = ActorFactory.createButton(atlas, "btn_retry");
        retry.setPosition(EventBus.width() / 2 + 100, GameConfig.height() - 200, 1);
        retry.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                retry.setColor(Color.GRAY);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                retry.setColor(Color.WHITE);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelReset.playSound("back.ogg");
                LevelLoader.start(stage);
                super.clicked(event, x, y);
            }
        });

        contentGroup.addActor(back);
        contentGroup.addActor(retry);
    }

    /**
     * Every label and image is centre-aligned (align 1) except the counters. When fromGame is
     * false the delay is 0, so the counters show their final values at once and the percentage
     * labels appear at once.
     */
    public void addResultLabels() {

        Actor title = ActorFactory.createImage(atlas, "failed_logo");
        title.setPosition(EventBus.width() / 2, 100, 1);
        Actor subTitle = ActorFactory.createImage(atlas, "failed_text");
        subTitle.setPosition(EventBus.width() / 2, 170, 1);

        contentGroup.addActor(title);
        contentGroup.addActor(subTitle);

        Actor word = new SpriteButton(atlas.findRegion("5"), stage, -3,
                (byte) 1);
        word.setPosition(subTitle.getX(1) + 33, subTitle.getY(1) - 12);

        contentGroup.addActor(word);

        Actor panel = ActorFactory.createImage(atlas, "mainpanel");
        contentGroup.addActor(panel);
        panel.setPosition(EventBus.width() / 2, 380, 1);
        float delay = 0;
        if (fromGame) {
            delay = 1.5f;
        }
        SpriteButton current = new SpriteButton(atlas.findRegion("5"), currentScore, 0,
                (byte) 4);
        current.setPosition(EventBus.width() / 2 - 5, 288);
        current.addAction(countUp(current, 0, currentScore, delay));
        contentGroup.addActor(current);
        Actor bonusText = new SpriteButton(
                atlas.findRegion("7"),
                "(+" + PlayerData.getScoreBonus() + "%)", "+%()", -3, 4);
        bonusText.setPosition(EventBus.width() / 2, current.getY() + 20);
        // Percentage labels stay hidden until the same delay the count-up uses, so they appear
        // when the counters finish.
        bonusText.setVisible(false);
        bonusText
                .addAction(Actions.sequence(Actions.delay(delay), Actions.visible(true)));
        contentGroup.addActor(bonusText);

        scoreLabel = new SpriteButton(atlas.findRegion("5"), totalScore, 0, (byte) 4);
        scoreLabel.setPosition(EventBus.width() / 2 - 50, 470);
        scoreLabel.addAction(countUp(scoreLabel, 0, totalScore, delay));
        contentGroup.addActor(scoreLabel);
        Actor bonus = new SpriteButton(atlas.findRegion("7"), "(+" + PlayerData.getCoinBonus() + "%)", "+%()", -3, 4);
        bonus.setPosition(scoreLabel.getX(), scoreLabel.getY() + 20);
        bonus.setVisible(false);
        bonus.addAction(Actions.sequence(Actions.delay(delay), Actions.visible(true)));
        contentGroup.addActor(bonus);

        bonusLabel = new SpriteButton(atlas.findRegion("5"), bonusScore, 0, (byte) 4);
        bonusLabel.setPosition(EventBus.width() / 2 + 50, 470);
        bonusLabel.addAction(countUp(bonusLabel, 0, bonusScore, delay));
        contentGroup.addActor(bonusLabel);

    }

    /**
     * The total-score number is left-aligned (align 8) 40 px right of centre, while its icon is
     * centred 40 px left of it. Only stage mode calls this, at the height show() passes.
     */
    public final void addScoreRows(int btn_y) {
        Actor rows = new SpriteButton(atlas.findRegion("5"), PlayerData.getTotalScore(), -3);
        rows.setPosition(EventBus.width() / 2 + 40, btn_y, 8);
        contentGroup.addActor(rows);

        Actor icon = ActorFactory.createImage(atlas, "totalscore");
        contentGroup.addActor(icon);
        icon.setPosition(EventBus.width() / 2 - 40, btn_y, 1);
        final Button rank = ActorFactory.createButton(AssetCache.uiAtlas, "btn_rank");
        contentGroup.addActor(rank);
        rank.setPosition(EventBus.width() / 2 - 50, btn_y + 70, 1);
        Actor rdCenter = ActorFactory.createButton(AssetCache.uiAtlas, "btn_rdcenter");
        contentGroup.addActor(rdCenter);
        rdCenter.setPosition(EventBus.width() / 2 + 50, btn_y + 70, 1);

        rank.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                rank.setColor(Color.GRAY);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                rank.setColor(Color.WHITE);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelReset.playSound("button.ogg");
                ScreenTransition effect = ScreenTransition.create(0.2f, 0);
                // The rank-request flag is set on every click. The screen only changes when
                // hasAdRewards is false; a signed-in player then goes to the rank screen, and
                // anyone else goes to the login screen.
                GameSession.rankRequested = true;
                if (!ProgressState.hasAdRewards)
                    if (PlayerData.isSignedIn()) {
                        changeScreen(GameConfig.rankScreen(), effect);
                    } else {
                        changeScreen(new LoginScreen(1), effect);
                    }
                super.clicked(event, x, y);
            }
        });

        rdCenter.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelReset.playSound("sure.ogg");
                ScreenTransition effect = ScreenTransition.create(0.5f, 0);
                changeScreen(GameConfig.rdCenterScreen(true), effect);
                super.clicked(event, x, y);
            }
        });

    }


    /**
     * Recomputes and stores the progress status; any status other than NONE counts as something
     * new to show.
     */
    public final boolean checkProgress() {
        PlayerData.setProgress(GameSession.computeProgress());
        return PlayerData.getProgress() != ProgressStatus.NONE;
    }

    /**
     * Clears the UI layer that show() filled and unloads only the evaluation atlas. It resets the
     * screen id that show() set to 8 and drops the router reference made in the constructor.
     */
    @Override
    public void release() {
        EventBus.clear(UiLayer.ui);
        Assets.unloadAtlas("ui/evaluation.pack");
        GameConfig.setScreenId(-1);
        ScreenRouter.evaluationScreen = null;
    }

    public final void loadAtlases() {
        atlas = Assets.loadAtlas("ui/evaluation.pack");
        menuAtlas = Assets.loadAtlas("ui/menu_bg.pack");
    }

    @Override
    public void show() {
        loadAtlases();
        // contentGroup must exist before addNavButtons and addResultLabels run, because both add
        // their actors to it.
        contentGroup = new Group();
        EventBus.add(UiLayer.ui, contentGroup);

        Actor bg = new Image(menuAtlas.findRegion("1"));
        bg.setPosition(0, 0);
        EventBus.add(UiLayer.bottom, bg);

        active = true;

        addNavButtons();

        stage = PlayerData.getStage();
        // The game-over flag is set before progress is computed, so computeProgress sees the
        // finished run.
        GameSession.gameOver = true;
        PlayerData.setProgress(GameSession.computeProgress());

        if (NetworkClient.isActive()) {
            currentScore = PlayerData.getScore();
            // Integer division drops the thousands remainder before the bonus is applied. Example:
            // 23,500 points with a 50% coin bonus gives 23 * 150 / 100 = 34 coins.
            totalScore = PlayerData.getScore() / 1000;
            totalScore = totalScore * (PlayerData.getCoinBonus() + 100) / 100;

            bestScore = PlayerData.getBestEndlessScore();
            // A score equal to the stored best is not a new record; only a strictly higher score
            // is.
            if (currentScore > bestScore) newRecord = true;
            else newRecord = false;

            if (newRecord) {
                bestScore = currentScore;
                PlayerData.setBestEndlessScore(bestScore);
            }
            // Endless mode gives no level bonus, and the bonus counter counts up to 0.
            bonusScore = 0;

            // complete every mission of type 5
            for (int i = 0; i < Missions.list.size(); i++) {
                if (Missions.list.get(i).getType() == 5) {
                    Missions.list.get(i).complete();
                }
            }

        } else {
            currentScore = PlayerData.getScore();
            // Best scores are read and written at index stage - 1, while stage coins are looked up
            // with stage itself.
            bestScore = PlayerData.getBestScore(stage - 1);
            if (currentScore > bestScore) newRecord = true;
            else newRecord = false;

            if (newRecord) {
                bestScore = currentScore;
                PlayerData.setBestScore(stage - 1, bestScore);
            }
            // Stage coins start the total, and the score-derived coins are then added to it.
            totalScore = PlayerData.getStageCoins(stage);

            // As in endless mode, multiplying before dividing keeps the percentage: a coin bonus of
            // 50 turns a score of 2,350 into 23 * 150 / 100 = 34 coins.
            totalScore += currentScore / 100 * (PlayerData.getCoinBonus() + 100) / 100;

            bonusScore = LevelBonus.calculate();
        }

        addResultLabels();

        // The total-score row with its rank and R&D buttons appears only in stage mode.
        if (!NetworkClient.isActive()) {
            addScoreRows(GameConfig.height() - 120);
        }

        // Until tutorial 7 is done, the separate R&D button group is built and shown with that
        // tutorial's text.
        if (!PlayerData.isTutorialDone(7)) {
            addRdCenterButton(GameConfig.height() - 120);
            AssetCache.showTutorial(this, 7, new String[]{Texts.teach2.get()},
                    tutorialGroup);
        }

        if( AssetCache.pendingDialog == 12) {
            // The pending value is reset before dialog 20 opens, so the dialog appears only once
            // per pending request.
            AssetCache.pendingDialog = -1;
            AssetCache.showDialog(20, null);
        }

        // Tutorial 14 is shown while tutorial 15 is not done and the level is at least 3.
        if (!PlayerData.isTutorialDone(15) && PlayerData.getLevel() >= 3) {
            AssetCache.showTutorial(this, 14, new String[]{Texts.teach14.get()},
                    null);
        }
        // Both achievement checks run before the level is clamped to maxLevel, so they compare
        // against the unclamped level.
        if( PlayerData.getLevel() > 24) {
            Achievements.unlock(45);
        }
        if( PlayerData.getLevel() >19) {
            Achievements.unlock(42);
        }
        if( PlayerData.getLevel() > PlayerData.maxLevel) {
            PlayerData.setLevel( PlayerData.maxLevel);
        }

        LevelReset.setMusic("bgm_menu.ogg");
        LevelReset.playMusic();

        GameConfig.setScreenId(8);

        MessageUtil.update();

        // Progress is computed again here after MessageUtil.update(). If something was unlocked,
        // control passes to the progress screen and coins are not credited in this method;
        // otherwise a run that came from play has its coins added and the record saved.
        boolean unlocked = checkProgress();
        if (unlocked) {
            setScreen(GameConfig.progressScreen());
        } else if (fromGame) {
            PlayerData.addCoins( totalScore);
            SaveManager.saveRecord(0, null);
        }

        askRating();

    }

    /**
     * Shows the rating prompt at most once per install: the flag is written and flushed as soon as
     * the prompt is shown. The level threshold is read from GameConfig.DebugLog and defaults to 7
     * when not set.
     */
    public void askRating() {
        Preferences pref = Gdx.app.getPreferences("GPlayData");
        boolean rated = pref.getBoolean("alreadyRating", false);
        if (rated) return;

        int levelShowRating = GameConfig.DebugLog.getInt("LevelShowRating", 7);

        if (PlayerData.getLevel() >= levelShowRating) {
            MessageUtil.showRating(Texts.rating.get(), levelShowRating);
            pref.putBoolean("alreadyRating", true);
            pref.flush();
        }
    }

}
