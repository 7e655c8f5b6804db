/*
 * Wraps the extra Bundle handed to onRewardArrived and reads each field under its TTRewardVideoAd
 * key on every call, keeping no copy of the values.
 */
package com.zenritec.linkgame.ad

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Reads the extra bundle of onRewardArrived. A missing key gives null, 0 or 0f.
 */
class RewardBundleModel(private val bundle: Bundle) {

    fun getRewardName(): String? = bundle.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME)

    fun getRewardAmount(): Int = bundle.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT)

    /**
     * Read as a Float, so a value stored under this key with another type gives 0f instead of
     * throwing.
     */
    fun getRewardPropose(): Float = bundle.getFloat(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE)

    fun getServerErrorCode(): Int = bundle.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE)

    fun getServerErrorMsg(): String? = bundle.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG)
}
