/*
 * Decides whether the app is in the background by scanning the processes that the ActivityManager
 * reports as running.
 */
package com.zenritec.linkgame.utils

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context

object StateUtil {

    /**
     * True unless one of this app's processes has foreground importance.
     */
    fun isBackground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // orEmpty turns a null process list into an empty one, so the result is then true.
        return am.runningAppProcesses.orEmpty().none {
            it.processName == context.packageName && it.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
