/*
 * Plays the link game through the whole app in Robolectric: from the main screen, through easy
 * mode and the level list, into a level. The tests then drive the level by tapping tiles on a
 * board they rewrite. They check the linking rules and drawn paths, the countdown with pause and
 * time-out, and the result screen. They also check the saving of stars, coins and level time, the
 * next and replay buttons, the props, and which levels a win unlocks. setBoard writes the shared
 * LinkManager board and refreshes the layout, so the tile views match it.
 */
package com.zenritec.linkgame.game

import android.media.SoundPool
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenritec.linkgame.AppDriver
import com.zenritec.linkgame.R
import com.zenritec.linkgame.config.AppConfig
import com.zenritec.linkgame.game.activity.LGGameActivity
import com.zenritec.linkgame.game.activity.LGGameSuccessActivity
import com.zenritec.linkgame.game.view.XLRelativeLayout
import com.zenritec.linkgame.level.LGLevelActivity
import com.zenritec.linkgame.repository.db.LGDatabaseManager
import com.zenritec.linkgame.sound.SoundPlayUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import swu.xl.circleprogress.CircleProgress
import swu.xl.numberitem.NumberOfItem

@RunWith(RobolectricTestRunner::class)
class GameTest {

    @After
    fun tearDown() = AppDriver.resetStaticState()

    private lateinit var driver: AppDriver
    /**
     * A getter, not a stored value, so each use asks LinkManager.getLinkManager again.
     */
    private val lm get() = LinkManager.getLinkManager()
    private val layout get() = driver.find("link_layout") as XLRelativeLayout
    /**
     * Remaining seconds, read from the progress circle; after 3000 ms of looper time it is
     * expected to be 3 lower.
     */
    private val time get() = (driver.find("time_show") as CircleProgress).progress

    /** From the app's start: main screen, easy mode, tile of the level at this position. */
    private fun openLevel(position: Int = 0) {
        AppConfig.isProtocolGranted = true
        driver = AppDriver().start()
        driver.tap("main_mode_easy")
        (driver.find("level_root") as ViewGroup).findViewById<View>(position).performClick()
        // Tiles use their position as view id, so 0 is level 1. The settle lets the game activity
        // start and lay out its board.
        driver.settle(500)
    }

    private fun text(id: String) = (driver.find(id) as TextView).text.toString()

    /**
     * Tiles are looked up by Cell(row, column), row first.
     */
    private fun tap(r: Int, c: Int) = layout.tileAt(Cell(r, c)).performClick()

    /** The board made of these rows ('.' empty), the rest empty. */
    private fun setBoard(vararg rows: String) {
        // Each digit sets a kind. '.' and any cell beyond the given rows or columns become 0,
        // which means empty. For example, setBoard("11") leaves only two tiles of kind 1 in the
        // top row.
        lm.board.forEachIndexed { r, row ->
            row.indices.forEach { c -> row[c] = rows.getOrNull(r)?.getOrNull(c)?.let { if (it == '.') 0 else it - '0' } ?: 0 }
        }
        layout.refresh()
    }

    /**
     * Two adjacent tiles of one kind make up the whole board, so linking them clears it and ends
     * the level.
     */
    private fun win() {
        setBoard("11")
        tap(0, 0)
        tap(0, 1)
        driver.settle(100)
    }

    /**
     * Counts the non-empty cells; kind 0 is empty.
     */
    private fun tiles() = lm.board.sumOf { row -> row.count { it != 0 } }

    @Test
    fun levelTileOpensTheGameWithAFullBoardOfPairs() {
        openLevel()
        assertTrue(driver.top() is LGGameActivity)
        assertEquals(6 to 6, lm.cols to lm.rows)
        assertEquals(36, layout.childCount)
        // Every kind from 1 to 12 appears an even number of times, so each tile has a partner of
        // its kind.
        assertTrue(lm.board.flatMap { it.toList() }.groupBy { it }.all { (k, v) -> k in 1..12 && v.size % 2 == 0 })
        assertEquals("简易模式 第1关", text("link_level_text"))
        assertEquals("1", text("link_money_text"))
        assertEquals(120, (driver.find("time_show") as CircleProgress).max)
    }

    @Test
    fun tapsLinkOnlyLinkablePairsOfOneKind() {
        openLevel()
        // The layout is: two 1s at the ends of the top row, two 2s at (2,1) and (4,3), three empty
        // cells in row 3, and 5s everywhere else.
        setBoard("155551", "555555", "525555", "5...55", "555255", "555555")
        tap(0, 0)
        assertTrue(layout.tileAt(Cell(0, 0)).isSelected)
        tap(0, 0)
        // Tapping the selected tile again clears the selection.
        assertNull(lm.selected)
        // The 5 at (1,2) is surrounded by 5s and (4,4) is surrounded by tiles, so there is no path
        // between them and the selection just moves.
        tap(1, 2) // walled in: no path
        tap(4, 4)
        assertEquals(Cell(4, 4), lm.selected)
        tap(2, 2)
        tap(2, 1) // next to it, but another kind
        assertEquals(Cell(2, 1), lm.selected)
        // Nothing has been removed yet: 36 cells less the 3 empty ones.
        assertEquals(33, tiles())
        tap(4, 3)
        // The 2s link through the empty row with two turns. The path lists its ends and corners,
        // from the selected tile to the tapped one.
        assertEquals(listOf(Cell(2, 1), Cell(3, 1), Cell(3, 3), Cell(4, 3)), layout.shownPath)
        assertEquals(View.INVISIBLE, layout.tileAt(Cell(4, 3)).visibility)
        tap(0, 0)
        tap(0, 5)
        // A path may run along row -1, just outside the board.
        assertEquals(listOf(Cell(0, 0), Cell(-1, 0), Cell(-1, 5), Cell(0, 5)), layout.shownPath)
        // Two pairs are gone: 33 - 4 = 29.
        assertEquals(29, tiles())
        // The sound pool is read by reflection to confirm that the link sound played.
        val pool = SoundPlayUtil::class.java.getDeclaredField("mSoundPool")
            .apply { isAccessible = true }.get(SoundPlayUtil.getInstance()) as SoundPool
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.lg_link_effect))
        driver.settle(400)
        // By 400 ms later the drawn path has been cleared.
        assertNull(layout.shownPath)
    }

    @Test
    fun timerCountsDownPauseStopsItResumeRunsOnQuitOpensLevelList() {
        openLevel()
        val start = time
        driver.settle(3000)
        assertEquals(start - 3, time)
        driver.tap("link_pause")
        driver.settle(5000)
        // While the game is paused, five seconds of looper time leave the counter unchanged.
        assertEquals(start - 3, time)
        driver.tap("resumeBtn")
        assertNull(driver.find("resumeBtn"))
        // Resuming costs two more seconds, because tap itself settles for 2000 ms.
        assertEquals(start - 5, time)
        driver.tap("link_pause")
        driver.tap("quitBtn")
        assertTrue(driver.top() is LGLevelActivity)
        assertTrue(driver.showingDialogs().isEmpty())
    }

    @Test
    fun timeOutShowsFailDialogRetryRestartsQuitOpensLevelList() {
        openLevel()
        val game = driver.top()!!
        // 121 seconds run out the 120-second countdown, which stops the game.
        driver.settle(121_000)
        assertEquals(0, time)
        assertFalse(lm.isRunning)
        // Clicked directly rather than with tap, which would settle 2000 ms and lower the
        // restarted clock; settle(0) only idles the looper.
        driver.find("retryBtn").performClick()
        driver.settle(0)
        assertNull(driver.find("retryBtn"))
        assertEquals(120, time)
        assertEquals(36, tiles())
        driver.settle(121_000)
        driver.tap("quitBtn")
        assertTrue(driver.top() is LGLevelActivity)
        // Quitting after the second time-out finishes the game activity, and the driver then
        // destroys it.
        assertTrue(game.isDestroyed)
    }

    @Test
    fun clearingTheBoardShowsResultAndSavesTheLevelAsTheListShows() {
        openLevel()
        val left = lm.timeLeft
        assertTrue(left >= 60)
        win()
        assertTrue(driver.top() is LGGameSuccessActivity)
        assertEquals(
            listOf("简易模式 第1关", "得分：${10 + left}", "用时：${120 - left}秒", "最高连击：1"),
            listOf("level_text", "score_text", "time_text", "batter_text").map(::text)
        )
        listOf("star_left", "star_middle", "star_right").forEach {
            assertEquals(R.drawable.lg_star_on, shadowOf((driver.find(it) as ImageView).drawable).createdFromResId)
        }
        val level = LGDatabaseManager.getLevels(1)[0]
        // A three-star win is saved as state 4 with its time; coins go from 1 to 4.
        assertEquals(4 to 120 - left, level.state to level.time)
        assertEquals(4, LGDatabaseManager.getPlayer()[0].coin)
        driver.tap("btn_menu")
        assertTrue(driver.top() is LGLevelActivity)
        val root = driver.find("level_root") as ViewGroup
        assertEquals(
            listOf(R.drawable.lg_level_star_3, R.drawable.lg_level_open, R.drawable.lg_level_locked),
            (0..2).map { shadowOf(root.findViewById<ImageView>(it).drawable).createdFromResId }
        )
    }

    @Test
    fun resultNextStartsNextLevelAndReplayTheSameOne() {
        openLevel()
        win()
        driver.tap("btn_next")
        assertTrue(driver.top() is LGGameActivity)
        assertEquals("简易模式 第2关", text("link_level_text"))
        // The next level shows the coins that the win added.
        assertEquals("4", text("link_money_text"))
        win()
        driver.tap("btn_refresh")
        assertTrue(driver.top() is LGGameActivity)
        assertEquals("简易模式 第2关", text("link_level_text"))
        // Replay gives a full 36-tile board again.
        assertEquals(36, tiles())
    }

    @Test
    fun eachPropUsedLowersItsCount() {
        openLevel()
        // Gives the board a linkable pair of 1s, so the hint prop has something to mark; its two
        // marked cells must be joined by a path.
        lm.board[0][0] = 1
        lm.board[0][1] = 1
        driver.tap("prop_fight")
        assertNotNull(LinkManager.findPath(lm.board, lm.marked[0], lm.marked[1]))
        driver.tap("prop_bomb")
        // The bomb removes one pair: 36 - 2 = 34.
        assertEquals(34, tiles())
        val kinds = lm.board.map { it.toList() }
        driver.tap("prop_refresh")
        assertEquals(kinds.flatten().sorted(), lm.board.flatMap { it.toList() }.sorted())
        // Refresh reorders kinds only among occupied cells: the set of kinds and the empty cells
        // stay the same.
        assertEquals(kinds.map { row -> row.map { it == 0 } }, lm.board.map { row -> row.map { it == 0 } })
        for (id in listOf("prop_fight", "prop_bomb", "prop_refresh")) {
            // After one use of each prop, its count is 0 both on screen and in the database.
            assertEquals(0, (driver.find(id) as NumberOfItem).count)
        }
        assertEquals(listOf(0, 0, 0), LGDatabaseManager.getProps().map { it.num })
    }

    @Test
    fun winOpensOnlyALockedNextLevelOfTheModeAndAddsStarsToCoins() {
        // Runs without the UI, calling saveWin directly on levels read from the database.
        val easy = LGDatabaseManager.getLevels(1)
        // Level 3 starts with three stars, to check that a win on level 2 does not lower it.
        easy[2].state = 4
        LGDatabaseManager.updateLevel(easy[2])
        LinkManager.saveWin(easy[0], 1, 100)
        LinkManager.saveWin(easy[1], 2, 100)
        LinkManager.saveWin(easy[19], 3, 100)
        // The saved state is stars plus one. Level 4 stays locked because level 3 had no win. The
        // last easy level's win opens the first level of mode 2.
        assertEquals(listOf(2, 3, 4, 0), LGDatabaseManager.getLevels(1).take(4).map { it.state })
        assertEquals(listOf(1, 0), LGDatabaseManager.getLevels(2).take(2).map { it.state })
        // Coins start at 1 and gain each win's stars: 1 + 1 + 2 + 3 = 7.
        assertEquals(7, LGDatabaseManager.getPlayer()[0].coin)
    }
}
