/*
 * Screen for viewing and editing the reward-video ad slot id kept in
 * Initializer.rewardVideoAdSlotId. One button switches between a read-only text view and an edit
 * field. In edit mode, a press saves non-blank text and returns to display mode; in display mode,
 * a press switches to editing. refreshPage sets the views, button label and keyboard for each
 * mode, and every change of mode goes through it.
 */
package com.zenritec.linkgame.ad

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.zenritec.linkgame.base.activity.BaseTitleVBActivity
import com.zenritec.linkgame.base.extension.debounceClick
import com.zenritec.linkgame.base.extension.gone
import com.zenritec.linkgame.base.extension.isNullEmptyOrBlank
import com.zenritec.linkgame.base.extension.visible
import com.zenritec.linkgame.databinding.LgLayoutActivityAdSettingBinding
import com.zenritec.linkgame.utils.Initializer
import com.zenritec.linkgame.utils.KeyboardUtil

class LGAdSettingActivity : BaseTitleVBActivity<LgLayoutActivityAdSettingBinding>() {

    override fun getTopBarStyle(): TitleStyle = TitleStyle.TITLE_STYLE_ABOVE

    override fun getActivityTitle() = "广告位设置"

    override fun initView() {
        super.initView()

        // The screen opens in display mode, showing the stored id.
        refreshPage(false)

        binding.editBtn.debounceClick {
            binding.run {
                // The edit field's visibility is the only record of which mode the screen is in.
                if (adSlotEditView.visibility == View.VISIBLE) {
                    val text = adSlotEditView.editableText.toString()
                    // Empty or blank input is rejected with a toast and the screen stays in edit
                    // mode, so this screen never stores a blank id.
                    if (text.isNullEmptyOrBlank()) {
                        Toast.makeText(
                            this@LGAdSettingActivity,
                            "广告位id不能为空！",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // TTAdController reads this id each time it builds an ad slot, so the
                        // change applies to later loads.
                        Initializer.rewardVideoAdSlotId = text
                        refreshPage(false)
                    }
                } else {
                    refreshPage(true)
                }
            }
        }
    }

    private fun refreshPage(isEditMode: Boolean) {
        binding.run {
            if (isEditMode) {
                editBtn.text = "保存"
                adSlotEditView.visible()
                adSlotTextView.gone()
                adSlotEditView.setText(Initializer.rewardVideoAdSlotId)
                adSlotEditView.requestFocus()
                // Puts the cursor after the prefilled id, using 0 if the text is null.
                adSlotEditView.setSelection(adSlotEditView.text?.length ?: 0)
                KeyboardUtil.showSoftInput(adSlotEditView)
            } else {
                editBtn.text = "编辑"
                adSlotEditView.gone()
                adSlotTextView.visible()
                adSlotTextView.text = Initializer.rewardVideoAdSlotId
                KeyboardUtil.hideSoftInput(this@LGAdSettingActivity)
            }
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LGAdSettingActivity::class.java))
        }
    }
}
