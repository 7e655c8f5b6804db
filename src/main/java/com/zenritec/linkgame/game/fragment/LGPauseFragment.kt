/*
 * Shows a centered pause dialog for a level passed in its arguments, closable only through its
 * buttons. Resume calls LinkManager's pauseGame and then dismisses the dialog. Quit opens
 * LGLevelActivity in the level's mode and then dismisses the dialog. The root view consumes every
 * touch, so taps on the dialog's empty areas are swallowed.
 */
package com.zenritec.linkgame.game.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.zenritec.linkgame.base.extension.debounceClick
import com.zenritec.linkgame.base.fragment.BaseVBDialogFragment
import com.zenritec.linkgame.databinding.LgLayoutViewGamePausedBinding
import com.zenritec.linkgame.game.LinkManager
import com.zenritec.linkgame.level.LGLevelActivity
import com.zenritec.linkgame.repository.db.LGLevelBean
import com.zenritec.linkgame.repository.model.LGLevelMode

/**
 * 游戏暂停界面
 */
class LGPauseFragment : BaseVBDialogFragment<LgLayoutViewGamePausedBinding>() {

    companion object {

        private const val KEY_LEVEL_BEAN = "key_level_bean"

        fun get(levelBean: LGLevelBean) = LGPauseFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_LEVEL_BEAN, levelBean)
                }
            }

    }

    var level: LGLevelBean? = null

    override fun initArgument(): Boolean {
        arguments?.let {
            level = it.getParcelable(KEY_LEVEL_BEAN)
        }
        // Setup is reported as failed when no level was passed, since the quit handler asserts
        // level is non-null.
        return super.initArgument() && level != null
    }

    override fun initView() {
        binding.run {
            root.setOnTouchListener(::blockTouchEvent)
            resumeBtn.debounceClick {
                LinkManager.getLinkManager().pauseGame()
                dismiss()
            }
            quitBtn.debounceClick {
                // When the fragment has no activity, the level screen is skipped and only dismiss
                // runs.
                activity?.let {
                    LGLevelActivity.start(it, LGLevelMode.from(level!!.mode))
                }
                dismiss()
            }
        }
    }

    /**
     * Always returns true, marking each touch on the root as handled.
     */
    private fun blockTouchEvent(v: View, event: MotionEvent) = true

    override fun initData() {}

    override fun getGravity() = Gravity.CENTER

    override fun cancelOnTouchOutside() = false

    override fun enableCancel() = false

}
