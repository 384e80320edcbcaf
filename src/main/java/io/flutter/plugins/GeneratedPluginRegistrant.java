/*
 * Adds each of the app's six Flutter plugins to the given engine, one after another. Each add sits
 * in its own try, so a plugin that throws while being built or added is logged under TAG and
 * skipped while the rest still register.
 */
package io.flutter.plugins;

import android.util.Log;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins with an engine. FlutterActivity's default
 * configureFlutterEngine finds this class by name.
 */
@Keep
public final class GeneratedPluginRegistrant {
  private static final String TAG = "GeneratedPluginRegistrant";

  public static void registerWith(@NonNull FlutterEngine flutterEngine) {
    // Only Exception is caught, so an Error raised while loading a plugin class still propagates
    // out of registerWith and stops the plugins after it.
    try {
      flutterEngine.getPlugins().add(new flutter.play.play_ads_flutter.AdsPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin gromore_ads_plugins_flutter", e);
    }
    try {
      flutterEngine.getPlugins().add(new play.flutter.analytics.AnalyticsPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin play_flutter_analytics", e);
    }
    try {
      flutterEngine.getPlugins().add(new play.flutter.applifecycle.AppLifecyclePlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin play_flutter_applifecycle", e);
    }
    try {
      flutterEngine.getPlugins().add(new play.flutter.rating.RatingPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin play_flutter_rating", e);
    }
    try {
      flutterEngine.getPlugins().add(new com.callevex.flutter.intermodal.play_flutter_intermodal_impl.IntermodalPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin play_flutter_intermodal_impl", e);
    }
    try {
      flutterEngine.getPlugins().add(new com.elneren.analytics.elneren_analytics_plugin.ElnerenAnalyticsPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin elneren_analytics_plugin", e);
    }
  }
}
