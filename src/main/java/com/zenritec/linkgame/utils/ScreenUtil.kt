/*
 * Reads the current display width, in pixels, from the context's resources.
 */
package com.zenritec.linkgame.utils

import android.content.Context

object ScreenUtil {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
