/*
 * Shows the levels of one mode as a paged grid of icons, where each page holds up to 16 levels and
 * pages sit side by side. The mode arrives as an intent extra, and initIntent loads that mode's
 * levels from the database. initView wires the buttons and calls initLevel, which adds one icon
 * per level. Direct touch scrolling is disabled, so scrollLevelsOfDirection is the only way to
 * move between pages. It keeps offset, pageNum and the page label in step with each other.
 */
package com.zenritec.linkgame.level

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import android.widget.Toast
import com.zenritec.linkgame.base.activity.BaseVBActivity
import com.zenritec.linkgame.base.extension.debounceClick
import com.zenritec.linkgame.databinding.LgActivityLevelLayoutBinding
import com.zenritec.linkgame.game.activity.LGGameActivity
import com.zenritec.linkgame.main.LGMainActivity
import com.zenritec.linkgame.repository.db.LGDatabaseManager
import com.zenritec.linkgame.repository.db.LGLevelBean
import com.zenritec.linkgame.repository.model.LGLevelMode
import com.zenritec.linkgame.repository.model.LevelState
import com.zenritec.linkgame.utils.ScreenUtil
import com.zenritec.linkgame.utils.SizeUtil
import com.zenritec.linkgame.utils.ImmersionBarUtils
import com.zenritec.linkgame.view.LGImageView

class LGLevelActivity : BaseVBActivity<LgActivityLevelLayoutBinding>() {

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.STATUS_BAR_FLOAT
    }

    companion object {

        const val KEY_LEVEL_MODE = "key_level_mode"

        /**
         * Adds NEW_TASK and CLEAR_TOP for every caller context except LGMainActivity.
         */
        fun start(context: Context, mode: LGLevelMode) {
            val intent = Intent(context, LGLevelActivity::class.java)
            intent.putExtra(KEY_LEVEL_MODE, mode)
            if (context !is LGMainActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }


    private var mode: LGLevelMode? = null
    var levels: List<LGLevelBean>? = null
    /**
     * offset is the pager's horizontal scroll in pixels and moves in whole screenWidth steps,
     * while pageNum is the zero-based index of the last page.
     */
    private var offset = 0
    private var pageNum = 0
    private var screenWidth = 0

    override fun initIntent(savedInstanceState: Bundle?): Boolean {
        intent?.let {
            it.extras?.let { extras ->
                mode = extras.getSerializable(KEY_LEVEL_MODE) as LGLevelMode?
                mode?.let { levelMode ->
                    levels = LGDatabaseManager.getLevels(levelMode.value)
                }
                Log.d(TAG, "mode=$mode")
                levels?.let {
                    if (it.isNotEmpty()) {
                        for (level in it) {
                            Log.d(TAG, level.toString())
                        }
                    }
                }
            }
        }
        // Returns true only if the base check passes, a mode was found, and at least one level was
        // loaded; a null list counts as empty.
        return super.initIntent(savedInstanceState) && mode != null && (levels?.isNotEmpty() ?: false)
    }

    override fun initView() {
        screenWidth = ScreenUtil.getScreenWidth(applicationContext)
        // Swallow touches so the pager only moves through the up/down buttons
        binding.levelPager.setOnTouchListener { _, _ -> true }
        binding.pagerBack.debounceClick { finish() }
        binding.pagerUp.debounceClick {
            scrollLevelsOfDirection(-1)
        }
        binding.pagerDown.debounceClick {
            scrollLevelsOfDirection(1)
        }
        initLevel()
    }

    private fun initLevel() {
        // Adding the icons is deferred through post onto levelRoot's message queue.
        binding.levelRoot.post {
            levels!!.let {
                // 16 levels per page, laid out as a 4x4 grid; pages sit side by side horizontally
                for (position in 0 until it.size) {
                    // After the loop, pageNum holds the last page's index; for example, 20 levels
                    // give position 19, so pageNum is 1.
                    pageNum = position / 16
                    // This label is rewritten on every pass, so it ends as "1/" followed by the
                    // page count.
                    binding.pagerText.text = ("1/" + (pageNum + 1))
                    // Each page is four columns by four rows; for example, position 21 is slot 5
                    // on its page, which puts it in column 1, row 1.
                    val leftIndex = position % 16 % 4
                    val topIndex = position % 16 / 4
                    // Splits the width left over by four 60dp icons into five equal gaps; for
                    // example, 1080px wide with 180px icons leaves 360px, so each gap is 72px.
                    val imgMargin = (screenWidth - SizeUtil.dpToPx(60) * 4) / 5
                    val imageView = LGImageView(
                        applicationContext,
                        LevelState.getState(it[position].state!!)
                    )
                    // The id doubles as the index into levels, which the click handler relies on.
                    imageView.id = position
                    val layoutParams = RelativeLayout.LayoutParams(
                        SizeUtil.dpToPx(60),
                        SizeUtil.dpToPx(60)
                    )
                    // The screenWidth * pageNum term moves the icon onto its own page.
                    layoutParams.leftMargin =
                            screenWidth * pageNum + imgMargin + (SizeUtil.dpToPx(60) + imgMargin) * leftIndex
                    layoutParams.topMargin =
                            ImmersionBarUtils.getStatusBarHeight(applicationContext) + SizeUtil.dpToPx(30) + imgMargin + (SizeUtil.dpToPx(
                        60
                    ) + imgMargin) * topIndex
                    // This extra margin on the last icon extends the scrollable width past it.
                    if (position == it.size - 1) {
                        layoutParams.rightMargin = imgMargin
                    }
                    binding.levelRoot.addView(imageView, layoutParams)
                    imageView.debounceClick { v ->
                        Log.d("Constant", "关卡" + v.id)
                        // Locked levels only show a toast, and every other state opens the game
                        // for that level.
                        if (LevelState.getState(levels!![v.id].state!!) == LevelState.LEVEL_STATE_NO) {
                            Toast.makeText(this@LGLevelActivity, "当前关卡不可进入", Toast.LENGTH_SHORT).show()
                        } else {
                            LGGameActivity.start(this@LGLevelActivity, levels!![v.id])
                        }
                    }
                }
            }
        }
    }

    private fun jumpToLinkActivity(level: LGLevelBean) {

    }

    private fun scrollLevelsOfDirection(direction: Int): Boolean {
        // Returns false without scrolling when already on the last page going down, or on the
        // first page going up.
        if (direction == 1 && offset == pageNum * screenWidth || direction == -1 && offset == 0) {
            return false
        }
        // Disables a button when this step reaches the end in its direction; for example, with
        // pageNum 2 and width 1080, moving down from offset 1080 lands on 2160, the last page.
        if (direction == 1 && offset == screenWidth * (pageNum - 1)) {
            binding.pagerDown.isEnabled = false
            binding.pagerUp.isEnabled = true
        } else if (direction == -1 && offset == screenWidth) {
            binding.pagerUp.isEnabled = false
            binding.pagerDown.isEnabled = true
        } else {
            binding.pagerUp.isEnabled = true
            binding.pagerDown.isEnabled = true
        }
        binding.levelPager.smoothScrollTo(offset + direction * screenWidth, 0)
        offset = offset + direction * screenWidth
        // For example, offset 2160 with width 1080 and pageNum 2 shows "3/3".
        binding.pagerText.text = (offset / screenWidth + 1).toString() + "/" + (pageNum + 1).toString()
        return true
    }
}
