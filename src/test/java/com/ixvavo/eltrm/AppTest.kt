package com.ixvavo.eltrm

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import backend.Backend
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Each test gets a fresh backend replacement on a free port, the host's part, an unpaid billing
 * stand-in and an empty scan session.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: Backend
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        backend = Backend().start()
        System.setProperty("eltrm.url", backend.url)
        Host.prepare(app)
        Purchases.activeEntitlements = emptySet()
        Purchases.storeOfferings = Offerings(current = null)
        ScanSession.clean()
    }

    @After
    fun stopBackend() = backend.stop()

    /** Lets the main looper run the app's callbacks until done() holds. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun waitForToast(text: String) = waitUntil("toast \"$text\" (last: ${toast()})") { toast() == text }

    /** The activity the app started next, created from the app's own intent. */
    inline fun <reified T : Activity> next(): T {
        var intent: android.content.Intent? = null
        waitUntil("an activity to start") { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        assertEquals(T::class.java.name, intent!!.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    fun Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()

    fun signInAsDemo(): Home {
        Host.launch(app).click(R.id.demo)
        return next()
    }
}
