/*
 * Checks the main screen, level lists, settings and music by driving the app with AppDriver on
 * Robolectric. setUp records the consent grant before start, so the app opens on LGMainActivity
 * without the welcome.
 */
package com.zenritec.linkgame.main

import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import cn.m4399.operate.AdGame
import com.zenritec.linkgame.AppDriver
import com.zenritec.linkgame.R
import com.zenritec.linkgame.config.AppConfig
import com.zenritec.linkgame.game.activity.LGGameActivity
import com.zenritec.linkgame.level.LGLevelActivity
import com.zenritec.linkgame.repository.db.LGLevelBean
import com.zenritec.linkgame.repository.model.LGLevelMode
import com.zenritec.linkgame.sound.BackgroundMusicManager
import com.zenritec.linkgame.sound.SoundPlayUtil
import com.zenritec.linkgame.utils.ImmersionBarUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Main screen, level list, settings and music, each from the app's own start. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        AppConfig.isProtocolGranted = true
        driver = AppDriver().start()
    }

    @After
    fun tearDown() = AppDriver.resetStaticState()

    @Test
    fun mainScreenPlaysMusicInitialisesSdkAndOpensEachModesLevelList() {
        assertTrue(driver.top() is LGMainActivity)
        assertTrue(BackgroundMusicManager.getInstance().isBackgroundMusicPlaying)
        // AdGame.init stores its config in the private static sConfig, which is read here by
        // reflection, so a non-null value shows the main screen ran that init.
        assertNotNull(AdGame::class.java.getDeclaredField("sConfig").apply { isAccessible = true }.get(null))
        val buttons = mapOf(
            "main_mode_easy" to LGLevelMode.LEVEL_MODE_EASY,
            "main_mode_normal" to LGLevelMode.LEVEL_MODE_NORMAL,
            "main_mode_hard" to LGLevelMode.LEVEL_MODE_HARD
        )
        // Each button must open LGLevelActivity with its mode as the serializable extra and only
        // levels of that mode's value. pager_back then returns to the main screen before the next
        // button is tried.
        for ((id, mode) in buttons) {
            driver.tap(id)
            val list = driver.top() as LGLevelActivity
            assertEquals(mode, list.intent.getSerializableExtra(LGLevelActivity.KEY_LEVEL_MODE))
            assertTrue(list.levels!!.all { it.mode == mode.value })
            driver.tap("pager_back")
            assertTrue(driver.top() is LGMainActivity)
        }
    }

    @Test
    fun levelListPagesLocksAndStartsOpenLevels() {
        driver.tap("main_mode_normal")
        val root = driver.find("level_root") as RelativeLayout
        // Normal mode's first page has 20 cells under level_root and the pager reads 1/2, so the
        // mode spans two pages; pager_down is disabled on the last page.
        assertEquals(20, root.childCount)
        val pagerText = driver.find("pager_text") as TextView
        assertEquals("1/2", pagerText.text.toString())
        driver.tap("pager_down")
        assertEquals("2/2", pagerText.text.toString())
        assertFalse(driver.find("pager_down").isEnabled)
        driver.tap("pager_up")
        assertEquals("1/2", pagerText.text.toString())

        // Child 1 is locked: tapping it toasts that the level can't be entered and leaves the list
        // on top, while child 0 opens the game.
        root.getChildAt(1).performClick()
        driver.settle(500)
        assertEquals("当前关卡不可进入", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.top() is LGLevelActivity)

        root.getChildAt(0).performClick()
        driver.settle(500)
        val game = driver.top() as LGGameActivity
        // The game gets the chosen LGLevelBean as the key_level_bean parcelable: level 1 of normal
        // mode.
        val level = game.intent.getParcelableExtra<LGLevelBean>("key_level_bean")!!
        assertEquals(1, level.index)
        assertEquals(LGLevelMode.LEVEL_MODE_NORMAL.value, level.mode)
    }

    @Test
    fun settingsChangeBothVolumesAndARestartKeepsThem() {
        driver.tap("main_setting")
        val music = driver.find("seek_bar_music") as SeekBar
        val effect = driver.find("seek_bar_effect") as SeekBar
        // The bars start at 50 and map by progress / 100, so 20 and 80 give volumes 0.2 and 0.8
        // right after the change, before the dialog closes.
        assertEquals(50, music.progress)
        music.progress = 20
        effect.progress = 80
        assertEquals(0.2f, BackgroundMusicManager.getInstance().backgroundVolume, 0.001f)
        assertEquals(0.8f, SoundPlayUtil.getInstance().voice, 0.001f)
        driver.tap("setting_finish")
        assertTrue(driver.showingDialogs().isEmpty())

        // Clearing static state and starting a fresh app still shows 20 and 80, so the volumes
        // outlive both.
        AppDriver.resetStaticState()
        val restarted = AppDriver().start()
        restarted.tap("main_setting")
        assertEquals(20, (restarted.find("seek_bar_music") as SeekBar).progress)
        assertEquals(80, (restarted.find("seek_bar_effect") as SeekBar).progress)
    }

    @Test
    fun musicPausesOnlyWhenTheWholeAppLeavesTheScreen() {
        driver.tap("main_mode_easy")
        // moving between the app's own screens keeps the music
        assertTrue(BackgroundMusicManager.getInstance().isBackgroundMusicPlaying)
        // Only sending the whole app to the background pauses the music, and coming back resumes
        // it.
        driver.background()
        assertFalse(BackgroundMusicManager.getInstance().isBackgroundMusicPlaying)
        driver.foreground()
        assertTrue(BackgroundMusicManager.getInstance().isBackgroundMusicPlaying)
    }

    @Test
    fun statusBarFormThatFitsSystemWindowsLaysTheScreenBelowTheBar() {
        val main = driver.top()!!
        val content = main.findViewById<View>(android.R.id.content)
        // Each round resets the bar first. With fits true the content view must get top padding,
        // and with false none, so after the true round, reset and the false call must leave no
        // padding.
        for (fits in listOf(true, false)) {
            ImmersionBarUtils.reset(main)
            ImmersionBarUtils.setStatusBar(main, false, fits, R.color.lg_color_black, false)
            assertEquals(fits, content.paddingTop > 0)
        }
    }
}
