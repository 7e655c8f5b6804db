/*
 * Checks the prop store opened from the main screen: its display, buying props with coins, and
 * getting one from a reward video. Each result is compared in both the open store's views and
 * LGDatabaseManager. openStore writes the coins to the first player row, records consent, starts
 * the app and then opens the store. shown lists the coin text followed by each prop's NumberOfItem
 * count. Without updates every prop count is 1, as the expected lists assume.
 */
package com.zenritec.linkgame.store

import android.os.Bundle
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zenritec.linkgame.AppDriver
import com.zenritec.linkgame.ad.AdLoadListener
import com.zenritec.linkgame.ad.PropRewardListener
import com.zenritec.linkgame.config.AppConfig
import com.zenritec.linkgame.game.activity.LGAdConfirmActivity
import com.zenritec.linkgame.main.LGMainActivity
import com.zenritec.linkgame.repository.db.LGDatabaseManager
import com.zenritec.linkgame.repository.model.PropMode
import com.zenritec.linkgame.repository.model.PropMode.PROP_BOMB
import com.zenritec.linkgame.repository.model.PropMode.PROP_FIGHT
import com.zenritec.linkgame.repository.model.PropMode.PROP_REFRESH
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import swu.xl.numberitem.NumberOfItem

@RunWith(RobolectricTestRunner::class)
class StoreTest {

    @After
    fun tearDown() = AppDriver.resetStaticState()

    private val names = mapOf(PROP_REFRESH to "refresh", PROP_BOMB to "bomb", PROP_FIGHT to "fight")

    /** From the app's start with this many coins, the store opened on the main screen. */
    private fun openStore(coins: Int): AppDriver {
        // The coins are saved before the app starts, so the store reads them when it opens.
        LGDatabaseManager.updatePlayer(LGDatabaseManager.getPlayer().first().apply { coin = coins })
        AppConfig.isProtocolGranted = true
        val driver = AppDriver().start()
        assertTrue(driver.top() is LGMainActivity)
        driver.tap("main_store")
        return driver
    }

    private fun dbCount(mode: PropMode) = LGDatabaseManager.getProps().first { it.type == mode.type }.num
    private fun dbCoins() = LGDatabaseManager.getPlayer().first().coin

    /** What the open store shows: coins, then each prop's count. */
    private fun shown(driver: AppDriver) =
        listOf((driver.find("store_user_money") as TextView).text.toString()) +
            PropMode.values().map { (driver.find("prop_" + names[it]) as NumberOfItem).count.toString() }

    @Test
    fun storeShowsCoinsCountsPricesAndDescriptionsAndCloses() {
        LGDatabaseManager.updateProps(PROP_REFRESH.type, 3)
        LGDatabaseManager.updateProps(PROP_BOMB.type, 4)
        LGDatabaseManager.updateProps(PROP_FIGHT.type, 5)
        val driver = openStore(7)
        // With refresh, bomb and fight stored as 3, 4 and 5, the list reads 7, 3, 4, 5, so
        // PropMode lists them in that order.
        assertEquals(listOf("7", "3", "4", "5"), shown(driver))
        for (mode in PropMode.values()) {
            // Each store_<name>_money text shows that prop's price and is also the button that
            // buys it.
            assertEquals(mode.price.toString(), (driver.find("store_${names[mode]}_money") as TextView).text.toString())
        }
        assertTrue(driver.texts().containsAll(listOf("重新排列剩余方块", "消除一对可连接的方块", "提示一对可连接的方块")))
        driver.tap("store_delete")
        assertTrue(driver.showingDialogs().isEmpty())
    }

    @Test
    fun buyingWithEnoughCoinsChangesBothAtOnceAndStaysAfterReopening() {
        val driver = openStore(5)
        driver.tap("store_bomb_money")
        // A bomb bought with 5 coins lowers the coins by its price and raises bomb from 1 to 2, in
        // the views and the database at once; reopening the store shows the same list.
        val after = listOf((5 - PROP_BOMB.price).toString(), "1", "2", "1")
        assertEquals(after, shown(driver))
        assertEquals(5 - PROP_BOMB.price, dbCoins())
        assertEquals(2, dbCount(PROP_BOMB))
        driver.tap("store_delete")
        driver.tap("main_store")
        assertEquals(after, shown(driver))
    }

    @Test
    fun buyingWithTooFewCoinsToastsAndChangesNothing() {
        // One coin short of a fight's price, the insufficient-coins toast appears and neither the
        // coins nor the count change.
        val driver = openStore(PROP_FIGHT.price - 1)
        driver.tap("store_fight_money")
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast())
        val before = listOf((PROP_FIGHT.price - 1).toString(), "1", "1", "1")
        assertEquals(before, shown(driver))
        assertEquals(PROP_FIGHT.price - 1, dbCoins())
        assertEquals(1, dbCount(PROP_FIGHT))
    }

    @Test
    fun rewardVideoFromTheStoreAddsThatPropInTheOpenStoreAndTheDatabase() {
        val driver = openStore(0)
        // The ad button opens LGAdConfirmActivity. Its right button runs the video, which reports
        // its reward right away, and the main screen comes back with only fight raised to 2.
        driver.tap("store_fight_ad")
        assertTrue(driver.top() is LGAdConfirmActivity)
        driver.tap("dialogRightBtn")
        assertTrue(driver.top() is LGMainActivity)
        assertEquals(listOf("0", "1", "1", "2"), shown(driver))
        assertEquals(2, dbCount(PROP_FIGHT))
        assertEquals(1, dbCount(PROP_REFRESH))
    }

    @Test
    fun cancellingTheConfirmDialogChangesNothing() {
        val driver = openStore(0)
        driver.tap("store_refresh_ad")
        assertTrue(driver.top() is LGAdConfirmActivity)
        // The left button cancels: the main screen is back and every count is still 1.
        driver.tap("dialogLeftBtn")
        assertTrue(driver.top() is LGMainActivity)
        assertEquals(listOf("0", "1", "1", "1"), shown(driver))
        assertTrue(PropMode.values().all { dbCount(it) == 1 })
    }

    @Test
    fun invalidRewardAddsNothing() {
        val driver = openStore(0)
        var refreshed = false
        // A reward reported as not valid neither calls the refresh callback nor adds a bomb.
        PropRewardListener(driver.top()!!, PROP_BOMB) { refreshed = true }.onRewardArrived(false, 0, Bundle())
        assertFalse(refreshed)
        assertEquals(1, dbCount(PROP_BOMB))
    }

    /**
     * No app path gives a blank slot id (the setter ignores blanks, the getter falls back to the
     * default), so the stand-in's loader is asked with a blank AdSlot directly.
     */
    @Test
    fun blankSlotIdEndsInTheErrorToastAndNoReward() {
        val driver = openStore(0)
        val main = driver.top()!!
        var added = false
        val listener = PropRewardListener(main, PROP_REFRESH) { added = true }
        // The code id is one space, which the loader trims to blank. Its error is posted to the
        // main looper, so settle lets AdLoadListener show the request-failed toast.
        TTAdSdk.getAdManager().createAdNative(main)
            .loadRewardVideoAd(AdSlot.Builder().setCodeId(" ").build(), AdLoadListener(main, listener))
        driver.settle(500)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请求失败"))
        assertFalse(added)
        assertEquals(1, dbCount(PROP_REFRESH))
    }
}
