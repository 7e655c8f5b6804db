/*
 * Base activity that pauses background music in onStop when StateUtil reports the app is in the
 * background. In onRestart it resumes the music unless it is already playing. It overrides the
 * system back press so that it only logs.
 */
package com.zenritec.linkgame.base.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.zenritec.linkgame.sound.BackgroundMusicManager
import com.zenritec.linkgame.utils.StateUtil

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onStop() {
        super.onStop()
        // Music pauses only when StateUtil.isBackground returns true, so an onStop that fails that
        // check leaves the music playing.
        if(StateUtil.isBackground(this)) {
            Log.d("Constant", "后台")
            BackgroundMusicManager.getInstance().pauseBackgroundMusic()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The playing check keeps resume from being called on music that is still running.
        if(!BackgroundMusicManager.getInstance().isBackgroundMusicPlaying()) {
            BackgroundMusicManager.getInstance().resumeBackgroundMusic()
        }
    }


    /**
     * 重写该方法可屏蔽系统的返回按钮
     */
    open override fun onBackPressed() {
        // There is no super call, so the back press only logs; subclasses that need to navigate
        // must override this and finish themselves.
        Log.d("Constant", "系统返回")
    }
}
