package com.zenritec.linkgame.utils

import android.content.Context
import android.content.SharedPreferences
import com.zenritec.linkgame.LGApplication

object SpUtil {
    private const val APP_SETTING_NAME = "lg_app_setting"

    /**
     * Looked up on each access rather than cached, so it always belongs to the current
     * application; the framework caches the preferences file itself.
     */
    val appSetting: SpStore
        get() = SpStore(
            LGApplication.rootContext.getSharedPreferences(APP_SETTING_NAME, Context.MODE_PRIVATE)
        )

    class SpStore(private val sp: SharedPreferences) {
        fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

        fun getFloat(key: String, def: Float): Float = sp.getFloat(key, def)

        fun getString(key: String, def: String?): String? = sp.getString(key, def)

        fun put(key: String, value: Int) = sp.edit().putInt(key, value).apply()

        fun put(key: String, value: Float) = sp.edit().putFloat(key, value).apply()

        fun put(key: String, value: String) = sp.edit().putString(key, value).apply()
    }
}
