/*
 * Shows the outcome of a won level from the values the game screen puts in the intent, and offers
 * three ways on: the level list, the next level, or the same level again. Each button starts its
 * target and then finishes this screen, so the result screen never stays in the back stack.
 */
package com.zenritec.linkgame.game.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenritec.linkgame.R
import com.zenritec.linkgame.base.activity.BaseVBActivity
import com.zenritec.linkgame.base.extension.debounceClick
import com.zenritec.linkgame.databinding.LgLayoutActivityGameSuccessBinding
import com.zenritec.linkgame.game.LinkManager
import com.zenritec.linkgame.level.LGLevelActivity
import com.zenritec.linkgame.repository.db.LGLevelBean
import com.zenritec.linkgame.repository.model.LGLevelMode

/**
 * 过关界面：星级、得分、用时、连击，以及返回、下一关、重玩
 */
class LGGameSuccessActivity : BaseVBActivity<LgLayoutActivityGameSuccessBinding>() {

    companion object {

        const val KEY_LEVEL_BEAN = "key_level_bean"
        const val KEY_STARS = "key_stars"
        const val KEY_SCORE = "key_score"
        const val KEY_TIME_USED = "key_time_used"
        const val KEY_BATTER = "key_batter"

        /**
         * level is the level as saved after the win.
         */
        fun start(context: Context, level: LGLevelBean, stars: Int, score: Int, timeUsed: Int, batter: Int) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so callers pass an activity context, as
            // LGGameActivity.win does.
            context.startActivity(Intent(context, LGGameSuccessActivity::class.java).apply {
                putExtra(KEY_LEVEL_BEAN, level)
                putExtra(KEY_STARS, stars)
                putExtra(KEY_SCORE, score)
                putExtra(KEY_TIME_USED, timeUsed)
                putExtra(KEY_BATTER, batter)
            })
        }
    }

    private lateinit var level: LGLevelBean

    private lateinit var mode: LGLevelMode

    override fun initIntent(savedInstanceState: Bundle?): Boolean {
        val bean: LGLevelBean? = intent?.getParcelableExtra(KEY_LEVEL_BEAN)
        bean?.let {
            level = it
            mode = LGLevelMode.from(it.mode)
        }
        // False whenever the level bean is absent, even if the base class accepted the intent.
        return super.initIntent(savedInstanceState) && bean != null
    }

    override fun initView() {
        binding.run {
            levelText.text = "${mode.title} 第${level.index}关"
            // A missing extra shows as 0.
            scoreText.text = "得分：${intent.getIntExtra(KEY_SCORE, 0)}"
            timeText.text = "用时：${intent.getIntExtra(KEY_TIME_USED, 0)}秒"
            batterText.text = "最高连击：${intent.getIntExtra(KEY_BATTER, 0)}"
            val stars = intent.getIntExtra(KEY_STARS, 0)
            // Star i is lit when i < stars: with stars = 2, left and middle are on and right is
            // off. Any value of 3 or more lights all three, and 0 lights none.
            listOf(starLeft, starMiddle, starRight).forEachIndexed { i, star ->
                star.setImageResource(if (i < stars) R.drawable.lg_star_on else R.drawable.lg_star_off)
            }
            btnMenu.debounceClick {
                LGLevelActivity.start(this@LGGameSuccessActivity, mode)
                finish()
            }
            btnNext.debounceClick {
                // After the mode's last level there is no next one: back to the level list.
                val next = LinkManager.nextLevel(level)
                // nextLevel returns null after the mode's last level, which sends the player to
                // this mode's list instead.
                if (next != null) {
                    LGGameActivity.start(this@LGGameSuccessActivity, next)
                } else {
                    LGLevelActivity.start(this@LGGameSuccessActivity, mode)
                }
                finish()
            }
            btnRefresh.debounceClick {
                // Replays the bean received here, the level as saved after the win.
                LGGameActivity.start(this@LGGameSuccessActivity, level)
                finish()
            }
        }
    }
}
