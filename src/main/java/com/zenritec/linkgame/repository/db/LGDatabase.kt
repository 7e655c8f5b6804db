/*
 * Room database holding the levels, players and props tables at schema version 4, with no exported
 * schema. Room generates the three DAO getters.
 */
package com.zenritec.linkgame.repository.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [LGLevelBean::class, LGPlayerBean::class, LGPropsBean::class],
    version = 4, exportSchema = false
)
abstract class LGDatabase : RoomDatabase() {

    abstract fun getLevelsDao(): LGLevelDao

    abstract fun getPlayerDao(): LGPlayerDao

    abstract fun getPropsDao(): LGPropsDao

}
