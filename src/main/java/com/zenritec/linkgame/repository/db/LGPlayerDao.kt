/*
 * Room access to the players table. Insert replaces a row whose _id already exists, and findAll
 * returns every row unchanged, so callers choose which player to use.
 */
package com.zenritec.linkgame.repository.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LGPlayerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: LGPlayerBean)

    @Delete
    fun delete(data: LGPlayerBean)

    @Update
    fun update(data: LGPlayerBean)

    @Query("select * from players")
    fun findAll(): List<LGPlayerBean>

}
