/*
 * Checks the home screen after demo sign-in: tab switching and titles, the device record the
 * backend receives, the ad banner by premium state, dashboard totals, the web button, settings,
 * feedback and the subscription list. Records are added through the backend's API as the signed-in
 * user. The billing library's entitlements and offerings are set before sign-in, so the app finds
 * them when it starts.
 */
package com.ixvavo.eltrm

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.ixvavo.eltrm.customer.CustomersFragment
import com.ixvavo.eltrm.dashboard.DashboardFragment
import com.ixvavo.eltrm.order.OrdersFragment
import com.ixvavo.eltrm.setting.FeedbackActivity
import com.ixvavo.eltrm.setting.Offerings
import com.ixvavo.eltrm.setting.SettingsActivity
import com.ixvavo.eltrm.stock.StocksFragment
import com.ixvavo.eltrm.warehouse.WarehousesFragment
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Period
import com.revenuecat.purchases.Price
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.StoreProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.revenuecat.purchases.Offerings as StoreOfferings

class HomeTest : AppTest() {

    @Test
    fun tabsSwitchScreensAndTheDeviceIsRegistered() {
        val home = signInAsDemo()
        assertEquals("Dashboard", home.supportActionBar!!.title)
        assertTrue(home.shown() is DashboardFragment)
        val tabs = listOf(
            Triple(R.id.navigation_warehouse, "Warehouses", WarehousesFragment::class.java),
            Triple(R.id.navigation_orders, "Orders", OrdersFragment::class.java),
            Triple(R.id.navigation_customers, "Customers", CustomersFragment::class.java),
            Triple(R.id.navigation_stocks, "Stocks", StocksFragment::class.java),
            Triple(R.id.navigation_dashboard, "Dashboard", DashboardFragment::class.java),
        )
        // Each tab must show its fragment class and set the action bar title; the list ends on the
        // dashboard, so leaving it and coming back is covered.
        for ((id, title, fragment) in tabs) {
            assertEquals(fragment, home.tab(id)!!.javaClass)
            assertEquals(title, home.supportActionBar!!.title)
        }

        val devices = backend.account("demo@example.com").devices
        // Registration may finish after Home opens, so the test waits; the device is keyed by the
        // ANDROID_ID that Host.prepare sets.
        waitUntil("the device to be registered") { devices.size == 1 }
        val device = devices.getValue("robolectric-device")
        assertEquals("en-en", device["locale"].asString)
        val headers = device["headers"].asJsonObject
        assertEquals("Android", headers["devicetype"].asString)
        assertEquals("3.2.2", headers["appversion"].asString)
        // The header named iosversion carries the Android SDK text.
        assertTrue(headers["iosversion"].asString.startsWith("Android SDK: 35"))
    }

    @Test
    fun unpaidUserSeesTheAdBanner() {
        val home = signInAsDemo()
        // No entitlement was set, so the premium flag is stored as the string false and the banner
        // is shown.
        assertEquals("false", pref("isPremium"))
        assertEquals("Ad", home.findViewById<AdView>(R.id.adView).text)
    }

    @Test
    fun paidUserHasNoBanner() {
        // Granting the Premium entitlement before sign-in makes the banner collapse to zero height
        // with no content.
        Purchases.activeEntitlements = setOf("Premium")
        val home = signInAsDemo()
        assertEquals("true", pref("isPremium"))
        val banner = home.findViewById<AdView>(R.id.adView)
        assertEquals(0, banner.layoutParams.height)
        assertEquals("", banner.text)
    }

    @Test
    fun dashboardShowsTheBackendsFigures() {
        val home = signInAsDemo()
        val (a, b) = listOf("Depot A", "Depot B").map { create("warehouses", """{"warehouseName":"$it"}""") }
        val x = create("stocks", """{"stockName":"X","barcode":"111","salePrice":"10.125","purchasePrice":"6"}""")
        val y = create("stocks", """{"stockName":"Y","barcode":"222","salePrice":"2.5","purchasePrice":"1"}""")
        // Worked figures: X holds 5 + 3 - 1 = 7 and Y holds 4, so the total quantity is 11; by
        // sale price 7 × 10.125 + 4 × 2.5 = 80.875, shown as 80.88; by purchase price 7 × 6 + 4 ×
        // 1 = 46.
        api("POST", "transactions", """[{"stock":"$x","warehouse":"$a","quantity":5},{"stock":"$x","warehouse":"$b","quantity":3},
            {"stock":"$y","warehouse":"$a","quantity":4},{"stock":"$x","warehouse":"$a","quantity":-1}]""")

        // Leaving the dashboard and coming back makes it load again, after the records above
        // exist.
        home.tab(R.id.navigation_warehouse)
        home.tab(R.id.navigation_dashboard)
        val figures = listOf(R.id.stockCount, R.id.warehouseCount, R.id.totalValueBySalePrice, R.id.totalValueByPurchasePrice, R.id.totalStockQuantity)
        fun shown() = figures.map { home.findViewById<TextView>(it).text.toString() }
        // The stock count stays empty until the figures arrive, so the wait ends once it is
        // filled.
        waitUntil("the figures") { shown()[0].isNotEmpty() }
        assertEquals(listOf("2", "2", "80.88", "46", "11"), shown())
    }

    @Test
    fun webButtonOpensTheWebApp() {
        val home = signInAsDemo()
        home.click(R.id.cbutton_web)
        // The button hands the address to the system with ACTION_VIEW rather than opening it
        // inside the app.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://web.inventory.example"), intent.data)
    }

    private fun openSettings(): SettingsActivity {
        signInAsDemo().click(R.id.cbutton_settings)
        return next()
    }

    @Test
    fun settingsShowTheUserAndLogOut() {
        val settings = openSettings()
        assertEquals("Demo User", settings.findViewById<TextView>(R.id.userName).text)
        assertEquals("demo@example.com", settings.findViewById<TextView>(R.id.email).text)
        // Logging out returns to the welcome screen and clears the stored token.
        settings.click(R.id.cbutton_logout)
        next<Welcome>()
        assertNull(pref("token"))
    }

    @Test
    fun feedbackReachesTheBackend() {
        openSettings().click(R.id.feedback)
        val feedback = next<FeedbackActivity>()
        feedback.type(R.id.feedbackText, "Counting works well")
        feedback.click(R.id.cbutton_save)
        next<Home>()
        // The text is checked on the backend's account record, not in the app.
        assertEquals(listOf("Counting works well"), backend.account("demo@example.com").feedback)
    }

    @Test
    fun subscriptionsListTheStoresPackages() {
        // Two store packages, one month and one year; each row shows the period as its title and
        // the store's price string as its subtitle.
        Purchases.storeOfferings = StoreOfferings(Offering(listOf(
            Package(StoreProduct(Period(1, Period.Unit.MONTH), Price("€4.99"))),
            Package(StoreProduct(Period(1, Period.Unit.YEAR), Price("€39.99"))),
        )))
        openSettings().click(R.id.subs)
        val offerings = next<Offerings>()
        assertEquals("Subscriptions", offerings.supportActionBar!!.title)
        val rows = offerings.listed(R.id.listView, 2).rows()
        assertEquals(listOf("1 Month" to "€4.99", "1 Year" to "€39.99"), rows)
    }
}
