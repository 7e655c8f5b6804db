package com.zenritec.linkgame.view

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.zenritec.linkgame.R
import com.zenritec.linkgame.repository.model.LevelState

/**
 * A level tile of the level list, created in code only: it shows the image of the level's state.
 */
class LGImageView(context: Context, state: LevelState) : AppCompatImageView(context) {

    init {
        scaleType = ScaleType.FIT_XY
        setImageResource(
            when (state) {
                LevelState.LEVEL_STATE_NO -> R.drawable.lg_level_locked
                LevelState.LEVEL_STATE_OPEN -> R.drawable.lg_level_open
                LevelState.LEVEL_STATE_ONE_STAR -> R.drawable.lg_level_star_1
                LevelState.LEVEL_STATE_TWO_STAR -> R.drawable.lg_level_star_2
                LevelState.LEVEL_STATE_THREE_STAR -> R.drawable.lg_level_star_3
            }
        )
    }
}
