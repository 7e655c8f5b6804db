/*
 * Tests the common prompt dialog against a bare host activity of the app's base class. Each button
 * closes the dialog and sends the host an event that carries the button's type and the builder's
 * scene id. Buttons that are not used, and an absent title, are hidden. Content that is only
 * whitespace stops the dialog from showing, and the cancel settings reach the dialog. Each show
 * idles the main looper so that posted work finishes before the checks.
 */
package com.zenritec.linkgame.base

import android.view.View
import com.zenritec.linkgame.base.activity.BaseVBActivity
import com.zenritec.linkgame.base.dialog.CommonPromptDialog
import com.zenritec.linkgame.base.dialog.event.CommonPromptDialogEvent
import com.zenritec.linkgame.base.event.AbstractDialogEvent
import com.zenritec.linkgame.databinding.LgLayoutActivityMainBinding
import com.zenritec.linkgame.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CommonPromptDialogTest {

    /** An activity of the app's own kind that records what reaches processDialogCallbackEvent. */
    class HostActivity : BaseVBActivity<LgLayoutActivityMainBinding>() {
        /**
         * Every event the dialog delivers, kept in order; the tests read the last one.
         */
        val events = mutableListOf<AbstractDialogEvent>()
        override fun processDialogCallbackEvent(dialogEvent: AbstractDialogEvent) {
            events += dialogEvent
        }
    }

    /**
     * Created, started and resumed for each test instance, so dialogs have a live activity to
     * attach to.
     */
    private val host = Robolectric.setupActivity(HostActivity::class.java)

    private fun show(builder: CommonPromptDialog.Builder) {
        builder.build().show(host)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Looks up the id by name and searches only the most recently shown dialog, so each call must
     * follow the show it refers to.
     */
    private fun view(name: String): View {
        val id = host.resources.getIdentifier(name, "id", host.packageName)
        return ShadowDialog.getLatestDialog().findViewById(id)
    }

    @After
    fun tearDown() = AppDriver.resetStaticState()

    @Test
    fun eachButtonReportsItsTypeAndSceneToTheActivity() {
        // The left button reports type 0 and the right button type 1. A fresh dialog is built for
        // each, since the click closes it.
        for ((button, type) in listOf("dialogLeftBtn" to 0, "dialogRightBtn" to 1)) {
            show(CommonPromptDialog.Builder(7).setTitle("标题").setContent("内容")
                .setLeftBtnText("否").setRightBtnText("是"))
            assertEquals(View.GONE, view("dialogSingleBtn").visibility)
            view(button).performClick()
            ShadowLooper.idleMainLooper()
            val event = host.events.last() as CommonPromptDialogEvent
            assertEquals(type, event.eventType)
            assertEquals(7, event.sceneId)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
        // With only a single button and no title, the pair buttons and the title are hidden, and
        // the single button reports type 2 with scene 9.
        show(CommonPromptDialog.Builder(9).setContent("内容").setSingleBtnText("知道了"))
        assertEquals(View.GONE, view("dialogLeftBtn").visibility)
        assertEquals(View.GONE, view("dialogTitle").visibility)
        view("dialogSingleBtn").performClick()
        ShadowLooper.idleMainLooper()
        val single = host.events.last() as CommonPromptDialogEvent
        assertEquals(2 to 9, single.eventType to single.sceneId)
    }

    @Test
    fun blankContentRefusesToShow() {
        show(CommonPromptDialog.Builder(1).setTitle("标题").setContent("  "))
        // Whitespace-only content counts as blank, so no shown dialog is left showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun outsideTouchAndCancelSettingsHold() {
        show(CommonPromptDialog.Builder(1).setContent("内容").setCancelOnTouchOutside(false).setCancelable(false))
        val dialog = ShadowDialog.getLatestDialog()
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        assertFalse(shadowOf(dialog).isCancelable)
        // A builder without the cancel calls leaves outside touches able to cancel the dialog.
        show(CommonPromptDialog.Builder(2).setContent("内容"))
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelableOnTouchOutside)
    }
}
