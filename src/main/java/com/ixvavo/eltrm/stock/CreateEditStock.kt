/*
 * Lets the user create a stock item, or edit one passed in as a Gson JSON string under the "stock"
 * extra. A barcode scan can fill the barcode field. onCreate chooses the mode: when the extra is
 * present, it stores the stock id in stockID and fills the form through populate. saveStock later
 * uses stockID to choose between ServiceManager.updateStock and ServiceManager.saveStock. After
 * checking that name and barcode are filled, saveStock sends every field as text in a JSONObject,
 * and on a non-null returned stock goes back to Home and closes this activity.
 */
package com.ixvavo.eltrm.stock

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.ixvavo.eltrm.Home
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.Stock
import com.ixvavo.eltrm.common.BarcodeScanner
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog
import com.ixvavo.eltrm.dashboard.DashboardFragment.Companion.BARCODE_SCAN_REQUEST_CODE
import org.json.JSONObject

class CreateEditStock : AppCompatActivity() {

    /**
     * Non-null only in edit mode; it is set once in onCreate from the incoming stock's id and read
     * by saveStock to pick update over create.
     */
    private var stockID : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_edit_stock)

        // The title starts as the new-item text and is replaced below by the stock name when an
        // existing stock is being edited.
        supportActionBar?.setTitle(getString(R.string.NEW))
        findViewById<View>(R.id.cbutton_save).setOnClickListener {
            saveStock()
        }

        val text = intent.getStringExtra("stock")
        if(text != null){
            val st = Gson().fromJson(text,Stock::class.java)
            stockID = st.id.toString()
            supportActionBar?.setTitle(st.stockName)

            populate(st)
        }

        findViewById<View>(R.id.scan).setOnClickListener(){
            scan()
        }


    }

    fun populate(st : Stock?){

        val stockName = findViewById<EditText>(R.id.stockName)
        val stockCode = findViewById<EditText>(R.id.stockCode)
        val barcode = findViewById<EditText>(R.id.barcode)
        val purchasePrice = findViewById<EditText>(R.id.purchasePrice)
        val salePrice = findViewById<EditText>(R.id.salePrice)
        val vat = findViewById<EditText>(R.id.vat)
        val notificationLimit = findViewById<EditText>(R.id.notificationLimit)

        // With no stock the form stays blank; the numeric fields below are filled only when their
        // value is non-null, so a missing price leaves its field empty.
        if (st == null)
                return

        stockName.setText(st.stockName)
        stockCode.setText(st.stockCode)
        barcode.setText(st.barcode)

        st.purchasePrice?.let { value ->
            purchasePrice.setText(value.toString())
        }

        st.salePrice?.let { value ->
            salePrice.setText(value.toString())
        }

        st.vat?.let { value ->
            vat.setText(value.toString())
        }

        st.notificationLimit?.let { value ->
            notificationLimit.setText(value.toString())
        }
    }

    fun scan(){
        val intent = Intent(this, BarcodeScanner::class.java)
        // The request code must match the check in onActivityResult.
        startActivityForResult(intent,BARCODE_SCAN_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of the scan started in scan are handled; when the returned intent or its
        // "code" extra is missing, nothing changes.
        if (requestCode == BARCODE_SCAN_REQUEST_CODE) {
            val code : String? = data?.getStringExtra("code")
            if (code != null) {
                myLog(">>>" + code)
            }

            if(code != null) {
                // The scan result fills the barcode field.
                val barcode = findViewById<EditText>(R.id.barcode)
                barcode.setText(code)
            }
        }
    }
    fun saveStock(){

        val stockName = findViewById<EditText>(R.id.stockName)
        val stockCode = findViewById<EditText>(R.id.stockCode)
        val barcode = findViewById<EditText>(R.id.barcode)
        val purchasePrice = findViewById<EditText>(R.id.purchasePrice)
        val salePrice = findViewById<EditText>(R.id.salePrice)
        val vat = findViewById<EditText>(R.id.vat)
        val notificationLimit = findViewById<EditText>(R.id.notificationLimit)

        val stockNameValue = stockName.text.toString().trim()
        val barcodeValue = barcode.text.toString().trim()

        // Both fields are checked before returning, so every empty required field is highlighted
        // in one pass; values count as empty after trimming, so "  " fails.
        if (stockNameValue.isEmpty() || barcodeValue.isEmpty()) {
            if (stockNameValue.isEmpty()) {
                highlightRequiredField(stockName)
            }
            if (barcodeValue.isEmpty()) {
                highlightRequiredField(barcode)
            }
            return // Early return if required fields are empty
        }

        // Every field is sent as its raw, untrimmed text, and numeric fields go as strings, e.g.
        // an empty VAT field is sent as "".
        val params = JSONObject().apply {
            put("stockName", stockName.text.toString())
            put("stockCode", stockCode.text.toString())
            put("barcode", barcode.text.toString())
            put("purchasePrice", purchasePrice.text.toString())
            put("salePrice", salePrice.text.toString())
            put("vat", vat.text.toString())
            put("notificationLimit", notificationLimit.text.toString())
        }

        if (stockID != null) {
            // The callback's error is not inspected, so on failure the activity stays open with
            // the form intact.
            ServiceManager.updateStock(this, stockID!!, params) { stock, error ->
                if (stock != null) {
                    navigateToHome()
                }
            }
        }
        else {
            ServiceManager.saveStock(this, params) { stock, error ->
                if (stock != null) {
                    navigateToHome()
                }
            }
        }
    }

    fun highlightRequiredField(editText: EditText) {
        // mutate gives this view its own drawable, so the red tint does not spread to other views
        // that share the same background state.
        val background = editText.background.mutate()
        background.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP)
        editText.background = background
    }

    private fun navigateToHome() {
        // CLEAR_TOP drops any activities above an existing Home in the task, and finish removes
        // this one, so back does not return to the form.
        val intent = Intent(applicationContext, Home::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        finish()
    }
}
