package com.ixvavo.eltrm

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.preference.PreferenceManager
import backend.Backend
import com.budiyev.android.codescanner.CodeScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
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
        waitUntil("an activity to start") {
            intent = shadowOf(app).nextStartedActivity
            // the system's permission screen is not the app's
            if (intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS") intent = null
            intent != null
        }
        assertEquals("$intent", T::class.java.name, intent!!.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    fun Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** What the camera would do on reading a code: hand it to the activity's scanner. */
    fun Activity.decode(code: String) {
        val field = javaClass.getDeclaredField("codeScanner").apply { isAccessible = true }
        (field.get(this) as CodeScanner).decodeCallback!!.onDecoded(Result(code, null, null, BarcodeFormat.QR_CODE))
    }

    fun pref(key: String): String? = PreferenceManager.getDefaultSharedPreferences(app).getString(key, null)

    fun signInAsDemo(): Home {
        Host.launch(app).click(R.id.demo)
        return next()
    }
}
