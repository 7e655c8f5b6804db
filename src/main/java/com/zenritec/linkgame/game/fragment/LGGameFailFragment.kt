/*
 * Shows a centered game-failed dialog that touches outside and cancelling cannot close, so it is
 * left only through its two buttons. Each button posts an LGGameFailEvent with the retry or quit
 * type to the shared dialog event view model, and the receiver of that event decides what happens
 * next.
 */
package com.zenritec.linkgame.game.fragment

import android.os.Bundle
import android.view.Gravity
import com.zenritec.linkgame.base.extension.debounceClick
import com.zenritec.linkgame.base.fragment.BaseVBDialogFragment
import com.zenritec.linkgame.databinding.LgLayoutViewGameFailedBinding
import com.zenritec.linkgame.game.event.LGGameFailEvent
import com.zenritec.linkgame.repository.db.LGLevelBean

/**
 * 游戏失败界面
 */
class LGGameFailFragment : BaseVBDialogFragment<LgLayoutViewGameFailedBinding>() {

    companion object {

        private const val KEY_LEVEL_BEAN = "key_level_bean"

        /**
         * Packs the level into the arguments bundle under KEY_LEVEL_BEAN, where initArgument reads
         * it back.
         */
        fun get(levelBean: LGLevelBean) = LGGameFailFragment()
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
        // Setup is reported as failed when the level argument is missing, on top of the base class
        // check.
        return super.initArgument() && level != null
    }

    override fun initView() {
        binding.run {
            retryBtn.debounceClick {
                dialogEventViewModel.sendEvent(LGGameFailEvent(LGGameFailEvent.EVENT_TYPE_RETRY))
            }
            quitBtn.debounceClick {
                dialogEventViewModel.sendEvent(LGGameFailEvent(LGGameFailEvent.EVENT_TYPE_QUIT))
            }
        }
    }

    override fun initData() {}

    override fun getGravity() = Gravity.CENTER

    override fun cancelOnTouchOutside() = false

    override fun enableCancel() = false

}
