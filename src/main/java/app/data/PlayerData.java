/*
 * Holds the player profile as static state shared by every screen: counters, currencies,
 * consumables, records, per-stage tables, tutorial flags and plane flags. Getters and setters
 * change it in place, and four write/read pairs turn it into consecutive sections of a binary
 * stream. Each read must consume exactly what its matching write produced, same fields, order and
 * types, so the reads must be called in the sequence the writes were.
 */
package app.data;

import app.evaluation.ProgressStatus;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The player's counts, scores and flags, kept in static fields so every screen sees the same values.
 * SaveManager stores them through the read and write parts below.
 */
public class PlayerData {

    /** The number of stages; the level is clamped to it. */
    public static int maxLevel = 30;

    private static int playCount;
    private static int level = 1;
    private static int stage = 1;
    private static int score;
    private static int totalScore;
    private static int coins;
    private static int gems;
    private static int lives;
    private static int ultimateCount;
    private static int shieldCount;
    private static int scoreBonus;
    private static int coinBonus;
    private static int bestEndlessScore;
    private static int luxuryPurchaseCount;
    private static int milestoneCount;
    /**
     * Starts at 2 and read overwrites it with the stream's value; write never consults it.
     */
    private static int dataVersion = 2;
    /**
     * Neither this nor selectedIndex is part of any write/read pair below.
     */
    private static String playerName = "";
    private static byte selectedIndex;
    private static boolean signedIn;
    private static boolean offerVisible = true;
    private static boolean optionEnabled;
    /**
     * writeExtras stores it as its ordinal in one byte, so reordering ProgressStatus constants
     * changes what saved bytes mean.
     */
    private static ProgressStatus progress = ProgressStatus.NONE;
    /** Indexed by stage - 1. */
    private static final int[] bestScores = new int[maxLevel];
    /** Indexed by the stage number itself. */
    private static final int[] stageCoins = new int[maxLevel + 1];
    /**
     * Flags 0..19 by tutorial id; AssetCache.showTutorial sets one when its tutorial is clicked
     * away.
     */
    private static final boolean[] tutorialDone = new boolean[20];
    /** Plane 1 unlocks at level 10 (GameSession.computeProgress); plane 3 is the one the purchases unlock. */
    private static final boolean[] planeLocked = {false, true, false, true};

    public static int getPlayCount() { return playCount; }
    public static void setPlayCount(int value) { playCount = value; }
    public static int getLevel() { return level; }
    public static void setLevel(int value) { level = value; }
    public static int getStage() { return stage; }
    public static void setStage(int value) { stage = value; }
    public static int getScore() { return score; }
    public static void setScore(int value) { score = value; }
    public static int getTotalScore() { return totalScore; }
    public static void setTotalScore(int value) { totalScore = value; }
    public static int getCoins() { return coins; }
    /**
     * Adds value as given, negative amounts included; nothing keeps the total at or above zero.
     */
    public static void addCoins(int value) { coins += value; }
    public static int getGems() { return gems; }
    public static void addGems(int value) { gems += value; }
    public static int getLives() { return lives; }
    public static void setLives(int value) { lives = value; }
    public static int getUltimateCount() { return ultimateCount; }
    public static void setUltimateCount(int value) { ultimateCount = value; }
    public static void addUltimate() { ultimateCount++; }
    public static int getShieldCount() { return shieldCount; }
    public static void setShieldCount(int value) { shieldCount = value; }
    public static void addShield() { shieldCount++; }
    public static int getScoreBonus() { return scoreBonus; }
    public static void setScoreBonus(int value) { scoreBonus = value; }
    public static int getCoinBonus() { return coinBonus; }
    public static void setCoinBonus(int value) { coinBonus = value; }
    public static int getBestEndlessScore() { return bestEndlessScore; }
    public static void setBestEndlessScore(int value) { bestEndlessScore = value; }
    public static int getLuxuryPurchaseCount() { return luxuryPurchaseCount; }
    public static void setLuxuryPurchaseCount(int value) { luxuryPurchaseCount = value; }
    public static int getMilestoneCount() { return milestoneCount; }
    public static void setMilestoneCount(int value) { milestoneCount = value; }
    public static int getDataVersion() { return dataVersion; }
    public static void setDataVersion(int value) { dataVersion = value; }
    public static String getPlayerName() { return playerName; }
    public static void setPlayerName(String value) { playerName = value; }
    public static byte getSelectedIndex() { return selectedIndex; }
    public static void setSelectedIndex(byte value) { selectedIndex = value; }
    public static boolean isSignedIn() { return signedIn; }
    public static void setSignedIn(boolean value) { signedIn = value; }
    public static boolean isOfferVisible() { return offerVisible; }
    public static void setOfferVisible(boolean value) { offerVisible = value; }
    public static boolean isOptionEnabled() { return optionEnabled; }
    public static void setOptionEnabled(boolean value) { optionEnabled = value; }
    public static ProgressStatus getProgress() { return progress; }
    public static void setProgress(ProgressStatus value) { progress = value; }
    /**
     * index is stage - 1: stage 1 reads entry 0 and stage 30 reads entry 29. The array length was
     * fixed from maxLevel when the class loaded, so an index outside 0..29 throws.
     */
    public static int getBestScore(int index) { return bestScores[index]; }
    public static void setBestScore(int index, int value) { bestScores[index] = value; }
    /**
     * stageCoins has 31 entries, so stage 30 is index 30 directly and entry 0 sits below stage 1.
     */
    public static int getStageCoins(int stage) { return stageCoins[stage]; }
    public static void setStageCoins(int stage, int value) { stageCoins[stage] = value; }
    public static boolean isTutorialDone(int id) { return tutorialDone[id]; }
    public static void setTutorialDone(int id, boolean value) { tutorialDone[id] = value; }
    /**
     * Four planes, 0..3; planes 0 and 2 start unlocked, and 1 and 3 start locked.
     */
    public static boolean isPlaneLocked(int plane) { return planeLocked[plane]; }
    public static void setPlaneLocked(int plane, boolean value) { planeLocked[plane] = value; }

    /** The data version first (always 2 when written), then the core counts. */
    public static void write(DataOutputStream out) throws IOException {
        // The literal 2 is written, not dataVersion, so a profile read with another version number
        // is saved back as version 2.
        out.writeInt(2);
        // Twelve ints in fixed order. read reassigns them in exactly this order after the version,
        // so the section is 13 ints, 52 bytes.
        for (int v : new int[]{playCount, level, stage, score, totalScore, coins, gems, lives,
                ultimateCount, shieldCount, scoreBonus, coinBonus}) {
            out.writeInt(v);
        }
    }

    public static void read(DataInputStream in) throws IOException {
        // The version is kept but picks no layout: the same twelve fields are read whatever it
        // says.
        dataVersion = in.readInt();
        playCount = in.readInt();
        level = in.readInt();
        stage = in.readInt();
        score = in.readInt();
        totalScore = in.readInt();
        coins = in.readInt();
        gems = in.readInt();
        lives = in.readInt();
        ultimateCount = in.readInt();
        shieldCount = in.readInt();
        scoreBonus = in.readInt();
        coinBonus = in.readInt();
    }

    /** The per-stage best scores and stage coins, the tutorial-done flags and the plane locks. */
    public static void writeDetails(DataOutputStream out) throws IOException {
        // At the current sizes this section is 61 ints and 24 booleans: 244 + 24 = 268 bytes.
        for (int v : bestScores) out.writeInt(v);
        for (int v : stageCoins) out.writeInt(v);
        for (boolean b : tutorialDone) out.writeBoolean(b);
        for (boolean b : planeLocked) out.writeBoolean(b);
    }

    public static void readDetails(DataInputStream in) throws IOException {
        // The loops use the arrays' own lengths, so this matches writeDetails only while the
        // arrays have the sizes they had when the data was written.
        for (int i = 0; i < bestScores.length; i++) bestScores[i] = in.readInt();
        for (int i = 0; i < stageCoins.length; i++) stageCoins[i] = in.readInt();
        for (int i = 0; i < tutorialDone.length; i++) tutorialDone[i] = in.readBoolean();
        for (int i = 0; i < planeLocked.length; i++) planeLocked[i] = in.readBoolean();
    }

    /** The best endless score and the luxury purchase and milestone counts. */
    public static void writeRecords(DataOutputStream out) throws IOException {
        out.writeInt(bestEndlessScore);
        out.writeInt(luxuryPurchaseCount);
        out.writeInt(milestoneCount);
    }

    public static void readRecords(DataInputStream in) throws IOException {
        bestEndlessScore = in.readInt();
        luxuryPurchaseCount = in.readInt();
        milestoneCount = in.readInt();
    }

    /** The offer, signed-in flags and the progress status. */
    public static void writeExtras(DataOutputStream out) throws IOException {
        out.writeBoolean(offerVisible);
        out.writeBoolean(signedIn);
        // One byte holds the ordinal while ProgressStatus has at most 127 constants.
        out.writeByte(progress.ordinal());
    }

    public static void readExtras(DataInputStream in) throws IOException {
        offerVisible = in.readBoolean();
        signedIn = in.readBoolean();
        // A byte that is not a valid ordinal (negative, or at least values().length, now 2) throws
        // ArrayIndexOutOfBoundsException. offerVisible and signedIn have already been replaced by
        // then.
        progress = ProgressStatus.values()[in.readByte()];
    }
}
