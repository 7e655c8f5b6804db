/*
 * Reports dark mode when the application's current uiMode has the night-yes bit set.
 */
package com.zenritec.linkgame.utils

import android.content.res.Configuration
import com.zenritec.linkgame.LGApplication

object DarkModeUtil {

    fun isDarkMode(): Boolean {
        val mode =
            LGApplication.rootContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES
        return mode != 0
    }
}
