// Stand-in for libGDX's Android audio: there is no audio device, so sounds and music are silent; it keeps the file last played of each.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.AudioDevice;
import com.badlogic.gdx.audio.AudioRecorder;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

/** Sounds and music without a device. */
public class AndroidAudio implements Audio {
    private static String lastSound;
    private static String music;

    @Override
    public AudioDevice newAudioDevice(int samplingRate, boolean isMono) {
        // Throws here, as does the recorder below, whereas libGDX's Android backend returns
        // working ones. Sounds and music made below never play and only record their path.
        throw new GdxRuntimeException("There is no audio device here.");
    }

    @Override
    public AudioRecorder newAudioRecorder(int samplingRate, boolean isMono) {
        throw new GdxRuntimeException("There is no audio device here.");
    }

    @Override
    public Sound newSound(final FileHandle file) {
        return AndroidApplication.withoutDevice(Sound.class, "play", () -> lastSound = file.path());
    }

    @Override
    public Music newMusic(final FileHandle file) {
        return AndroidApplication.withoutDevice(Music.class, "play", () -> music = file.path());
    }

    /** The file of the sound played last. */
    public static String lastSound() {
        return lastSound;
    }

    /** The file of the music played last. */
    public static String music() {
        return music;
    }
}
