package com.zenritec.linkgame.game

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.zenritec.linkgame.api.ILinkGame
import com.zenritec.linkgame.repository.db.LGDatabaseManager
import com.zenritec.linkgame.repository.db.LGLevelBean
import com.zenritec.linkgame.repository.model.LGLevelMode
import com.zenritec.linkgame.repository.model.LevelState
import com.zenritec.linkgame.utils.LGLog
import kotlin.math.abs
import kotlin.random.Random

/**
 * A board cell. Row -1 or rows and column -1 or cols are the empty ring just outside the board,
 * which a link path may use.
 */
data class Cell(val row: Int, val col: Int)

/**
 * 连连看的棋盘、连线规则与倒计时。The board is board[row][col], 0 an empty cell and 1..KIND_COUNT a
 * tile kind. The rules in the companion are plain functions, so they run without a game.
 */
class LinkManager private constructor() {

    companion object {
        const val TAG = "LinkManager"

        const val KIND_COUNT = 12

        const val SCORE_PER_LINK = 10

        /**
         * A link made within this time of the previous one continues the run (batter).
         */
        const val BATTER_INTERVAL_MS = 3000L

        private val instance by lazy { LinkManager() }

        fun getLinkManager() = instance

        /**
         * Columns x rows of the board.
         */
        fun boardSize(mode: LGLevelMode) = when (mode) {
            LGLevelMode.LEVEL_MODE_EASY -> 6 to 6
            LGLevelMode.LEVEL_MODE_NORMAL -> 6 to 8
            LGLevelMode.LEVEL_MODE_HARD -> 8 to 8
        }

        /**
         * Time limit in seconds.
         */
        fun timeLimit(mode: LGLevelMode) = when (mode) {
            LGLevelMode.LEVEL_MODE_EASY -> 120
            LGLevelMode.LEVEL_MODE_NORMAL -> 150
            LGLevelMode.LEVEL_MODE_HARD -> 180
        }

        /**
         * At least half of the limit left gives 3 stars, at least a quarter 2, else 1.
         */
        fun stars(timeLeft: Int, limit: Int) = when {
            timeLeft * 2 >= limit -> 3
            timeLeft * 4 >= limit -> 2
            else -> 1
        }

        /**
         * Every cell a tile: pairs of one kind, kinds drawn at random, then shuffled over the board.
         */
        fun deal(cols: Int, rows: Int, random: Random = Random.Default): Array<IntArray> {
            val kinds = (0 until cols * rows / 2)
                .flatMap { val kind = random.nextInt(1, KIND_COUNT + 1); listOf(kind, kind) }
                .shuffled(random)
            return Array(rows) { r -> IntArray(cols) { c -> kinds[r * cols + c] } }
        }

        /**
         * Kind at the cell; 0 for an empty cell and for the ring outside the board.
         */
        fun kindAt(board: Array<IntArray>, cell: Cell) =
            board.getOrNull(cell.row)?.getOrNull(cell.col) ?: 0

        /**
         * The link from a to b as its points (a, the corners, b), or null when the two are not
         * two tiles of one kind joined by at most two turns through empty cells. Of the possible
         * paths the one with fewest turns, then the shortest, is returned.
         */
        fun findPath(board: Array<IntArray>, a: Cell, b: Cell): List<Cell>? {
            val kind = kindAt(board, a)
            if (a == b || kind == 0 || kind != kindAt(board, b)) {
                return null
            }
            val rows = board.size
            val cols = board[0].size
            val candidates = mutableListOf(
                listOf(a, b),
                listOf(a, Cell(a.row, b.col), b),
                listOf(a, Cell(b.row, a.col), b)
            )
            // Two turns: out along a's row to some column (the ring included), across, then in.
            for (c in -1..cols) candidates.add(listOf(a, Cell(a.row, c), Cell(b.row, c), b))
            for (r in -1..rows) candidates.add(listOf(a, Cell(r, a.col), Cell(r, b.col), b))
            return candidates.filter { isClear(board, it) }
                .minWithOrNull(compareBy({ it.size }, { pathLength(it) }))
        }

        /**
         * Any linkable pair's path, or null when none links.
         */
        fun findAnyPath(board: Array<IntArray>): List<Cell>? {
            val tiles = tileCells(board)
            for (i in tiles.indices) {
                for (j in i + 1 until tiles.size) {
                    findPath(board, tiles[i], tiles[j])?.let { return it }
                }
            }
            return null
        }

        /**
         * The cells that hold a tile, row by row.
         */
        private fun tileCells(board: Array<IntArray>) =
            board.indices.flatMap { r -> board[r].indices.map { c -> Cell(r, c) } }
                .filter { kindAt(board, it) != 0 }

        /**
         * Corners must be empty, and every segment straight with only empty cells between its ends.
         */
        private fun isClear(board: Array<IntArray>, path: List<Cell>): Boolean {
            for (i in 1 until path.size - 1) {
                if (kindAt(board, path[i]) != 0) return false
            }
            for (i in 0 until path.size - 1) {
                val p = path[i]
                val q = path[i + 1]
                val between = when {
                    p.row == q.row -> (minOf(p.col, q.col) + 1 until maxOf(p.col, q.col)).map { Cell(p.row, it) }
                    p.col == q.col -> (minOf(p.row, q.row) + 1 until maxOf(p.row, q.row)).map { Cell(it, p.col) }
                    else -> return false
                }
                if (between.any { kindAt(board, it) != 0 }) return false
            }
            return true
        }

        private fun pathLength(path: List<Cell>) =
            path.zipWithNext { p, q -> abs(p.row - q.row) + abs(p.col - q.col) }.sum()

        /**
         * The win's rule for the level itself: state 1 + stars unless it has more already, time
         * the seconds used when it had none (-1) or more.
         */
        fun applyWin(level: LGLevelBean, stars: Int, timeUsed: Int) {
            val state = LevelState.getState(1 + stars).value
            if ((level.state ?: 0) < state) {
                level.state = state
            }
            val time = level.time ?: -1
            if (time == -1 || time > timeUsed) {
                level.time = timeUsed
            }
        }

        /**
         * The level after this one in its mode, or null after the mode's last level.
         */
        fun nextLevel(level: LGLevelBean) =
            LGDatabaseManager.getLevels(level.mode ?: 0).firstOrNull { it.index == (level.index ?: 0) + 1 }

        /**
         * Saves a win: the level, the next level of the mode opened if locked, coins += stars.
         */
        fun saveWin(level: LGLevelBean, stars: Int, timeUsed: Int) {
            applyWin(level, stars, timeUsed)
            LGDatabaseManager.updateLevel(level)
            nextLevel(level)
                ?.takeIf { LevelState.getState(it.state ?: 0) == LevelState.LEVEL_STATE_NO }
                ?.let {
                    it.state = LevelState.LEVEL_STATE_OPEN.value
                    LGDatabaseManager.updateLevel(it)
                }
            LGDatabaseManager.getPlayer().firstOrNull()?.let {
                it.coin = (it.coin ?: 0) + stars
                LGDatabaseManager.updatePlayer(it)
            }
        }
    }

    var board: Array<IntArray> = emptyArray()
        private set

    val rows get() = board.size

    val cols get() = board.firstOrNull()?.size ?: 0

    var selected: Cell? = null
        private set

    /**
     * The pair the fight prop points out.
     */
    var marked: List<Cell> = emptyList()
        private set

    var timeLimit = 0
        private set

    var timeLeft = 0
        private set

    val timeUsed get() = timeLimit - timeLeft

    var isRunning = false
        private set

    var isPaused = false
        private set

    var linkCount = 0
        private set

    /**
     * The longest run of links each made within BATTER_INTERVAL_MS of the previous one.
     */
    var maxBatter = 0
        private set

    val score get() = linkCount * SCORE_PER_LINK + timeLeft

    private var batter = 0

    private var lastLinkAt = 0L

    private var game: ILinkGame? = null

    private var handler: Handler? = null

    private val tick = object : Runnable {
        override fun run() {
            if (!isRunning || isPaused) return
            timeLeft--
            if (timeLeft <= 0) {
                timeLeft = 0
                isRunning = false
            } else {
                handler?.postDelayed(this, 1000)
            }
            game?.onTimeChanged(timeLeft.toFloat())
        }
    }

    /**
     * A new board and the full time; also the retry after a loss.
     */
    fun startGame(game: ILinkGame, mode: LGLevelMode) {
        handler?.removeCallbacks(tick)
        // A handler per game, so a main looper replaced between runs (tests) is picked up.
        handler = Handler(Looper.getMainLooper())
        this.game = game
        val (cols, rows) = boardSize(mode)
        board = deal(cols, rows)
        selected = null
        marked = emptyList()
        linkCount = 0
        maxBatter = 0
        batter = 0
        timeLimit = timeLimit(mode)
        timeLeft = timeLimit
        isRunning = true
        isPaused = false
        LGLog.d(TAG, "startGame: $mode ${cols}x$rows ${timeLimit}s")
        game.onTimeChanged(timeLeft.toFloat())
        handler?.postDelayed(tick, 1000)
    }

    /**
     * Toggles between paused and running.
     */
    fun pauseGame() {
        if (!isRunning) return
        isPaused = !isPaused
        handler?.removeCallbacks(tick)
        if (!isPaused) {
            handler?.postDelayed(tick, 1000)
        }
    }

    /**
     * Stops the timer. Only the game that started it stops it: a game closing late must not stop
     * the one that replaced it.
     */
    fun stopGame(game: ILinkGame) {
        if (this.game !== game) return
        handler?.removeCallbacks(tick)
        isRunning = false
        this.game = null
    }

    fun isCurrent(game: ILinkGame) = this.game === game

    fun isCleared() = board.all { row -> row.all { it == 0 } }

    /**
     * A tap on a tile: selects it, deselects it when tapped again, removes it with the selected
     * tile when they link (returning the path), or else moves the selection to it.
     */
    fun select(cell: Cell): List<Cell>? {
        if (!isRunning || isPaused || kindAt(board, cell) == 0) return null
        val first = selected
        if (first == null || first == cell) {
            selected = if (first == null) cell else null
            return null
        }
        val path = findPath(board, first, cell)
        if (path == null) {
            selected = cell
            return null
        }
        remove(path)
        return path
    }

    /**
     * Refresh prop: deals the kinds of the remaining tiles anew over their cells.
     */
    fun refresh(): Boolean {
        if (!isRunning || isPaused) return false
        val cells = tileCells(board)
        if (cells.isEmpty()) return false
        val kinds = cells.map { kindAt(board, it) }.shuffled()
        cells.forEachIndexed { i, c -> board[c.row][c.col] = kinds[i] }
        selected = null
        marked = emptyList()
        return true
    }

    /**
     * Bomb prop: removes one linkable pair as a link would; its path, or null when none links.
     */
    fun bomb(): List<Cell>? {
        if (!isRunning || isPaused) return null
        return findAnyPath(board)?.also { remove(it) }
    }

    /**
     * Fight prop: marks one linkable pair; the pair, or null when none links.
     */
    fun fight(): List<Cell>? {
        if (!isRunning || isPaused) return null
        return findAnyPath(board)?.let { listOf(it.first(), it.last()) }?.also { marked = it }
    }

    private fun remove(path: List<Cell>) {
        val a = path.first()
        val b = path.last()
        board[a.row][a.col] = 0
        board[b.row][b.col] = 0
        if (selected?.let { kindAt(board, it) } == 0) {
            selected = null
        }
        if (marked.any { kindAt(board, it) == 0 }) {
            marked = emptyList()
        }
        val now = SystemClock.uptimeMillis()
        batter = if (linkCount > 0 && now - lastLinkAt <= BATTER_INTERVAL_MS) batter + 1 else 1
        lastLinkAt = now
        linkCount++
        maxBatter = maxOf(maxBatter, batter)
    }
}
