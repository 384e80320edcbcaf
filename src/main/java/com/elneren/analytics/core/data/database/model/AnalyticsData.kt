/*
 * One stored event row, holding a name, its parameters as a string and a timestamp.
 */
package com.elneren.analytics.core.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at its default of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "tb_analytics_data")
data class AnalyticsData(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,

    @ColumnInfo(name = "event_name")
    val eventName: String,

    @ColumnInfo(name = "event_params")
    val eventParams: String,

    @ColumnInfo(name = "timestamp")
    val timestamp: Long
)
