/*
 * Stores logged events in a Room database and hands them to an AnalyticsQueue for sending, then
 * deletes the rows once the queue reports a successful send. init sets the context that the lazy
 * queue and database read, so it must run first. It also hooks activity stops to force a send and
 * re-enqueues rows left from earlier runs. If the database cannot be built, NoopAnalyticsDao takes
 * its place and events still reach the queue.
 */
package com.elneren.analytics.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.room.Room
import com.elneren.analytics.core.data.database.AnalyticsDatabase
import com.elneren.analytics.core.data.database.dao.AnalyticsDao
import com.elneren.analytics.core.data.database.dao.NoopAnalyticsDao
import com.elneren.analytics.core.data.database.model.AnalyticsData
import com.elneren.analytics.core.extension.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object AnalyticsCore {
    /**
     * Launches without a dispatcher run on the main thread, and MainScope's supervisor job keeps
     * one failed launch from cancelling the others.
     */
    private val scope = MainScope()
    private lateinit var appContext: Context

    private val service: AnalyticsQueue by lazy {
        AnalyticsQueue(
            scope = scope,
            context = appContext,
            false,
            sendSuccessCallback = ::onAnalyticsDataSendSuccess
        )
    }

    private val database by lazy {
        try {
            Room.databaseBuilder(
                appContext,
                AnalyticsDatabase::class.java,
                "db_analytics"
            ).build()
        } catch (t: Throwable) {
            // Any build failure leaves database null, which makes dao fall back to
            // NoopAnalyticsDao.
            null
        }
    }

    private val dao: AnalyticsDao by lazy {
        database?.analyticsDao() ?: NoopAnalyticsDao()
    }

    // Notifies the queue whenever an activity is stopped
    private fun registerLifecycle() {
        // With no Application found, no hook is registered, so stopped activities never trigger a
        // send.
        val app = getCurrentApplication() ?: return
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStopped(activity: Activity) {
                service.triggerImmediateSend()
            }
            override fun onActivityPaused(activity: Activity) { }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
            override fun onActivityStarted(activity: Activity) { }
            override fun onActivityResumed(activity: Activity) { }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
            override fun onActivityDestroyed(activity: Activity) { }
        })
    }

    /**
     * Tries ActivityThread.currentApplication by reflection first, then
     * AppGlobals.getInitialApplication if that throws or yields null. Returns null when both fail.
     */
    private fun getCurrentApplication(): Application? {
        return try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val method = activityThreadClass.getMethod("currentApplication")
            method.isAccessible = true
            method.invoke(null) as Application?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: try {
            val appGlobalsClass = Class.forName("android.app.AppGlobals")
            val method = appGlobalsClass.getMethod("getInitialApplication")
            method.isAccessible = true
            method.invoke(null) as Application?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun init(app: Context) {
        appContext = app

        Timber.d("Calling init analytics core")

        // retrieve runs after the lifecycle hook is in place, so stored rows queue through the
        // same service.
        registerLifecycle()
        retrieve()
    }

    fun applyParams(params: Map<String, Any>) {
        ElnerenAnalyticsConfig.configureFromParams(params)
        // The value goes through toString().toBoolean(), so only a case-insensitive "true" enables
        // blocking, "1" or "yes" set false, and a missing key leaves the setting as it was.
        val blocking = params["elneren_analytics_blocking_send"]
        if (blocking != null) {
            setBlockingSend(blocking.toString().toBoolean())
        }
    }

    fun logEvent(event: String, eventParams: Map<String, Any>) {
        scope.launch {
            val data = AnalyticsData(
                eventName = event,
                eventParams = eventParams.toJson(),
                timestamp = System.currentTimeMillis()
            )

            // If the insert fails, the record keeps no database id but is still enqueued, so the
            // event is sent anyway.
            var forApi = data

            try {
                val id = withContext(Dispatchers.IO) {
                    val ids = dao.insertAll(data)
                    // An empty id list makes first() throw, which the catch below handles like a
                    // failed insert.
                    ids.first()
                }
                forApi = data.copy(id = id)
            } catch (t: Throwable) {
                Timber.e(t, "Failed to insert analytics data to database. data:%s", data)
            }

            // Runs back on the main thread after withContext returns.
            service.enqueue(forApi)
        }
    }

    private fun onAnalyticsDataSendSuccess(data: List<AnalyticsData>) {
        try {
            // A failed delete is only logged, so the rows stay stored and the next retrieve
            // enqueues them again.
            dao.delete(*data.toTypedArray())
        } catch (t: Throwable) {
            Timber.w(t, "Failed to remove analytics data from database")
        }

        data.forEach {
            Timber.tag("AnalyticsCore").d("SendSuccess $it")
        }
    }

    fun retrieve() {
        // Unlike logEvent, this enqueues from the IO dispatcher. Each call enqueues every stored
        // row.
        scope.launch(Dispatchers.IO) {
            val all = try {
                dao.getAll()
            } catch (t: Throwable) {
                Timber.w(t, "Failed to retrieve analytics data from database")
                emptyList()
            }

            all.forEach {
                service.enqueue(it)
            }
        }
    }

    fun setBlockingSend(blocking: Boolean) {
        // Calling this first forces the lazy service to be created, which needs appContext.
        service.setBlockingSend(blocking)
    }
}
