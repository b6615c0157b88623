/*
 * Covers the warehouse and stock screens: creation with required-field checks, listing,
 * per-warehouse quantities and editing, plus the order and customer lists and finding a stock by
 * scanned barcode. Stock movements are posted straight to the backend as transactions, so the view
 * screens can be checked against known sums. A field error is detected by the red color filter on
 * the field's background, and an unchanged progress dialog count shows that no request went out.
 */
package com.ixvavo.eltrm

import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.NinePatchDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.ixvavo.eltrm.stock.CreateEditStock
import com.ixvavo.eltrm.stock.ViewStockActivity
import com.ixvavo.eltrm.warehouse.CreateEditWarehouse
import com.ixvavo.eltrm.warehouse.ViewWarehouseActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class InventoryTest : AppTest() {

    /** highlightRequiredField's red filter, as the field's background draws it. */
    private fun EditText.isHighlighted(): Boolean {
        // The background is a wrapper whose inner drawable's current state is a nine-patch; only a
        // PorterDuff filter of pure red on its paint counts as highlighted, and no filter counts
        // as not highlighted.
        val frame = (background as DrawableWrapper).drawable!!.current as NinePatchDrawable
        return (frame.paint.colorFilter as? PorterDuffColorFilter)?.color == Color.RED
    }

    @Test
    fun warehousesAreCreatedListedViewedAndEdited() {
        var home = signInAsDemo()
        for (name in listOf("Depot A", "Depot B")) {
            home.tab(R.id.navigation_warehouse)
            home.click(R.id.newWarehouseButton)
            val create = next<CreateEditWarehouse>()
            // Saving with an empty name must highlight the field and leave the request count as it
            // was.
            val requests = requests()
            create.click(R.id.cbutton_save)
            assertEquals(true, create.findViewById<EditText>(R.id.warehouseName).isHighlighted())
            assertEquals("requests", requests, requests())
            create.type(R.id.warehouseName, name)
            create.click(R.id.cbutton_save)
            // A successful save ends on a new Home, which the next pass uses.
            home = next()
        }
        home.tab(R.id.navigation_warehouse)
        val list = home.listed(R.id.listView, 2)
        assertEquals(listOf("Depot A" to "", "Depot B" to ""), list.rows())

        // Depot A is the account's first warehouse.
        val depotA = backend.account("demo@example.com").warehouses[0]["_id"].asString
        val bolt = create("stocks", """{"stockName":"Bolt","barcode":"100"}""")
        val nut = create("stocks", """{"stockName":"Nut","barcode":"200"}""")
        // Both movements go to Depot A: 5 + 2.5 gives a total of 7.5, and the rows show quantities
        // as decimals, so 5 appears as 5.0.
        api("POST", "transactions", """[{"stock":"$bolt","warehouse":"$depotA","quantity":5},{"stock":"$nut","warehouse":"$depotA","quantity":2.5}]""")

        list.tap(0)
        val view = next<ViewWarehouseActivity>()
        assertEquals("Depot A", view.findViewById<TextView>(R.id.stockName).text)
        val total = view.findViewById<TextView>(R.id.totalQuantity)
        waitUntil("the total") { total.text.isNotEmpty() }
        assertEquals("7.5", total.text)
        assertEquals(listOf("Bolt" to "5.0", "Nut" to "2.5"), view.listed(R.id.quantityListView, 2).rows())

        view.click(R.id.cbutton_update)
        val edit = next<CreateEditWarehouse>()
        assertEquals("Depot A", edit.findViewById<EditText>(R.id.warehouseName).text.toString())
        edit.type(R.id.warehouseName, "Main depot")
        edit.click(R.id.cbutton_save)
        next<Home>()
        assertEquals("Main depot", backend.account("demo@example.com").warehouses[0]["warehouseName"].asString)
    }

    @Test
    fun stocksAreCreatedListedViewedAndEdited() {
        var home = signInAsDemo()
        home.tab(R.id.navigation_stocks)
        home.click(R.id.newStockButton)
        var create = next<CreateEditStock>()
        val requests = requests()
        create.click(R.id.cbutton_save)
        // Stock name and barcode are both required: an empty save highlights both and sends
        // nothing.
        assertEquals(true, create.findViewById<EditText>(R.id.stockName).isHighlighted())
        assertEquals(true, create.findViewById<EditText>(R.id.barcode).isHighlighted())
        assertEquals("requests", requests, requests())

        create.click(R.id.scan)
        // The scan button starts the barcode scanner, whose result fills the barcode field.
        scanFor(create) { decode("8690001") }
        assertEquals("8690001", create.findViewById<EditText>(R.id.barcode).text.toString())
        create.type(R.id.stockName, "Bolt")
        create.type(R.id.stockCode, "B-1")
        create.type(R.id.purchasePrice, "0.4")
        create.type(R.id.salePrice, "1.25")
        create.type(R.id.vat, "18")
        create.click(R.id.cbutton_save)
        home = next()

        home.tab(R.id.navigation_stocks)
        home.click(R.id.newStockButton)
        create = next()
        // Only name and barcode are filled here, which is enough to save.
        create.type(R.id.stockName, "Nut")
        create.type(R.id.barcode, "8690002")
        create.click(R.id.cbutton_save)
        home = next()

        home.tab(R.id.navigation_stocks)
        val list = home.listed(R.id.listView, 2)
        assertEquals(listOf("Bolt" to "8690001", "Nut" to "8690002"), list.rows())

        val account = backend.account("demo@example.com")
        val (a, b) = listOf("Depot A", "Depot B").map { create("warehouses", """{"warehouseName":"$it"}""") }
        val bolt = account.stocks[0]["_id"].asString
        // Bolt gets 4 in Depot A and 6 in Depot B, so its view lists both and totals 10.0.
        api("POST", "transactions", """[{"stock":"$bolt","warehouse":"$a","quantity":4},{"stock":"$bolt","warehouse":"$b","quantity":6}]""")

        list.tap(0)
        val view = next<ViewStockActivity>()
        val shown = listOf(R.id.stockName, R.id.stockCode, R.id.barcode, R.id.purchasePrice, R.id.salePrice, R.id.vat)
            .map { view.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Bolt", "B-1", "8690001", "0.4", "1.25", "18"), shown)
        assertEquals(listOf("Depot A" to "4.0", "Depot B" to "6.0"), view.listed(R.id.quantityListView, 2).rows())
        assertEquals("10.0", view.findViewById<TextView>(R.id.totalQuantity).text)
        val image = view.findViewById<ImageView>(R.id.stockImage)
        // No image was set, so the wait covers loading the placeholder into the view.
        waitUntil("the placeholder image") { image.drawable != null }

        view.click(R.id.cbutton_update)
        val edit = next<CreateEditStock>()
        assertEquals("1.25", edit.findViewById<EditText>(R.id.salePrice).text.toString())
        edit.type(R.id.salePrice, "1.5")
        edit.click(R.id.cbutton_save)
        next<Home>()
        // The edit is checked as a number on the backend record, 1.5 with no tolerance.
        assertEquals(1.5, account.stocks[0]["salePrice"].asDouble, 0.0)
    }

    @Test
    fun ordersListTheAccountsOrders() {
        val home = signInAsDemo()
        home.tab(R.id.navigation_orders)
        // Rows pair each order's number with its amount as the demo account's records on the
        // backend hold them; a whole amount appears as 420.0.
        val rows = home.listed(R.id.listView, 3).rows()
        assertEquals(listOf("SO-1001" to "1250.5", "SO-1002" to "89.9", "SO-1003" to "420.0"), rows)
    }

    @Test
    fun customersListTheAccountsCustomers() {
        val home = signInAsDemo()
        home.tab(R.id.navigation_customers)
        val rows = home.listed(R.id.listView, 2).rows()
        assertEquals(listOf("Ayşe Yılmaz" to "ayse.yilmaz@example.com", "John Smith" to "john.smith@example.com"), rows)
    }

    @Test
    fun scanningACodeFindsItsStock() {
        val home = signInAsDemo()
        // The stock is made through the API, so the app only learns of it by looking the code up.
        api("POST", "stocks", """{"stockName":"Bolt","barcode":"8690001"}""")

        home.click(R.id.cbutton_scan)
        scanFor(home) { decode("8690001") }
        val view = next<ViewStockActivity>()
        // The found stock reaches the view as a JSON string extra, read back here with Gson.
        assertEquals("Bolt", Gson().fromJson(view.intent.getStringExtra("stock"), Stock::class.java).stockName)

        home.click(R.id.cbutton_scan)
        scanFor(home) {
            // Manual entry of a code that matches no stock shows the app's not-found message.
            click(R.id.manuelEntryButton)
            enterManually("0000")
        }
        waitForToast("Stok Bulunamadı")
    }
}
