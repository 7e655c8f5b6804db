package com.zenritec.linkgame.utils

import com.zenritec.linkgame.LGApplication

object SizeUtil {

    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    /**
     * Rounds to the nearest pixel, e.g. 25dp at density 2.75 gives 68.75, so 69 px.
     */
    fun dpToPx(dp: Float): Int =
        (dp * LGApplication.rootContext.resources.displayMetrics.density + 0.5f).toInt()
}
