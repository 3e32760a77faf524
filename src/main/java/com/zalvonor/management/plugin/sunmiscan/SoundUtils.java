package com.zalvonor.management.plugin.sunmiscan;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Short sounds for the scanner, kept in numbered slots of a SoundPool.
 */
public class SoundUtils {

    private final Context context;
    private final SoundPool soundPool;
    /**
     * Slot number to SoundPool sound id.
     */
    private final SparseIntArray soundMap = new SparseIntArray();

    /**
     * maxStreams is how many sounds may play at once.
     */
    public SoundUtils(Context context, int maxStreams) {
        this.context = context;
        this.soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
    }

    /**
     * Loads a raw resource into a slot. Loading is asynchronous, so a sound played right away may
     * not be heard yet.
     */
    public void putSound(int index, int rawResId) {
        soundMap.put(index, soundPool.load(context, rawResId, 1));
    }

    /**
     * Plays the sound of a slot at the music stream's volume. loop is the number of repeats (0 plays
     * once, -1 forever).
     */
    public void playSound(int index, int loop) {
        int soundId = soundMap.get(index, 0);
        if (soundId == 0) {
            return;
        }
        soundPool.play(soundId, 1f, 1f, 1, loop, 1f);
    }
}
