/*
 * One row of the levels table, also Parcelable so it can travel in an Intent or Bundle. The fields
 * are nullable for Room, but parcelling writes them with non-null assertions, so any null field
 * throws a NullPointerException in writeToParcel. The parcel constructor reads in the exact order
 * writeToParcel writes.
 */
package com.zenritec.linkgame.repository.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 某个模式下某一关的数据
 */
@Entity(tableName = "levels")
class LGLevelBean() : Parcelable {
    /**
     * With autoGenerate, a bean whose _id is 0 gets a new id from Room on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0
    var mode: Int? = 0 // 模式
    var index: Int? = 0 // 关卡
    var time: Int? = -1 // 耗时，默认 -1
    var state: Int? = 0 // 状态

    /**
     * The read order must stay _id, mode, index, time, state to match writeToParcel; a mismatch
     * silently shifts values.
     */
    constructor(parcel: Parcel) : this() {
        _id = parcel.readInt()
        mode = parcel.readInt()
        index = parcel.readInt()
        time = parcel.readInt()
        state = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_id)
        // This needs a non-null mode, and the same holds for index, time and state below.
        parcel.writeInt(mode!!)
        parcel.writeInt(index!!)
        parcel.writeInt(time!!)
        parcel.writeInt(state!!)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "LGLevelBean{" +
                "id=" + _id +
                ", index=" + index +
                ", time=" + time +
                ", mode=" + mode +
                ", state=" + state +
                '}'
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<LGLevelBean> {
        override fun createFromParcel(parcel: Parcel): LGLevelBean {
            return LGLevelBean(parcel)
        }

        override fun newArray(size: Int): Array<LGLevelBean?> {
            return arrayOfNulls(size)
        }
    }

}
