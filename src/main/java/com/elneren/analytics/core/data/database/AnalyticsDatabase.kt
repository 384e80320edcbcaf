/*
 * Room database with one table of analytics rows at schema version 1; all access to that table
 * goes through the DAO that analyticsDao() returns.
 */
package com.elneren.analytics.core.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.elneren.analytics.core.data.database.dao.AnalyticsDao
import com.elneren.analytics.core.data.database.model.AnalyticsData

@Database(entities = [AnalyticsData::class], version = 1)
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun analyticsDao(): AnalyticsDao
}
