package com.soltavel.android.utils

import android.content.Context
import android.media.MediaPlayer

class SoundManager {
    var mediaPlayer: MediaPlayer? = null

    /**
     * Any previous player is released first, so a single sound plays at a time. If create
     * returns null, the exception is printed and mediaPlayer stays null.
     */
    fun start(context: Context, music: Int, isLoop: Boolean = false) {
        release()
        try {
            mediaPlayer = MediaPlayer.create(context, music)
            mediaPlayer!!.isLooping = isLoop
            mediaPlayer!!.start()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Acts only while playing. A player that has finished or was never started is left as it is.
     */
    fun pause() {
        try {
            mediaPlayer?.apply {
                if (isPlaying) {
                    pause();
                    stop();
                    release();
                }
            }
        } catch (exception: Exception) {

        }
    }

    fun release() {
        try {
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop();
                }
                release();
            }
            mediaPlayer = null
        } catch (exception: Exception) {
        }
    }
}
