/*
 * Plays sound effects and holds one music track. setMusic() only records the file; playMusic() or
 * reset() starts it, disposing of the track already playing so only one stays open.
 */
package game.progress;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * The game's sound: effects, and the current music, started again when a level goes on.
 */
public class LevelReset
{
	private static String music;
	private static Music playing;

	public static void playSound(String file)
	{
		Gdx.audio.newSound(Gdx.files.internal(file)).play();
	}

	public static void setMusic(String file)
	{
		music = file;
	}

	/** Plays the current music in place of the one playing. */
	public static void playMusic()
	{
		// With no file set, whatever is already playing keeps on.
		if (music != null) {
			if (playing != null)
				playing.dispose();
			playing = Gdx.audio.newMusic(Gdx.files.internal(music));
			playing.play();
		}
	}

	/** Starts the current music again, as after a continue. */
	public static void reset()
	{
		playMusic();
	}
}
