/*
 * Three difficulty modes keyed by an integer; from() maps a stored integer back, falling back to
 * easy for null or unknown values.
 */
package com.zenritec.linkgame.repository.model

enum class LGLevelMode(val value: Int, val title: String) {

    LEVEL_MODE_EASY(1, "简易模式"),
    LEVEL_MODE_NORMAL(2, "普通模式"),
    LEVEL_MODE_HARD(3, "困难模式");

    companion object {

        fun from(value: Int?): LGLevelMode {
            return values().firstOrNull { it.value == value } ?: LEVEL_MODE_EASY
        }

    }

}
