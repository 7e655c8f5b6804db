/*
 * Starts the ad SDK and loads reward-video ads. doInit must run before loadRewardVideoAd, and its
 * two flags make init and start run at most once each per process. loadRewardVideoAd creates one
 * TTAdNative from the first activity it receives and reuses it after that. Each load builds an ad
 * slot from the id currently held in Initializer. It hands the result to a new AdLoadListener,
 * which shows the ad through the given AdLifeListener.
 */
package com.zenritec.linkgame.ad

import android.app.Activity
import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zenritec.linkgame.utils.LGLog
import com.zenritec.linkgame.utils.Initializer

object TTAdController {
    const val TAG = "TTAdController"

    private const val TT_APP_ID = "YOUR_TT_APP_ID"

    private var sInit = false
    private var sStart = false

    private var mTTAdNative: TTAdNative? = null

    fun doInit(context: Context) {
        if (!sInit) {
            sInit = true
            TTAdSdk.init(context, buildConfig())
        }
        if (!sStart) {
            sStart = true
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    LGLog.d(TAG, "TT Initialize Success: id=$TT_APP_ID")
                }

                override fun fail(code: Int, msg: String) {
                    LGLog.d(TAG, "TT Initialize Failed: code=$code, message=$msg, id=$TT_APP_ID")
                }
            })
        }
    }

    private fun buildConfig(): TTAdConfig {
        Log.e("YYJJQQ", "isAdLogDisplayable: ${isAdLogDisplayable()}")
       // SDK debug mode follows isAdLogDisplayable, and multi-process support is switched off.
       return TTAdConfig.Builder()
            .appId(TT_APP_ID)
            .debug(isAdLogDisplayable())
            .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .allowShowNotify(true) //是否允许sdk展示通知栏提示,若设置为false则会导致通知栏不显示下载进度
            .directDownloadNetworkType(4) //允许直接下载的网络状态集合
            .supportMultiProcess(false) //是否支持多进程
            .useMediation(true)
            .build()
    }

    fun loadRewardVideoAd(
        activity: Activity,
        listener: AdLifeListener
    ) {
        // Created once, from the first activity passed in, and reused for every later load.
        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        }

        // The slot id is read on each load, so edits made in LGAdSettingActivity take effect on
        // the next request.
        val adSlot = AdSlot.Builder()
            .setCodeId(Initializer.rewardVideoAdSlotId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardAmount(1)
            .setRewardName("道具")
            .build()

        mTTAdNative?.apply {
            // The load listener gets the application context for its toasts. The activity reaches
            // it only through the AdLifeListener's weak reference.
            loadRewardVideoAd(adSlot, AdLoadListener(activity.applicationContext, listener))
        }
    }

    /**
     * Reads a system property by reflection, since SystemProperties is not part of the public SDK.
     * Any failure, such as a missing class or method, yields false. Only the exact string "true"
     * turns on SDK debug logging.
     */
    private fun isAdLogDisplayable(): Boolean {
        return try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java, String::class.java)
            "true" == get.invoke(null, "debug.ad.rtlog.displayable", null)
        } catch (e: Throwable) {
            false
        }
    }
}
