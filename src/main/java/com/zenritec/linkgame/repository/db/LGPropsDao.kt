/*
 * Room access to the props table, with two updates. The entity overload matches on the primary
 * key. The query overload sets num on every row of the given type and changes nothing when no row
 * has that type.
 */
package com.zenritec.linkgame.repository.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LGPropsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: LGPropsBean)

    @Delete
    fun delete(data: LGPropsBean)

    @Update
    fun update(data: LGPropsBean)

    @Query("update props set num = :num where type = :type")
    fun update(type: Int, num: Int)

    @Query("select * from props")
    fun findAll(): List<LGPropsBean>

}
