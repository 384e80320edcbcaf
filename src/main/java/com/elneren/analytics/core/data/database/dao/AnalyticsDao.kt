/*
 * Room access to the analytics table: insert rows and get back their new row ids, delete the given
 * rows, or read every row.
 */
package com.elneren.analytics.core.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.elneren.analytics.core.data.database.model.AnalyticsData

@Dao
interface AnalyticsDao {

    @Insert
    fun insertAll(vararg data: AnalyticsData): Array<Long>

    @Delete
    fun delete(vararg data: AnalyticsData)

    @Query("SELECT * FROM tb_analytics_data")
    fun getAll(): List<AnalyticsData>

}
