package com.zenritec.linkgame.base.extension

import android.os.SystemClock
import android.view.View

/** Clicks on one view closer together than this are taken as one. */
private const val DEBOUNCE_INTERVAL_MS = 500L

/**
 * Replaces the view's click listener. A click within DEBOUNCE_INTERVAL_MS of the last handled one
 * is ignored, so a double tap does not run the action twice.
 */
fun View.debounceClick(action: (View) -> Unit) {
    // Starts one interval back so the very first click always passes, whatever the clock reads.
    var lastClickTime = -DEBOUNCE_INTERVAL_MS
    setOnClickListener { view ->
        val now = SystemClock.uptimeMillis()
        if (now - lastClickTime >= DEBOUNCE_INTERVAL_MS) {
            lastClickTime = now
            action(view)
        }
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
