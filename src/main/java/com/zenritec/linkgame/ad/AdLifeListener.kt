/*
 * Interaction listener for reward-video ads, with load-success, load-failure and cache hooks that
 * subclasses can override. It holds its activity only weakly, and isValid and getActivity hand
 * that activity out only while it is neither finishing nor destroyed. Callbacks log through LGLog.
 * onRewardArrived unpacks extraInfo into a RewardBundleModel to log the reward's name, amount and
 * proposed percentage. For a reward that is not valid, it also logs the server error code and
 * message.
 */
package com.zenritec.linkgame.ad

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.zenritec.linkgame.utils.LGLog
import java.lang.ref.WeakReference

open class AdLifeListener(activity: Activity) : TTRewardVideoAd.RewardAdInteractionListener {
    companion object {
        const val TAG = "TTRewardVideoAd"
    }

    /**
     * A weak reference, so that a pending ad callback does not keep a closed activity alive.
     */
    private val mContextRef = WeakReference(activity)

    open fun onAdLoadSuccess(ad: TTRewardVideoAd) {
        showToast("广告请求成功！")
    }

    open fun onAdLoadFailed(code: Int, message: String) {
        showToast("广告请求失败: code=$code, message=$message")
    }

    open fun onAdCached() {
        showToast("广告缓存成功！")
    }

    override fun onAdShow() {
        LGLog.d(TAG, "rewardVideoAd show")
        showToast("广告开始展现！")
    }

    override fun onAdVideoBarClick() {
        LGLog.d(TAG, "rewardVideoAd bar click")
        showToast("广告点击！")
    }

    override fun onAdClose() {
        LGLog.d(TAG, "rewardVideoAd close")
        showToast("广告关闭！")
    }

    override fun onVideoComplete() {
        LGLog.d(TAG, "rewardVideoAd complete")
        showToast("广告视频播放完成！")
    }

    override fun onVideoError() {
        LGLog.d(TAG, "rewardVideoAd error")
    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
        showToast("激励视频奖励发放: ${if (isRewardValid) "成功" else "失败"}")
        val model = RewardBundleModel(extraInfo)
        LGLog.e(
            TAG, "Callback --> " +
                    "rewardVideoAd has onRewardArrived " +
                    "\n奖励是否有效：${isRewardValid}" +
                    "\n奖励类型：${rewardType}" +
                    "\n奖励名称：${model.getRewardName()}" +
                    "\n奖励数量：${model.getRewardAmount()}" +
                    "\n建议奖励百分比：${model.getRewardPropose()}"
        )
        // An invalid reward stops here after its server error is logged; only valid rewards reach
        // the type check.
        if (!isRewardValid) {
            LGLog.d(
                TAG, "发送奖励失败 " +
                        "code：${model.getServerErrorCode()}" +
                        "\n msg：${model.getServerErrorMsg()}"
            )
            return
        }
        // 普通奖励
        if (rewardType == 0) {
            // Only rewardType 0 is logged as a normal reward; other valid types end without
            // further handling.
            LGLog.d(TAG, "普通奖励发放，name:${model.getRewardName()}" + "\namount:${model.getRewardAmount()}")
        }
    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String,
        errorCode: Int,
        errorMsg: String
    ) {
    }

    override fun onSkippedVideo() {
        LGLog.d(TAG, "rewardVideoAd has onSkippedVideo")
        showToast("激励视频跳过")
    }

    /**
     * A null, finishing or destroyed activity all count as invalid. AdLoadListener checks this
     * before it forwards load results or shows an ad.
     */
    fun isValid(): Boolean {
        val activity = mContextRef.get()
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Returns null in exactly the cases that isValid rejects. Callers that have just checked
     * isValid can therefore expect a non-null activity.
     */
    fun getActivity(): Activity? {
        return if (isValid()) {
            mContextRef.get()
        } else {
            null
        }
    }

    private fun showToast(toastData: String) {
        getActivity()
    }

    private fun destroy() {
    }
}
