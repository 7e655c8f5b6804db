package com.zenritec.linkgame.repository.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per PropMode: how many of that prop the player holds.
 */
@Entity(tableName = "props")
class LGPropsBean {
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0
    var type: Int? = 0 // 道具类型，见 PropMode.type
    var num: Int? = 0 // 道具数量
}
