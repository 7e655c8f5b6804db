/*
 * Row of the players table. A new bean starts with 1 coin.
 */
package com.zenritec.linkgame.repository.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "players")
class LGPlayerBean {
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0
    var coin: Int? = 1 // 游戏币数量
}
