/*
 * Checks LinkManager's linking, star grades and win bookkeeping on tiny grids of kinds, with 0 as
 * an empty cell. findPath answers with the cells where a link starts, turns and ends. It answers
 * null when no link of at most two turns joins two tiles of one kind.
 */
package com.zenritec.linkgame.game

import com.zenritec.linkgame.game.LinkManager.Companion.findPath
import com.zenritec.linkgame.repository.db.LGLevelBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LinkRuleTest {

    /** Rows of kinds, '.' an empty cell. */
    private fun board(vararg rows: String) =
        Array(rows.size) { r -> IntArray(rows[r].length) { c -> rows[r][c].let { if (it == '.') 0 else it - '0' } } }

    private fun cells(vararg rc: Int) = rc.toList().chunked(2).map { Cell(it[0], it[1]) }

    @Test
    fun linksByTheFewestTurnsStraightOneTwoAndAroundTheOutside() {
        // Only ends and turns are listed, so a straight link over the empty (0,1) gives just its
        // two ends.
        assertEquals(cells(0, 0, 0, 2), findPath(board("1.1", "..."), Cell(0, 0), Cell(0, 2)))
        assertEquals(cells(0, 0, 0, 1, 1, 1), findPath(board("1.", "21"), Cell(0, 0), Cell(1, 1)))
        assertEquals(
            cells(0, 0, 1, 0, 1, 2, 2, 2),
            findPath(board("122", "...", "221"), Cell(0, 0), Cell(2, 2))
        )
        // Both rows are blocked, so the link runs along row -1, outside the grid.
        assertEquals(
            cells(0, 0, -1, 0, -1, 3, 0, 3),
            findPath(board("1221", "3333"), Cell(0, 0), Cell(0, 3))
        )
        assertEquals(
            cells(0, 2, 0, 3, 2, 3, 2, 2),
            findPath(board("341", "343", "341"), Cell(0, 2), Cell(2, 2))
        )
    }

    @Test
    fun noLinkWhenBlockedOfDifferentKindsOrNotTwoTiles() {
        // Joining them would take more than two turns.
        assertNull(findPath(board("212", "222", "212"), Cell(0, 1), Cell(2, 1)))
        assertNull(findPath(board("12"), Cell(0, 0), Cell(0, 1)))
        assertNull(findPath(board("11"), Cell(0, 0), Cell(0, 0)))
        assertNull(findPath(board("1."), Cell(0, 0), Cell(0, 1)))
    }

    @Test
    fun starsByTheShareOfTimeLeft() {
        assertEquals(listOf(3, 2, 2, 1), listOf(60, 59, 30, 29).map { LinkManager.stars(it, 120) })
        // Three stars come from half the total left and two from a quarter; a quarter of 150 is
        // 37.5, so 38 gives two stars and 37 gives one.
        assertEquals(listOf(2, 1), listOf(38, 37).map { LinkManager.stars(it, 150) })
    }

    @Test
    fun winRaisesStateAndSetsTimeOnlyWhenNoneOrBetter() {
        val level = LGLevelBean().apply { state = 1; time = -1 }
        LinkManager.applyWin(level, 2, 70)
        assertEquals(3 to 70, level.state to level.time)
        // State only rises, so a second argument of 1 leaves the 3 that 2 gave, and time 80 loses
        // to the lower 70.
        LinkManager.applyWin(level, 1, 80)
        assertEquals(3 to 70, level.state to level.time)
        LinkManager.applyWin(level, 3, 50)
        assertEquals(4 to 50, level.state to level.time)
    }
}
