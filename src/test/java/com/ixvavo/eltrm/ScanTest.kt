/*
 * Exercises the scan screen in its three modes, stock in, stock out and counting, plus removing a
 * row by swipe and the empty-session check. session sets up two warehouses and two stocks with a
 * starting quantity, picks Depot A and returns the camera screen; codes are fed straight into its
 * decoder. After submit, the quantities per stock and warehouse are read from the backend, and
 * ScanSession must be empty.
 */
package com.ixvavo.eltrm

import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixvavo.eltrm.common.CameraView
import com.ixvavo.eltrm.warehouse.WarehouseSelectView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ScanTest : AppTest() {
    /**
     * Record ids from the latest session call, used to read quantities after submit.
     */
    private lateinit var depotA: String
    private lateinit var depotB: String
    private lateinit var bolt: String
    private lateinit var nut: String

    /** Signs in, makes two warehouses and two stocks, books `stock` in, then picks Depot A for `action`. */
    private fun session(action: Int, stock: Int = 0): CameraView {
        val home = signInAsDemo()
        depotA = create("warehouses", """{"warehouseName":"Depot A"}""")
        depotB = create("warehouses", """{"warehouseName":"Depot B"}""")
        bolt = create("stocks", """{"stockName":"Bolt","barcode":"111"}""")
        nut = create("stocks", """{"stockName":"Nut","barcode":"222"}""")
        api("POST", "transactions", """[{"stock":"$bolt","warehouse":"$depotA","quantity":$stock},
            {"stock":"$nut","warehouse":"$depotA","quantity":$stock},{"stock":"$bolt","warehouse":"$depotB","quantity":$stock}]""")

        home.click(action)
        val select = next<WarehouseSelectView>()
        // Row 0 is Depot A, the first warehouse created; the picker's result is handed back to
        // Home, which then opens the camera.
        select.listed(R.id.listView, 2).tap(0)
        shadowOf(home).receiveResult(select.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        return next()
    }

    private fun CameraView.scan(code: String) {
        decode(code)
        // Decoding only puts the code in the barcode text; the scan button adds it to the session
        // and may send a lookup, which settle waits for.
        assertEquals(code, findViewById<TextView>(R.id.barcodeText).text)
        click(R.id.scanButton)
        settle()
    }

    /** The rows the list shows: stock name and quantity, newest first. */
    private fun CameraView.rows(): List<Pair<String, String>> {
        // The adapter's holder type is not known here, so it is cast to the base type; each row
        // gets a fresh holder of view type 0 bound to its position.
        @Suppress("UNCHECKED_CAST")
        val adapter = findViewById<RecyclerView>(R.id.list_view).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map {
            val row = adapter.createViewHolder(findViewById(R.id.list_view), 0).also { holder -> adapter.bindViewHolder(holder, it) }.itemView
            row.findViewById<TextView>(R.id.stockName).text.toString() to row.findViewById<TextView>(R.id.quantity).text.toString()
        }
    }

    private fun CameraView.submit() {
        click(R.id.submitButton)
        waitUntil("the session to be sent") { isFinishing }
        assertEquals(0, ScanSession.stocks.size)
    }

    private fun quantity(stock: String, warehouse: String) = backend.account("demo@example.com").quantity(stock, warehouse)

    @Test
    fun importAddsTheScannedQuantities() {
        val camera = session(R.id.cbutton_import)
        assertEquals("Stock in > Depot A", camera.supportActionBar!!.title)
        camera.scan("111")
        camera.scan("111")
        camera.click(R.id.manuelEntryButton)
        enterManually("222")
        settle()
        // Two scans of 111 give Bolt 2.0 and one manual entry of 222 gives Nut 1.0; the rows are
        // compared as a set.
        assertEquals(setOf("Bolt" to "2.0", "Nut" to "1.0"), camera.rows().toSet())

        // With the multiplier on, the scan asks for a quantity: entering 3 for Nut makes 1 + 3 =
        // 4.0.
        camera.click(R.id.multiplierButton)
        camera.scan("222")
        enterManually("3")
        assertEquals(setOf("Bolt" to "2.0", "Nut" to "4.0"), camera.rows().toSet())

        camera.submit()
        assertEquals(2.0, quantity(bolt, depotA), 0.0)
        assertEquals(4.0, quantity(nut, depotA), 0.0)
        // Starting quantities were 0, so stock in leaves Depot A at the scanned counts and Depot B
        // at 0.
        assertEquals(0.0, quantity(bolt, depotB), 0.0)
    }

    @Test
    fun exportTakesTheScannedQuantitiesOut() {
        val camera = session(R.id.cbutton_export, stock = 10)
        assertEquals("Stock out > Depot A", camera.supportActionBar!!.title)
        camera.scan("111")
        camera.scan("999")
        // An unknown code shows a not-found toast naming the code and changes no quantity.
        assertEquals("999 Bulunamadı", toast())
        camera.scan("222")
        camera.scan("111")
        camera.submit()
        // From 10 each, two Bolt scans leave 8 and one Nut scan leaves 9; Depot B was not chosen
        // and keeps 10.
        assertEquals(8.0, quantity(bolt, depotA), 0.0)
        assertEquals(9.0, quantity(nut, depotA), 0.0)
        assertEquals(10.0, quantity(bolt, depotB), 0.0)
    }

    @Test
    fun countingSetsTheCountedQuantities() {
        val camera = session(R.id.cbutton_stock_counting, stock = 10)
        assertEquals("Stock counting > Depot A", camera.supportActionBar!!.title)
        camera.scan("111")
        camera.scan("222")
        camera.scan("111")
        camera.submit()
        // Counting replaces the stored quantity with the scanned count: Bolt goes from 10 to 2 and
        // Nut from 10 to 1.
        assertEquals(2.0, quantity(bolt, depotA), 0.0)
        assertEquals(1.0, quantity(nut, depotA), 0.0)
        assertEquals(10.0, quantity(bolt, depotB), 0.0)
    }

    @Test
    fun swipeRemovesTheSwipedRow() {
        val camera = session(R.id.cbutton_import)
        camera.scan("111")
        val second = System.currentTimeMillis() / 1000
        // The second scan lands in a later whole second, and newest first then puts Nut above
        // Bolt.
        waitUntil("the next second") { System.currentTimeMillis() / 1000 > second }
        camera.scan("222")
        assertEquals(listOf("Nut" to "1.0", "Bolt" to "1.0"), camera.rows())

        val list = camera.findViewById<RecyclerView>(R.id.list_view)
        // The ItemTouchHelper is attached as an item decoration; its callback is read from the
        // private mCallback field so onSwiped can be called directly.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        waitUntil("the rows to be laid out") { list.findViewHolderForAdapterPosition(0) != null }
        // Swiping row 0 removes Nut, so only Bolt is sent: Bolt 1.0 and Nut 0.0 in Depot A.
        callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        assertEquals(listOf("Bolt" to "1.0"), camera.rows())

        camera.submit()
        assertEquals(1.0, quantity(bolt, depotA), 0.0)
        assertEquals(0.0, quantity(nut, depotA), 0.0)
    }

    @Test
    fun anEmptySessionIsNotSent() {
        val camera = session(R.id.cbutton_import)
        val requests = requests()
        camera.click(R.id.submitButton)
        // Submitting with no scans shows a prompt and no progress dialog, so nothing is sent.
        assertEquals("Lütfen stok tarayın", toast())
        assertEquals("requests", requests, requests())
    }
}
