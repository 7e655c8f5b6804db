/*
 * Carries which button the player chose on the game-failed dialog: 0 to play again, 1 to quit.
 */
package com.zenritec.linkgame.game.event

import com.zenritec.linkgame.base.event.AbstractDialogEvent

/**
 * 游戏失败事件
 */
class LGGameFailEvent(eventType: Int) : AbstractDialogEvent(eventType) {

    companion object {

        /**
         * 再玩一次
         */
        const val EVENT_TYPE_RETRY = 0

        /**
         * 退出
         */
        const val EVENT_TYPE_QUIT = 1

    }

}
