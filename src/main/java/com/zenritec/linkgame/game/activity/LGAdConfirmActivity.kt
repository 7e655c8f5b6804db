/*
 * Shows a portrait, dialog-styled prompt that asks whether to watch a reward video for a prop, and
 * reports the choice back to the launching activity. startForActivityResult stores the PropMode
 * under KEY_PROPS_TYPE and launches with request code 1001. The right button returns RESULT_OK,
 * and the left button returns RESULT_CANCELED with no data. The caller then passes its
 * onActivityResult arguments to confirmedProp to get the prop back.
 */
package com.zenritec.linkgame.game.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import com.zenritec.linkgame.R
import com.zenritec.linkgame.base.activity.BaseVBActivity
import com.zenritec.linkgame.base.extension.debounceClick
import com.zenritec.linkgame.databinding.LgLayoutActivityShowRewardVideoPromptBinding
import com.zenritec.linkgame.repository.model.PropMode

/**
 * 激励视看广告提示对话框Activity
 */
class LGAdConfirmActivity : BaseVBActivity<LgLayoutActivityShowRewardVideoPromptBinding>() {

    override fun initTheme() {
        setTheme(R.style.lg_style_dialog_activity)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun initView() {
        super.initView()
        binding.dialogRightBtn.debounceClick {
            // Returning the launch intent itself carries the prop type back, so confirmedProp can
            // read it.
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.dialogLeftBtn.debounceClick {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    companion object {

        fun startForActivityResult(activity: Activity, propType: PropMode) {
            activity.startActivityForResult(Intent(activity, LGAdConfirmActivity::class.java).apply {
                putExtra(KEY_PROPS_TYPE, propType)
            }, REQUEST_CODE_SHOW_REWARD_VIDEO)
        }

        /**
         * The prop type of a confirmed prompt's result, or null for any other result.
         */
        fun confirmedProp(requestCode: Int, resultCode: Int, data: Intent?): PropMode? {
            if (requestCode != REQUEST_CODE_SHOW_REWARD_VIDEO || resultCode != Activity.RESULT_OK) {
                return null
            }
            // A null intent, a missing extra or an extra that is not a PropMode all give null.
            return data?.getSerializableExtra(KEY_PROPS_TYPE) as? PropMode
        }

        const val KEY_PROPS_TYPE = "key_props_type"

        const val REQUEST_CODE_SHOW_REWARD_VIDEO = 1001/*'看广告领奖'请求码*/
    }
}
