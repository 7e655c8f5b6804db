/*
 * Holds one Room database for the whole process. It is built the first time this object is used,
 * from the application context, and every method forwards to one DAO. Because main-thread queries
 * are allowed, each call runs synchronously on the caller's thread, even the UI thread.
 */
package com.zenritec.linkgame.repository.db

import androidx.room.Room

import com.zenritec.linkgame.LGApplication

object LGDatabaseManager {

    /**
     * Changing this file name points the app at a new, empty database.
     */
    private val database: LGDatabase = Room.databaseBuilder(
        LGApplication.rootContext,
        LGDatabase::class.java,
        "linkgame.db",
    ).allowMainThreadQueries().build()

    fun getLevels(mode: Int) = database.getLevelsDao().findMode(mode)

    fun getAllLevels() = database.getLevelsDao().findAll()

    fun getLevel(_id: Int) = database.getLevelsDao().findSingle(_id)

    fun addLevel(data: LGLevelBean) = database.getLevelsDao().insert(data)

    fun updateLevel(data: LGLevelBean) = database.getLevelsDao().update(data)

    fun getPlayer() = database.getPlayerDao().findAll()

    fun addPlayer(data: LGPlayerBean) = database.getPlayerDao().insert(data)

    fun updatePlayer(data: LGPlayerBean) = database.getPlayerDao().update(data)

    fun getProps() = database.getPropsDao().findAll()

    /**
     * How many of this prop type the player holds; 0 without a row.
     */
    fun getPropNum(type: Int) = getProps().firstOrNull { it.type == type }?.num ?: 0

    fun addProps(data: LGPropsBean) = database.getPropsDao().insert(data)

    /**
     * This is an SQL update on the type, so if no row of that type exists nothing is written;
     * addProps must create the row first.
     */
    fun updateProps(type: Int, num: Int) = database.getPropsDao().update(type, num)

}
