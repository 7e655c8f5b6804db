package com.zenritec.linkgame.ad

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.zenritec.linkgame.utils.LGLog

/**
 * Receives the results of one load request and shows the ad as soon as it is ready. It reports to
 * adLifeListener only while that listener's activity is alive.
 */
class AdLoadListener(
    private val context: Context,
    private val adLifeListener: AdLifeListener
) : TTAdNative.RewardVideoAdListener {
    companion object {
        const val TAG = "TTRewardVideoAd"
    }

    private var mAd: TTRewardVideoAd? = null
    private var isAdShown = false

    override fun onError(code: Int, message: String) {
        LGLog.e(TAG, "onError: $code, $message")
        // Uses context rather than the activity, so the toast still shows if adLifeListener's
        // activity is gone.
        Toast.makeText(context, "请求失败: errorCode=$code, errorMsg=$message", Toast.LENGTH_SHORT)
            .show()
        if (adLifeListener.isValid()) {
            adLifeListener.onAdLoadFailed(code, message)
        }
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        LGLog.e(TAG, "onRewardVideoAdLoad")
        LGLog.e(TAG, "rewardVideoAd loaded 广告类型：" + getAdType(ad.rewardVideoAdType))
        if (adLifeListener.isValid()) {
            adLifeListener.onAdLoadSuccess(ad)
        }
        handleAd(ad)
    }

    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd) {
        LGLog.e(TAG, "onRewardVideoCached")
        LGLog.e(TAG, "rewardVideoAd cached 广告类型：" + getAdType(ad.rewardVideoAdType))
        if (adLifeListener.isValid()) {
            adLifeListener.onAdCached()
        }
        handleAd(ad)
    }

    /**
     * Both the load and cached callbacks land here. mAd holds an ad awaiting display, and another
     * ad arriving while one is held, or after one was shown, is dropped: the cached callback brings
     * the ad that the load callback may already have shown. If the activity is not valid, the ad
     * stays held and is not shown from here.
     */
    private fun handleAd(ad: TTRewardVideoAd) {
        if (mAd != null || isAdShown) {
            return
        }
        mAd = ad
        if (adLifeListener.isValid()) {
            mAd!!.setRewardAdInteractionListener(adLifeListener)
            val activity = adLifeListener.getActivity()
            showAd(activity!!)
        }
    }

    private fun showAd(activity: Activity) {
        if (mAd == null) {
            LGLog.e(TAG, "当前广告未加载好，请先点击加载广告")
            return
        }
        mAd?.showRewardVideoAd(activity)
        isAdShown = true
        mAd = null
    }

    /**
     * Maps the SDK's rewardVideoAdType to a log label. Unknown values still log the raw number.
     */
    private fun getAdType(type: Int): String {
        return when (type) {
            0 -> "普通激励视频，type=$type"
            1 -> "Playable激励视频，type=$type"
            2 -> "纯Playable，type=$type"
            3 -> "直播流，type=$type"
            else -> "未知类型+type=$type"
        }
    }
}
