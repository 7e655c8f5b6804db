/*
 * Hands out one shared Handler bound to the main looper, which is created lazily on the first
 * request.
 */
package com.zenritec.linkgame.utils

import android.os.Handler
import android.os.Looper

object ThreadManager {
    private val mMainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun getMainHandler(): Handler = mMainHandler
}
