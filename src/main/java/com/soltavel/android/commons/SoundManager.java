package com.soltavel.android.commons;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * @ClassName: {@link SoundManager}
 * Class help to play media file.
 */

public class SoundManager {
    /**
     * One shared player for the whole app, so starting a sound stops the one before it.
     */
    private static MediaPlayer mediaPlayer;
    private static final String TAG = "SoundManager";

    public static void start(Context context, int rawId) {
        start(context, rawId, false);
    }

    /**
     * Used to start playback of specified media file.
     * @param context   Object of Context.
     * @param rawId     Raw ID of media file.
     * @param isLoop    Boolean value, true if media will loop otherwise false.
     */
    public static void start(Context context, int rawId, boolean isLoop) {
        // Stops the previous sound before the field is replaced by a new player.
        pause();
        try {
            // create() returns null when the resource cannot be played; the exception this causes
            // is printed.
            mediaPlayer = MediaPlayer.create(context, rawId);
            mediaPlayer.setLooping(isLoop);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used to pause and stop currently playing media media. Media can be played again from beginning.
     */
    public static void pause() {
        try {
            // A playing player is stopped first; any existing player is then released and the
            // field cleared.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Used to release currently playing media file for use.
     */
    public static void release() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }
}
