/*
 * Main menu screen of the link game. Before the base class reads the intent, it sets up an SDK for
 * portrait play. Each debounced button opens either the level list for one difficulty mode or the
 * settings or store dialog, and looping background music starts if none is playing. When the
 * ad-confirmation activity returns a confirmed prop, a reward video is loaded, and its listener
 * refreshes the store dialog if that dialog is still showing.
 */
package com.zenritec.linkgame.main

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import cn.m4399.operate.AdGame
import cn.m4399.operate.OperateConfig

import com.zenritec.linkgame.R
import com.zenritec.linkgame.ad.PropRewardListener
import com.zenritec.linkgame.ad.TTAdController
import com.zenritec.linkgame.base.activity.BaseVBActivity
import com.zenritec.linkgame.base.extension.debounceClick
import com.zenritec.linkgame.databinding.LgLayoutActivityMainBinding
import com.zenritec.linkgame.game.activity.LGAdConfirmActivity
import com.zenritec.linkgame.game.fragment.LGHelpFragment
import com.zenritec.linkgame.game.fragment.LGSettingFragment
import com.zenritec.linkgame.game.fragment.LGStoreFragment
import com.zenritec.linkgame.level.LGLevelActivity
import com.zenritec.linkgame.repository.model.LGLevelMode
import com.zenritec.linkgame.sound.BackgroundMusicManager
import com.zenritec.linkgame.utils.LGLog

class LGMainActivity : BaseVBActivity<LgLayoutActivityMainBinding>() {

    override fun getStatusBarStyle(): BaseVBActivity.StatusBarStyle =
        BaseVBActivity.StatusBarStyle.STATUS_BAR_FLOAT

    override fun initIntent(savedInstanceState: Bundle?): Boolean {
        // The SDK setup comes before the base class's intent handling, whose result is returned
        // unchanged.
        initAntiAddictionSDK()

        return super.initIntent(savedInstanceState)
    }

    override fun initView() {

        // 简单模式
        binding.mainModeEasy.debounceClick {
            enterGameLevelList(LGLevelMode.LEVEL_MODE_EASY)
        }
        // 普通模式
        binding.mainModeNormal.debounceClick {
            enterGameLevelList(LGLevelMode.LEVEL_MODE_NORMAL)
        }
        // 困难模式
        binding.mainModeHard.debounceClick {
            enterGameLevelList(LGLevelMode.LEVEL_MODE_HARD)
        }
        // 设置
        binding.mainSetting.debounceClick {
            enterSettingPage()
        }
        // 商店
        binding.mainStore.debounceClick {
            enterStorePage()
        }
        // 开始播放背景音乐
        playMusic()
    }

    /**
     * The playing check keeps a return to this screen from restarting the track. The else branch
     * gives the expression body a value in both cases.
     */
    private fun playMusic() =
        if (BackgroundMusicManager.getInstance().isBackgroundMusicPlaying().not()) {
            BackgroundMusicManager.getInstance()
                .playBackgroundMusic(R.raw.game_background_music, true)
        } else Unit

    /**
     * 进入各个等级列表页面
     */
    private fun enterGameLevelList(mode: LGLevelMode) {
        LGLog.d(TAG, "点击等级按钮: ${mode.title}")
        // The chosen mode is passed to the level screen, which lists only that mode's levels.
        LGLevelActivity.start(this, mode)
    }

    /**
     * 进入设置页
     */
    private fun enterSettingPage() {
        LGSettingFragment().show(this)
    }

    /**
     * 进入帮助页
     */
    private fun enterHelpPage() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.root_main, LGHelpFragment(), "help")
            .commit()
    }

    /**
     * 进入商店页
     */
    private fun enterStorePage() {
        LGStoreFragment().show(this)
    }

    /**
     * The store's reward-video button confirmed: play the video, and a valid reward shows its new
     * count in the store if it is still open. Cancel returns RESULT_CANCELED and changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // confirmedProp gives null for any other request or for a cancel, so nothing is played
        // then.
        val propMode = LGAdConfirmActivity.confirmedProp(requestCode, resultCode, data) ?: return
        TTAdController.loadRewardVideoAd(this, PropRewardListener(this, propMode) {
            // BaseVBDialogFragment.show tags a dialog with its class name.
            (supportFragmentManager.findFragmentByTag(LGStoreFragment::class.java.name) as? LGStoreFragment)?.refresh()
        })
    }

    private var mBroadcastReceiver: BroadcastReceiver? = null

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is unregistered only when one was set.
        mBroadcastReceiver?.let {
            unregisterReceiver(it)
        }
    }

    private fun initAntiAddictionSDK() {
        // The builder fixes portrait orientation and turns off debug output, excess support and
        // notch compatibility.
        val config = OperateConfig.Builder(this)
            .setGameKey("139351")
            .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSupportExcess(false)
            .setDebugEnabled(false)
            .compatNotch(false)
            .build()
        AdGame.init(this, config) { }
    }
}
