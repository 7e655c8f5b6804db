/*
 * Drives the ad-slot setting screen end to end in Robolectric. It checks that the current
 * reward-video slot id is shown, that the edit button switches between showing and editing, and
 * that a blank id is refused with a toast. It also checks that a saved id reaches the AdSlot of
 * the next reward video load.
 */
package com.zenritec.linkgame.ad

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.zenritec.linkgame.AppDriver
import com.zenritec.linkgame.config.AppConfig
import com.zenritec.linkgame.utils.Initializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdSettingTest {

    /**
     * Clears the database and the app's singletons, so the next test starts as a fresh process
     * would.
     */
    @After
    fun tearDown() = AppDriver.resetStaticState()

    @Test
    fun slotIdIsShownEditedSavedAndUsedForTheNextAdAndABlankOneIsRefused() {
        // Set before the start, so the launch runs with the protocol already granted.
        AppConfig.isProtocolGranted = true
        val driver = AppDriver().start()
        // Starts the setting screen by intent on top of the launcher activity.
        driver.start(Intent(driver.app, LGAdSettingActivity::class.java))
        val shown = driver.find("ad_slot_text_view") as TextView
        assertEquals(Initializer.rewardVideoAdSlotId, shown.text.toString())

        driver.tap("edit_btn")
        val edit = driver.find("ad_slot_edit_view") as EditText
        assertTrue(edit.isShown)
        // A single space counts as blank, so the screen stays in edit mode.
        edit.setText(" ")
        driver.tap("edit_btn")
        assertEquals("广告位id不能为空！", ShadowToast.getTextOfLatestToast())
        assertTrue(edit.isShown)

        edit.setText("946123")
        driver.tap("edit_btn")
        assertTrue(shown.isShown)
        assertEquals("946123", shown.text.toString())

        // the next reward video's AdSlot carries the saved id
        var loaded: TTRewardVideoAd? = null
        TTAdController.loadRewardVideoAd(driver.top()!!, object : AdLifeListener(driver.top() as Activity) {
            override fun onAdLoadSuccess(ad: TTRewardVideoAd) {
                loaded = ad
            }
        })
        // Lets the main looper run, so the load callback delivers the ad before it is inspected.
        driver.settle(500)
        // The saved id is read by reflection from the loaded ad's adSlot field.
        val slot = TTRewardVideoAd::class.java.getDeclaredField("adSlot").apply { isAccessible = true }.get(loaded) as AdSlot
        assertEquals("946123", slot.codeId)
    }
}
