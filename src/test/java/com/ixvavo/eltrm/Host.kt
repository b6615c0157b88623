package com.ixvavo.eltrm

import android.app.Activity
import android.app.Application
import android.provider.Settings
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric

/**
 * The host's part that Android does and Robolectric does not: install the manifest's provider and
 * give the device an ANDROID_ID. Then the launcher starts the app as the manifest names it.
 */
object Host {
    fun prepare(app: Application) {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    }

    fun launch(app: Application): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(launcher, intent).setup().get()
    }
}
