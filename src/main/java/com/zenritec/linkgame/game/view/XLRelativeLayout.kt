package com.zenritec.linkgame.game.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.zenritec.linkgame.R
import com.zenritec.linkgame.game.Cell
import com.zenritec.linkgame.game.LinkManager
import com.zenritec.linkgame.utils.SizeUtil

/**
 * 连连看棋盘：one tile view per cell of LinkManager's board, child index row * cols + col. Tile
 * size comes from the width, with half a cell of margin around the board for paths along the
 * ring outside it.
 */
class XLRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    companion object {
        private val TILE_RES = intArrayOf(
            R.drawable.lg_tile_1, R.drawable.lg_tile_2, R.drawable.lg_tile_3, R.drawable.lg_tile_4,
            R.drawable.lg_tile_5, R.drawable.lg_tile_6, R.drawable.lg_tile_7, R.drawable.lg_tile_8,
            R.drawable.lg_tile_9, R.drawable.lg_tile_10, R.drawable.lg_tile_11, R.drawable.lg_tile_12
        )

        const val PATH_SHOW_MS = 300L
    }

    /**
     * Receives the tapped cell; the game applies it to LinkManager and calls refresh.
     */
    var onTileClick: ((Cell) -> Unit)? = null

    /**
     * The link path being shown, null once it is cleared.
     */
    var shownPath: List<Cell>? = null
        private set

    private val manager get() = LinkManager.getLinkManager()

    private var cols = 0
    private var rows = 0
    private var cellSize = 0
    private var originX = 0
    private var originY = 0

    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
        strokeJoin = Paint.Join.ROUND
        color = ContextCompat.getColor(context, R.color.lg_color_link_path)
    }

    private val clearPath = Runnable {
        shownPath = null
        invalidate()
    }

    /**
     * New tile views for LinkManager's current board.
     */
    fun buildBoard() {
        removeCallbacks(clearPath)
        shownPath = null
        removeAllViews()
        rows = manager.rows
        cols = manager.cols
        val padding = SizeUtil.dpToPx(2)
        for (r in 0 until rows) {
            for (c in 0 until cols) {
                val cell = Cell(r, c)
                addView(ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setPadding(padding, padding, padding, padding)
                    tag = cell
                    // No debounce: two tiles are often tapped in quick succession.
                    setOnClickListener { onTileClick?.invoke(cell) }
                }, LayoutParams(0, 0))
            }
        }
        refresh()
    }

    /**
     * Shows each cell's kind (an empty cell hides its tile), the selection and the fight mark.
     */
    fun refresh() {
        for (i in 0 until childCount) {
            val tile = getChildAt(i) as ImageView
            val cell = Cell(i / cols, i % cols)
            val kind = LinkManager.kindAt(manager.board, cell)
            tile.visibility = if (kind == 0) INVISIBLE else VISIBLE
            if (kind != 0) {
                tile.setImageResource(TILE_RES[(kind - 1) % TILE_RES.size])
            }
            val selected = cell == manager.selected
            tile.isSelected = selected
            tile.alpha = if (selected) 0.6f else 1f
            tile.setBackgroundColor(
                when {
                    selected -> ContextCompat.getColor(context, R.color.lg_color_tile_selected)
                    cell in manager.marked -> ContextCompat.getColor(context, R.color.lg_color_tile_mark)
                    else -> Color.TRANSPARENT
                }
            )
        }
    }

    fun tileAt(cell: Cell): ImageView = getChildAt(cell.row * cols + cell.col) as ImageView

    /**
     * Draws the link's path through the cell centres for a moment.
     */
    fun showPath(path: List<Cell>) {
        shownPath = path
        invalidate()
        removeCallbacks(clearPath)
        postDelayed(clearPath, PATH_SHOW_MS)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (cols > 0 && rows > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            var size = width / (cols + 1)
            if (heightMode != MeasureSpec.UNSPECIFIED && height > 0) {
                size = minOf(size, height / (rows + 1))
            }
            cellSize = size
            originX = (width - cols * size) / 2
            originY = if (heightMode == MeasureSpec.EXACTLY) (height - rows * size) / 2 else size / 2
            for (i in 0 until childCount) {
                (getChildAt(i).layoutParams as LayoutParams).apply {
                    this.width = size
                    this.height = size
                    leftMargin = originX + i % cols * size
                    topMargin = originY + i / cols * size
                    // Keeps the lower ring inside a wrap_content height.
                    bottomMargin = size / 2
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        shownPath?.zipWithNext { p, q ->
            canvas.drawLine(centreX(p.col), centreY(p.row), centreX(q.col), centreY(q.row), pathPaint)
        }
    }

    /**
     * Ring cells outside the board sit in the middle of the margin.
     */
    private fun centreX(col: Int) = when {
        col < 0 -> originX / 2f
        col >= cols -> (originX + cols * cellSize + width) / 2f
        else -> originX + col * cellSize + cellSize / 2f
    }

    private fun centreY(row: Int) = when {
        row < 0 -> originY / 2f
        row >= rows -> (originY + rows * cellSize + height) / 2f
        else -> originY + row * cellSize + cellSize / 2f
    }
}
