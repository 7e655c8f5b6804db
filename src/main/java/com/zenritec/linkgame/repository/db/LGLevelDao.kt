/*
 * Room access to the levels table. Insert replaces any row with the same _id, so it doubles as an
 * upsert.
 */
package com.zenritec.linkgame.repository.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LGLevelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: LGLevelBean)

    @Delete
    fun delete(data: LGLevelBean)

    @Update
    fun update(data: LGLevelBean)

    /**
     * index is an SQL keyword, so it is quoted. Rows come back in level order, for example 1, 2,
     * 3.
     */
    @Query("select * from levels where mode = :mode order by `index` asc")
    fun findMode(mode: Int): List<LGLevelBean>

    @Query("select * from levels")
    fun findAll(): List<LGLevelBean>

    @Query("select * from levels where _id = :id")
    fun findSingle(id: Int): LGLevelBean
}
