/*
 * Application class that stores itself in a companion field as soon as its base context attaches,
 * so the static rootContext and application accessors work from then on. onCreate runs
 * pre-initialization only in the main process. It runs formal initialization only once the
 * protocol has been granted.
 */
package com.zenritec.linkgame

import android.app.Application
import android.content.Context
import com.zenritec.linkgame.config.AppConfig
import com.zenritec.linkgame.utils.AppUtil
import com.zenritec.linkgame.utils.Initializer

class LGApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here rather than in onCreate so that code running before onCreate can already read
        // rootContext. Reading either accessor before this point throws, because the lateinit
        // field is still unset.
        mApplication = this
    }

    override fun onCreate() {
        super.onCreate()
        //此处是检验是否在主进程,通常一个进程是不需要多次初始化application的
        if (!AppUtil.isMainProcess(this)) {
            // Other processes skip both initialization stages.
            return
        }

        // [ 预初始化 ]
        Initializer.doPreInitialize()

        // [ 正式初始化 ]
        if (AppConfig.isProtocolGranted) {
            Initializer.doFormalInitialize()
        }
    }

    companion object {
        private lateinit var mApplication: LGApplication
        val rootContext: Context
            get() = mApplication.applicationContext

        val application: Application
            get() = mApplication
    }
}
