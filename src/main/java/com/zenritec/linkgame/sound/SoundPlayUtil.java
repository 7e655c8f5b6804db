package com.zenritec.linkgame.sound;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.zenritec.linkgame.LGApplication;
import com.zenritec.linkgame.R;
import com.zenritec.linkgame.utils.SpUtil;

/**
 * Short sound effects through SoundPool. The effect volume is kept in SpUtil, so it survives a
 * restart.
 */
public class SoundPlayUtil {
    private static final String KEY_EFFECT_VOLUME = "sound_effect_volume";
    private static final float DEFAULT_VOLUME = 0.5f;

    private static volatile SoundPlayUtil sInstance;

    private final SoundPool mSoundPool;
    private final int mLinkSoundId;

    /**
     * The effect is loaded once, here. SoundPool loads in the background, so a play asked for
     * before the load finishes is silent.
     */
    private SoundPlayUtil() {
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        mLinkSoundId = mSoundPool.load(LGApplication.Companion.getRootContext(), R.raw.lg_link_effect, 1);
    }

    public static SoundPlayUtil getInstance() {
        if (sInstance == null) {
            synchronized (SoundPlayUtil.class) {
                if (sInstance == null) {
                    sInstance = new SoundPlayUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Effect volume, from 0 (silent) to 1 (full).
     */
    public float getVoice() {
        return SpUtil.INSTANCE.getAppSetting().getFloat(KEY_EFFECT_VOLUME, DEFAULT_VOLUME);
    }

    public void setVoice(float voice) {
        SpUtil.INSTANCE.getAppSetting().put(KEY_EFFECT_VOLUME, voice);
    }

    /**
     * Played when a pair of tiles links.
     */
    public void playLinkSound() {
        float voice = getVoice();
        mSoundPool.play(mLinkSoundId, voice, voice, 1, 0, 1f);
    }
}
