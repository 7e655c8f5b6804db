/*
 * Checks the first-launch flow from AppDriver's start. The splash shows a welcome text linking the
 * user agreement and privacy policy. Consent records the grant, starts the ad SDK and then opens
 * the main screen, cancel closes the app, and a later launch with the grant skips the welcome.
 */
package com.zenritec.linkgame.startup

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.zenritec.linkgame.AppDriver
import com.zenritec.linkgame.LGApplication
import com.zenritec.linkgame.R
import com.zenritec.linkgame.config.AppConfig
import com.zenritec.linkgame.main.LGMainActivity
import com.zenritec.linkgame.web.CommonWebViewActivity
import com.zenritec.linkgame.ad.TTAdController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @After
    fun tearDown() = AppDriver.resetStaticState()

    @Test
    fun firstLaunchShowsWelcomeAndConsentOpensMainScreenAfterDelay() {
        val driver = AppDriver().start()
        assertTrue(driver.app is LGApplication)
        assertTrue(driver.top() is LGSplashActivity)
        assertTrue(driver.texts().any { it.contains("《用户协议》") && it.contains("《隐私政策》") })
        assertFalse(AppConfig.isProtocolGranted)

        driver.find("btn_consent").performClick()
        // After settle(1000) the splash is still on top, and after 600 more the main screen is, so
        // the switch comes between those two marks.
        driver.settle(1000)
        assertTrue(AppConfig.isProtocolGranted)
        // the formal initialisation started the ad SDK
        assertTrue(TTAdController::class.java.getDeclaredField("sInit").apply { isAccessible = true }.getBoolean(null))
        assertTrue(driver.top() is LGSplashActivity)
        driver.settle(600)
        assertTrue(driver.top() is LGMainActivity)
    }

    @Test
    fun welcomeLinksOpenTheirDocuments() {
        val driver = AppDriver().start()
        val content = driver.find("lg_app_welcome_content") as TextView
        val text = content.text as Spanned
        // There must be exactly two clickable spans, each covering its document's name, and that
        // name maps to the asset page the link must load.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        val pages = mapOf("用户协议" to "useragreement.html", "隐私政策" to "privacypolicy.html")
        for (link in links) {
            val name = text.substring(text.getSpanStart(link), text.getSpanEnd(link))
            // Each click opens CommonWebViewActivity, which shows the name and loads the page from
            // the app's assets; it is finished before the next link.
            link.onClick(content)
            driver.settle(500)
            val page = driver.top() as CommonWebViewActivity
            assertTrue(driver.texts().contains(name))
            val webView = page.findViewById<WebView>(R.id.web_view)
            assertEquals("file:///android_asset/" + pages[name], shadowOf(webView).lastLoadedUrl)
            page.finish()
            driver.settle(100)
        }
    }

    @Test
    fun cancelClosesTheSplash() {
        val driver = AppDriver().start()
        driver.tap("btn_cancel")
        assertNull(driver.top())
        assertFalse(AppConfig.isProtocolGranted)
    }

    @Test
    fun laterLaunchSkipsTheWelcome() {
        // A grant recorded before start, as after an earlier consent, sends the app straight to
        // LGMainActivity.
        AppConfig.isProtocolGranted = true
        val driver = AppDriver().start()
        assertTrue(driver.top() is LGMainActivity)
    }
}
