package com.zenritec.linkgame.ad

import android.app.Activity
import android.os.Bundle
import com.zenritec.linkgame.repository.db.LGDatabaseManager
import com.zenritec.linkgame.repository.model.PropMode

/**
 * Rewards one prop of propMode for a watched reward video. onPropAdded lets the showing screen
 * (store or game) show the new count.
 */
class PropRewardListener(
    activity: Activity,
    private val propMode: PropMode,
    private val onPropAdded: () -> Unit
) : AdLifeListener(activity) {

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
        super.onRewardArrived(isRewardValid, rewardType, extraInfo)
        // An invalid reward adds nothing.
        if (!isRewardValid) {
            return
        }
        LGDatabaseManager.updateProps(propMode.type, LGDatabaseManager.getPropNum(propMode.type) + 1)
        // The prop is saved even when the screen is gone; only a live screen is refreshed.
        if (isValid()) {
            onPropAdded()
        }
    }
}
