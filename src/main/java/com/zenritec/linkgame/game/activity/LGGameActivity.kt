/*
 * Runs one level of the link game for the LGLevelBean passed in the intent. newGame sizes the time
 * bar, starts the shared LinkManager with this screen as its listener, and builds the board. Each
 * tap goes to LinkManager.select. A returned path is drawn, played as a sound and checked for a
 * cleared board; a cleared board saves the win and replaces this screen with the result screen.
 * Props, the fail dialog's retry and quit, and an ad reward for an empty prop all feed back into
 * the same board and counts. The timer pauses while the screen is covered, and only a pause made
 * that way is undone on return.
 */
package com.zenritec.linkgame.game.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.zenritec.linkgame.ad.PropRewardListener
import com.zenritec.linkgame.ad.TTAdController
import com.zenritec.linkgame.api.ILinkGame
import com.zenritec.linkgame.base.activity.BaseVBActivity
import com.zenritec.linkgame.base.event.AbstractDialogEvent
import com.zenritec.linkgame.base.extension.debounceClick
import com.zenritec.linkgame.databinding.LgLayoutActivityGameBinding
import com.zenritec.linkgame.game.Cell
import com.zenritec.linkgame.game.LinkManager
import com.zenritec.linkgame.game.event.LGGameFailEvent
import com.zenritec.linkgame.game.fragment.LGGameFailFragment
import com.zenritec.linkgame.game.fragment.LGPauseFragment
import com.zenritec.linkgame.level.LGLevelActivity
import com.zenritec.linkgame.repository.db.LGDatabaseManager
import com.zenritec.linkgame.repository.db.LGLevelBean
import com.zenritec.linkgame.repository.model.LGLevelMode
import com.zenritec.linkgame.repository.model.PropMode
import com.zenritec.linkgame.sound.SoundPlayUtil

/**
 * 游戏界面：棋盘、倒计时、暂停、道具
 */
class LGGameActivity : BaseVBActivity<LgLayoutActivityGameBinding>(), ILinkGame {

    companion object {

        private const val KEY_LEVEL_BEAN = "key_level_bean"

        /**
         * Outside an activity, such as an application context, Android requires
         * FLAG_ACTIVITY_NEW_TASK to start an activity, hence the check.
         */
        fun start(context: Context, level: LGLevelBean) {
            val intent = Intent(context, LGGameActivity::class.java)
            intent.putExtra(KEY_LEVEL_BEAN, level)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set only in initIntent; when the extra is missing, initIntent reports false and these stay
     * uninitialised.
     */
    private lateinit var level: LGLevelBean

    private lateinit var mode: LGLevelMode

    /**
     * A single shared instance, so the lifecycle methods below check isCurrent(this) before
     * touching its timer.
     */
    private val linkManager = LinkManager.getLinkManager()

    /**
     * Set when leaving the screen paused a running timer, so coming back runs it on again.
     */
    private var autoPaused = false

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
        binding.linkLevelText.text = "${mode.title} 第${level.index}关"
        binding.linkLayout.onTileClick = ::onTileClick
        binding.linkPause.debounceClick {
            // Only a running, unpaused game can be paused here, so a second tap while the pause
            // dialog is up does nothing.
            if (linkManager.isRunning && !linkManager.isPaused) {
                linkManager.pauseGame()
                LGPauseFragment.get(level).show(this)
            }
        }
        binding.propRefresh.debounceClick { useProp(PropMode.PROP_REFRESH) }
        binding.propBomb.debounceClick { useProp(PropMode.PROP_BOMB) }
        binding.propFight.debounceClick { useProp(PropMode.PROP_FIGHT) }
    }

    override fun initData() {
        // Shows 0 when no player row exists.
        binding.linkMoneyText.text = (LGDatabaseManager.getPlayer().firstOrNull()?.coin ?: 0).toString()
        showProps()
        newGame()
    }

    /**
     * A new board and the full time.
     */
    private fun newGame() {
        // Progress reported later through onTimeChanged is measured against this mode's full time.
        binding.timeShow.setMax(LinkManager.timeLimit(mode))
        linkManager.startGame(this, mode)
        binding.linkLayout.buildBoard()
    }

    override fun onTimeChanged(time: Float) {
        // Remaining time is truncated to whole units: 12.7 shows as 12. At 0 or below the fail
        // dialog opens, and its retry or quit returns through processDialogCallbackEvent.
        binding.timeShow.setProgress(time.toInt())
        if (time <= 0) {
            LGGameFailFragment.get(level).show(this)
        }
    }

    private fun onTileClick(cell: Cell) {
        // select returns a path only when this tap completes a link with the earlier selection.
        // Otherwise only the selection changes, and refresh shows that change.
        linkManager.select(cell)?.let { onLinked(it) }
        binding.linkLayout.refresh()
    }

    private fun onLinked(path: List<Cell>) {
        SoundPlayUtil.getInstance().playLinkSound()
        binding.linkLayout.showPath(path)
        // Checked after every link, including a bomb's, so the last pair removed by any means ends
        // the game.
        if (linkManager.isCleared()) {
            win()
        }
    }

    /**
     * Saves the result, then the result screen replaces the game.
     */
    private fun win() {
        // Stopped first so the timer cannot reach 0 and open the fail dialog while the win is
        // saved; stars is given the time left and the limit.
        linkManager.stopGame(this)
        val stars = LinkManager.stars(linkManager.timeLeft, linkManager.timeLimit)
        LinkManager.saveWin(level, stars, linkManager.timeUsed)
        LGGameSuccessActivity.start(
            this, level, stars, linkManager.score, linkManager.timeUsed, linkManager.maxBatter
        )
        // Finishing drops the game from the back stack, so going back from the result screen does
        // not return to a cleared board.
        finish()
    }

    private fun propCount(propMode: PropMode) = LGDatabaseManager.getPropNum(propMode.type)

    private fun showProps() {
        binding.propRefresh.setCount(propCount(PropMode.PROP_REFRESH))
        binding.propBomb.setCount(propCount(PropMode.PROP_BOMB))
        binding.propFight.setCount(propCount(PropMode.PROP_FIGHT))
    }

    /**
     * Uses one prop; a prop that finds nothing to do is not taken. With none left a reward video
     * can give one.
     */
    private fun useProp(propMode: PropMode) {
        // Props are ignored while the game is paused or no longer running.
        if (!linkManager.isRunning || linkManager.isPaused) return
        val num = propCount(propMode)
        // With none left, nothing is used; the confirm screen is started for a result, which
        // onActivityResult handles.
        if (num <= 0) {
            LGAdConfirmActivity.startForActivityResult(this, propMode)
            return
        }
        var path: List<Cell>? = null
        // refresh reports success directly, while bomb and fight report it as a non-null result.
        // Only the bomb's cells are kept as a path to draw.
        val used = when (propMode) {
            PropMode.PROP_REFRESH -> linkManager.refresh()
            PropMode.PROP_BOMB -> linkManager.bomb().also { path = it } != null
            PropMode.PROP_FIGHT -> linkManager.fight() != null
        }
        if (!used) {
            Toast.makeText(this, "没有可以相连的方块，试试刷新", Toast.LENGTH_SHORT).show()
            return
        }
        // The count is written only after the prop acted: 3 becomes 2, while a prop that found
        // nothing leaves 3.
        LGDatabaseManager.updateProps(propMode.type, num - 1)
        showProps()
        binding.linkLayout.refresh()
        // A bomb's pair goes through onLinked like a tapped link, so it plays the sound and can
        // win the game.
        path?.let { onLinked(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that confirmedProp does not turn into a PropMode is ignored.
        val propMode = LGAdConfirmActivity.confirmedProp(requestCode, resultCode, data) ?: return
        // showProps is the listener's callback, so the counts redraw with the granted prop.
        TTAdController.loadRewardVideoAd(this, PropRewardListener(this, propMode) { showProps() })
    }

    override fun processDialogCallbackEvent(dialogEvent: AbstractDialogEvent) {
        if (dialogEvent !is LGGameFailEvent) return
        when (dialogEvent.eventType) {
            LGGameFailEvent.EVENT_TYPE_RETRY -> {
                // The fail dialog only reports the choice; closing it is the game's part.
                supportFragmentManager.fragments.filterIsInstance<LGGameFailFragment>()
                    .forEach { it.dismiss() }
                newGame()
            }

            LGGameFailEvent.EVENT_TYPE_QUIT -> {
                // Back to this mode's level list; the game screen closes.
                LGLevelActivity.start(this, mode)
                finish()
            }
        }
    }

    /**
     * The timer stops while the game is covered (the reward video prompt, the app in the
     * background), so time does not run out unseen.
     */
    override fun onPause() {
        super.onPause()
        // A game the player already paused is left alone and autoPaused stays false, so returning
        // keeps it paused under the pause dialog.
        if (linkManager.isCurrent(this) && linkManager.isRunning && !linkManager.isPaused) {
            linkManager.pauseGame()
            autoPaused = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (autoPaused) {
            autoPaused = false
            // Calling pauseGame on a paused game is how the timer runs on here. The checks skip
            // the call when the game is no longer this screen's or no longer paused.
            if (linkManager.isCurrent(this) && linkManager.isPaused) {
                linkManager.pauseGame()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared game when this screen is destroyed, passing itself as the owner.
        linkManager.stopGame(this)
    }
}
