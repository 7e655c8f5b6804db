package com.zenritec.linkgame.repository.model

/**
 * LGLevelBean.state holds value. A level won with s stars has the value 1 + s.
 */
enum class LevelState(val value: Int) {

    LEVEL_STATE_NO(0), // 未解锁
    LEVEL_STATE_OPEN(1), // 已解锁
    LEVEL_STATE_ONE_STAR(2),
    LEVEL_STATE_TWO_STAR(3),
    LEVEL_STATE_THREE_STAR(4);

    companion object {

        /**
         * Unknown values read as locked.
         */
        fun getState(value: Int): LevelState {
            return values().firstOrNull { it.value == value } ?: LEVEL_STATE_NO
        }

    }

}
