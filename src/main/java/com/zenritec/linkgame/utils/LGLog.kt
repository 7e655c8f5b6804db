/*
 * Forwards debug, info and error messages to android.util.Log, and uses a fixed tag whenever the
 * caller's tag is null.
 */
package com.zenritec.linkgame.utils

import android.util.Log

object LGLog {
    private const val DEFAULT_TAG = "LGLog"

    fun d(tag: String?, msg: String) {
        Log.d(tag ?: DEFAULT_TAG, msg)
    }

    fun i(tag: String?, msg: String) {
        Log.i(tag ?: DEFAULT_TAG, msg)
    }

    fun e(tag: String?, msg: String) {
        Log.e(tag ?: DEFAULT_TAG, msg)
    }
}
