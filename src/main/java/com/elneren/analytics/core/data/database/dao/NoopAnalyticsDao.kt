/*
 * Implements the DAO without any storage: each call only logs, inserts keep nothing, and reads
 * always return an empty list.
 */
package com.elneren.analytics.core.data.database.dao

import com.elneren.analytics.core.data.database.model.AnalyticsData
import timber.log.Timber

class NoopAnalyticsDao : AnalyticsDao {
    override fun insertAll(vararg data: AnalyticsData): Array<Long> {
        Timber.tag("NoopAnalyticsDao").d("insertAll data:$data")
        // Returns each row's own id, so rows built with the default id give back 0.
        return data.map { it.id }.toTypedArray()
    }

    override fun delete(vararg data: AnalyticsData) {
        Timber.tag("NoopAnalyticsDao").d("delete data:$data")
    }

    override fun getAll(): List<AnalyticsData> {
        Timber.tag("NoopAnalyticsDao").d("getAll")
        return emptyList()
    }
}
