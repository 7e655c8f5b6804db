/*
 * Prompt dialog fragment configured entirely through its arguments Bundle. The Builder writes the
 * scene id, texts and cancel flags under the companion keys, and initArgument reads them back
 * before the view is set up. initView shows either a left/right button pair or a single button,
 * and hides the title when it is blank. Each click dismisses the dialog, calls an overridable
 * hook, then sends a CommonPromptDialogEvent with the button code and the scene id through
 * dialogEventViewModel.
 */
package com.zenritec.linkgame.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.zenritec.linkgame.base.dialog.event.CommonPromptDialogEvent
import com.zenritec.linkgame.base.extension.debounceClick
import com.zenritec.linkgame.base.extension.isNullEmptyOrBlank
import com.zenritec.linkgame.base.fragment.BaseVBDialogFragment
import com.zenritec.linkgame.databinding.LgLayoutDialogCommonPromptBinding

open class CommonPromptDialog : BaseVBDialogFragment<LgLayoutDialogCommonPromptBinding>() {

    /**
     * Copied from the Builder's sceneId and carried in every event, so a receiver can tell which
     * prompt a click came from.
     */
    private var mSceneId = 0

    private var mTitle: String = ""
    private var mContent: String = ""
    private var mLeftText: String = ""
    private var mRightText: String = ""
    private var mSingleText: String = ""
    /**
     * Both flags default to true when the arguments lack them; enableCancel and
     * cancelOnTouchOutside return them.
     */
    private var mCancelable = true
    private var mCancelTouchOutside = true

    override fun initArgument(): Boolean {
        arguments?.let { bundle ->
            mSceneId = bundle.getInt(KEY_DIALOG_SCENE, 0)
            // Bundle.getString with a default also returns "" when the key maps to null, which is
            // what the Builder stores for any text that was never set.
            mTitle = bundle.getString(KEY_DIALOG_TITLE, "")
            mContent = bundle.getString(KEY_DIALOG_CONTENT, "")
            mLeftText = bundle.getString(KEY_DIALOG_LEFT_BTN, "")
            mRightText = bundle.getString(KEY_DIALOG_RIGHT_BTN, "")
            mSingleText = bundle.getString(KEY_DIALOG_SINGLE_BTN, "")
            mCancelable = bundle.getBoolean(KEY_DIALOG_CANCELABLE, true)
            mCancelTouchOutside = bundle.getBoolean(KEY_DIALOG_CANCEL_TOUCH_OUTSIDE, true)
        }
        // The base check runs first. Even if it passes, blank or missing content makes the result
        // false. With no arguments at all, the content stays empty and the result is also false.
        return super.initArgument() && !isNullEmptyOrBlank(mContent)
    }

    override fun initView() {
        // Example: Builder(3).setContent("Quit?").setSingleBtnText("OK") gives no title, centered
        // content and only the single button, whose click sends CommonPromptDialogEvent(2, 3).
        if (isNullEmptyOrBlank(mTitle)) {
            binding.dialogTitle.visibility = View.GONE
            binding.dialogContent.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            binding.dialogTitle.visibility = View.VISIBLE
            binding.dialogTitle.text = mTitle
            binding.dialogContent.gravity = Gravity.START
        }
        if (isNullEmptyOrBlank(mContent)) {
            binding.dialogContent.visibility = View.GONE
        } else {
            binding.dialogContent.visibility = View.VISIBLE
            binding.dialogContent.text = mContent
        }
        // Any non-blank single text takes precedence, and the left and right texts are then
        // ignored.
        if (isNullEmptyOrBlank(mSingleText)) {
            binding.dialogSingleBtn.visibility = View.GONE
            binding.dialogLeftBtn.visibility = View.VISIBLE
            binding.dialogRightBtn.visibility = View.VISIBLE
            binding.dialogBtnDivider.visibility = View.VISIBLE
            // A blank left or right text leaves that button with the text the layout defines.
            if (!isNullEmptyOrBlank(mLeftText)) binding.dialogLeftBtn.text = mLeftText
            if (!isNullEmptyOrBlank(mRightText)) binding.dialogRightBtn.text = mRightText
        } else {
            binding.dialogLeftBtn.visibility = View.GONE
            binding.dialogRightBtn.visibility = View.GONE
            binding.dialogBtnDivider.visibility = View.GONE
            binding.dialogSingleBtn.visibility = View.VISIBLE
            if (!isNullEmptyOrBlank(mSingleText)) binding.dialogSingleBtn.text = mSingleText
        }
        // 事件类型：0 左按钮，1 右按钮，2 单按钮
        binding.dialogLeftBtn.debounceClick {
            // Dismiss is called before the hook and the event, so both run after the dialog has
            // been asked to close.
            dismiss()
            onLeftBtnClick()
            dialogEventViewModel.sendEvent(CommonPromptDialogEvent(0, mSceneId))
        }
        binding.dialogRightBtn.debounceClick {
            dismiss()
            onRightBtnClick()
            dialogEventViewModel.sendEvent(CommonPromptDialogEvent(1, mSceneId))
        }
        binding.dialogSingleBtn.debounceClick {
            dismiss()
            onSingleBtnClick()
            dialogEventViewModel.sendEvent(CommonPromptDialogEvent(2, mSceneId))
        }
    }

    override fun initData() {

    }

    override fun enableCancel(): Boolean {
        return mCancelable
    }

    override fun cancelOnTouchOutside(): Boolean = mCancelTouchOutside

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    open fun onLeftBtnClick() {

    }

    open fun onRightBtnClick() {

    }

    open fun onSingleBtnClick() {

    }

    /**
     * Texts that are never set stay null and are stored as null. Content must be set in practice,
     * because initArgument rejects blank content.
     */
    open class Builder(val sceneId: Int) {
        private var title: String? = null
        private var content: String? = null
        private var leftBtnText: String? = null
        private var rightBtnText: String? = null
        private var singleBtnText: String? = null
        private var isCancelable = true
        private var cancelTouchOutside = true

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun setLeftBtnText(leftBtnText: String?): Builder {
            this.leftBtnText = leftBtnText
            return this
        }

        fun setRightBtnText(rightBtnText: String?): Builder {
            this.rightBtnText = rightBtnText
            return this
        }

        fun setSingleBtnText(singleBtnText: String?): Builder {
            this.singleBtnText = singleBtnText
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCancelOnTouchOutside(cancelTouchOutside: Boolean): Builder {
            this.cancelTouchOutside = cancelTouchOutside
            return this
        }

        /**
         * Always creates a plain CommonPromptDialog. A subclass Builder can override this and pass
         * getDialogArguments to its own dialog type.
         */
        open fun build(): CommonPromptDialog {
            val dialog = CommonPromptDialog()
            dialog.arguments = getDialogArguments()
            return dialog
        }

        fun getDialogArguments(): Bundle {
            val bundle = Bundle()
            bundle.putInt(KEY_DIALOG_SCENE, sceneId)
            bundle.putString(KEY_DIALOG_TITLE, title)
            bundle.putString(KEY_DIALOG_CONTENT, content)
            bundle.putString(KEY_DIALOG_LEFT_BTN, leftBtnText)
            bundle.putString(KEY_DIALOG_RIGHT_BTN, rightBtnText)
            bundle.putString(KEY_DIALOG_SINGLE_BTN, singleBtnText)
            bundle.putBoolean(KEY_DIALOG_CANCELABLE, isCancelable)
            bundle.putBoolean(KEY_DIALOG_CANCEL_TOUCH_OUTSIDE, cancelTouchOutside)
            return bundle
        }
    }

    companion object {
        /**
         * getDialogArguments and initArgument share these keys; changing a key on only one side
         * leaves that value at its default.
         */
        private const val KEY_DIALOG_SCENE = "dialog_scene"
        private const val KEY_DIALOG_TITLE = "dialog_title"
        private const val KEY_DIALOG_CONTENT = "dialog_content"
        private const val KEY_DIALOG_LEFT_BTN = "dialog_left_btn"
        private const val KEY_DIALOG_RIGHT_BTN = "dialog_right_btn"
        private const val KEY_DIALOG_SINGLE_BTN = "dialog_single_btn"
        private const val KEY_DIALOG_CANCELABLE = "dialog_cancelable"
        private const val KEY_DIALOG_CANCEL_TOUCH_OUTSIDE = "dialog_cancel_touch_outside"
    }
}
