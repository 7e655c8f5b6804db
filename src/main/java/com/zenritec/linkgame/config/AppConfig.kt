/*
 * Stores two app settings in SpUtil.appSetting: the privacy protocol consent flag, kept as an int
 * where 1 means granted, and a reward video ad slot id, kept as a string. Each read goes straight
 * to storage, and a missing key reads as not granted or null.
 */
package com.zenritec.linkgame.config

import com.zenritec.linkgame.base.extension.isNullEmptyOrBlank
import com.zenritec.linkgame.utils.SpUtil

object AppConfig {

    private const val KEY_PROTOCOL_GRANTED_STATE = "granted_state"
    private const val KEY_REWARD_VIDEO_AD_SLOT_ID = "reward_video_slot_id"

    // 0:未授权; 1:已授权
    private const val VALUE_PROTOCOL_DENIED = 0
    private const val VALUE_PROTOCOL_GRANTED = 1

    // 隐私保护授权
    var isProtocolGranted: Boolean
        get() = SpUtil.appSetting.getInt(KEY_PROTOCOL_GRANTED_STATE, VALUE_PROTOCOL_DENIED) == VALUE_PROTOCOL_GRANTED
        set(granted) {
            SpUtil.appSetting.put(KEY_PROTOCOL_GRANTED_STATE, if (granted) VALUE_PROTOCOL_GRANTED else VALUE_PROTOCOL_DENIED)
        }

    val localRewardVideoAdSlotId: String?
        get() = SpUtil.appSetting.getString(KEY_REWARD_VIDEO_AD_SLOT_ID, null)

    fun saveLocalRewardVideoAdSlotId(slotId: String) {
        // Empty or blank ids are ignored, so any id saved earlier stays in place.
        if (!slotId.isNullEmptyOrBlank()) {
            SpUtil.appSetting.put(KEY_REWARD_VIDEO_AD_SLOT_ID, slotId)
        }
    }

}
