/*
 * Top-level helpers shared across the app. They give the API base URL, debug logging under the tag
 * "ET", a fixed version string, and device details read from Build, Settings.Secure, default
 * shared preferences and resource configuration.
 */
package com.ixvavo.eltrm.common

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.preference.PreferenceManager

val url: String
    get() {
        // A JVM system property "eltrm.url" overrides the built-in base URL. Without it, the
        // default is returned.
        return System.getProperty("eltrm.url", "https://api.eltrm.com/v3/")
    }

fun myLog(msg: Any) {
    Log.d("ET", msg.toString())
}

fun AppVersion(): String {
    return "3.2.2"
}

fun isSubscribed(context: Context): String {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    // The result is "none" when no "isPremium" value has been stored.
    return prefs.getString("isPremium","none").toString()
}

fun deviceId(context: Context): String {
    return Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
}

fun deviceName(context: Context): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return "$manufacturer $model"
}

fun getDeviceLanguage(context: Context): String {
    // Only the language code of the first configured locale is returned, for example "en" rather
    // than "en-US".
    return context.resources.configuration.locales[0].language
}
val androidVersion: String get() {
    val release = Build.VERSION.RELEASE
    val sdkVersion = Build.VERSION.SDK_INT
    return "Android SDK: $sdkVersion ($release)"
}
