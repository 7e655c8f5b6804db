package com.zenritec.linkgame.sound;

import android.media.MediaPlayer;

import com.zenritec.linkgame.LGApplication;
import com.zenritec.linkgame.utils.LGLog;
import com.zenritec.linkgame.utils.SpUtil;

/**
 * Plays one background track at a time. The volume is kept in SpUtil, so it survives a restart.
 */
public class BackgroundMusicManager {
    private static final String TAG = "BackgroundMusicManager";
    private static final String KEY_BACKGROUND_VOLUME = "background_music_volume";
    private static final float DEFAULT_VOLUME = 0.5f;

    private static volatile BackgroundMusicManager sInstance;

    private MediaPlayer mPlayer;

    private BackgroundMusicManager() {
    }

    public static BackgroundMusicManager getInstance() {
        if (sInstance == null) {
            synchronized (BackgroundMusicManager.class) {
                if (sInstance == null) {
                    sInstance = new BackgroundMusicManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces any track playing now. Without a player (the resource cannot be played here) the
     * call only logs, and the other methods then do nothing.
     */
    public synchronized void playBackgroundMusic(int resId, boolean isLoop) {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlayer = MediaPlayer.create(LGApplication.Companion.getRootContext(), resId);
        if (mPlayer == null) {
            LGLog.INSTANCE.e(TAG, "cannot play background music " + resId);
            return;
        }
        mPlayer.setLooping(isLoop);
        float volume = getBackgroundVolume();
        mPlayer.setVolume(volume, volume);
        mPlayer.start();
    }

    public synchronized void pauseBackgroundMusic() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /**
     * Does nothing before the first playBackgroundMusic, so screens shown before the main one stay
     * silent.
     */
    public synchronized void resumeBackgroundMusic() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    public synchronized boolean isBackgroundMusicPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * From 0 (silent) to 1 (full).
     */
    public float getBackgroundVolume() {
        return SpUtil.INSTANCE.getAppSetting().getFloat(KEY_BACKGROUND_VOLUME, DEFAULT_VOLUME);
    }

    public synchronized void setBackgroundVolume(float volume) {
        SpUtil.INSTANCE.getAppSetting().put(KEY_BACKGROUND_VOLUME, volume);
        if (mPlayer != null) {
            mPlayer.setVolume(volume, volume);
        }
    }
}
