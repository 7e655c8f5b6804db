package com.zenritec.linkgame.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zenritec.linkgame.LGApplication
import com.zenritec.linkgame.ad.TTAdController
import com.zenritec.linkgame.config.AppConfig
import com.zenritec.linkgame.repository.db.LGDatabaseManager
import com.zenritec.linkgame.repository.db.LGLevelBean
import com.zenritec.linkgame.repository.db.LGPlayerBean
import com.zenritec.linkgame.repository.db.LGPropsBean
import com.zenritec.linkgame.repository.model.LGLevelMode
import com.zenritec.linkgame.repository.model.LevelState
import com.zenritec.linkgame.repository.model.PropMode

object Initializer {

    /** Used until a slot id is saved on the ad slot setting screen. */
    private const val REWARD_VIDEO_AD_SLOT_ID = "YOUR_REWARD_VIDEO_SLOT_ID"

    private const val LEVEL_COUNT = 20

    private var startedActivityCount = 0

    var rewardVideoAdSlotId: String
        get() = AppConfig.localRewardVideoAdSlotId ?: REWARD_VIDEO_AD_SLOT_ID
        set(value) = AppConfig.saveLocalRewardVideoAdSlotId(value)

    /**
     * Runs before consent: nothing here reaches outside the app.
     */
    fun doPreInitialize() {
        // A new application has no started activity, whatever an earlier one counted.
        startedActivityCount = 0
        LGApplication.application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivityCount++
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivityCount--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        fillDatabaseOnFirstRun()
    }

    /**
     * Runs once the user has consented, so the ad SDK starts only after that.
     */
    fun doFormalInitialize() {
        TTAdController.doInit(LGApplication.rootContext)
    }

    /**
     * While moving between two activities the next one starts before the last one stops, so the
     * count only reaches 0 when the whole app leaves the screen.
     */
    fun isInBackground(): Boolean = startedActivityCount == 0

    /**
     * The player row is written last, so its presence means the database was already filled.
     */
    private fun fillDatabaseOnFirstRun() {
        if (LGDatabaseManager.getPlayer().isNotEmpty()) {
            return
        }
        for (mode in LGLevelMode.values()) {
            for (levelIndex in 1..LEVEL_COUNT) {
                LGDatabaseManager.addLevel(LGLevelBean().apply {
                    this.mode = mode.value
                    index = levelIndex
                    time = -1
                    // Only the first level of each mode is open at the start.
                    state = if (levelIndex == 1) LevelState.LEVEL_STATE_OPEN.value else LevelState.LEVEL_STATE_NO.value
                })
            }
        }
        for (prop in PropMode.values()) {
            LGDatabaseManager.addProps(LGPropsBean().apply {
                type = prop.type
                num = 1
            })
        }
        LGDatabaseManager.addPlayer(LGPlayerBean())
    }
}
