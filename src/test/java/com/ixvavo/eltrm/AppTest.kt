package com.ixvavo.eltrm

import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import backend.Backend
import com.budiyev.android.codescanner.CodeScanner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.ixvavo.eltrm.common.BarcodeScanner
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Each request the app makes shows a progress dialog, so they count the requests. */
    fun requests() = ShadowDialog.getShownDialogs().count { it is ProgressDialog }

    /** Waits until no request is in flight. */
    fun settle() = waitUntil("the requests to end") { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun waitForToast(text: String) = waitUntil("toast \"$text\" (last: ${toast()})") { toast() == text }

    /** The activity the app started next, created from the app's own intent. */
    inline fun <reified T : Activity> next(): T {
        var intent: Intent? = null
        waitUntil("an activity to start") {
            intent = shadowOf(app).nextStartedActivity
            // the system's permission screen is not the app's
            if (intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS") intent = null
            intent != null
        }
        assertEquals("$intent", T::class.java.name, intent!!.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** What the camera would do on reading a code: hand it to the activity's scanner. */
    fun Activity.decode(code: String) {
        val field = javaClass.getDeclaredField("codeScanner").apply { isAccessible = true }
        (field.get(this) as CodeScanner).decodeCallback!!.onDecoded(Result(code, null, null, BarcodeFormat.QR_CODE))
    }

    fun pref(key: String): String? = PreferenceManager.getDefaultSharedPreferences(app).getString(key, null)

    /** A call to the backend as the signed-in user, as another client of the account would make it. */
    fun api(method: String, path: String, body: String): JsonElement {
        val connection = URL(backend.url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer ${pref("token")}")
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText())
    }

    /** Makes a record through the backend and gives its id. */
    fun create(path: String, body: String): String = api("POST", path, body).asJsonObject["_id"].asString

    fun Home.shown(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.frame_layout)
    }

    fun Home.tab(id: Int): Fragment? {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        return shown()
    }

    fun ListView.rows(): List<Pair<String, String>> = (0 until adapter.count).map {
        val row = adapter.getView(it, null, this)
        row.findViewById<TextView>(R.id.title).text.toString() to row.findViewById<TextView>(R.id.subTitle).text.toString()
    }

    fun ListView.tap(position: Int) = performItemClick(adapter.getView(position, null, this), position, position.toLong())

    /** The rows of the list once the app's request has filled it with `count` of them. */
    fun Activity.listed(id: Int, count: Int): ListView {
        val list = findViewById<ListView>(id)
        waitUntil("$count rows") { list.adapter.count == count }
        return list
    }

    /** The scanner that `caller` started: `read` lets it read a code, and its result goes back to the caller. */
    fun scanFor(caller: Activity, read: BarcodeScanner.() -> Unit) {
        val scanner = next<BarcodeScanner>()
        scanner.read()
        assertTrue(scanner.isFinishing)
        shadowOf(caller).receiveResult(scanner.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    /** Types into the manual entry dialog that is showing and presses its positive button. */
    fun enterManually(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun find(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        find(dialog.window!!.decorView)!!.setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun signInAsDemo(): Home {
        Host.launch(app).click(R.id.demo)
        return next()
    }
}
