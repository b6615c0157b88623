/*
 * Shows one warehouse, passed as Gson JSON in the "warehouse" extra, with its name in the title
 * and a TextView. Below that it lists StockQuantity rows fetched from ServiceManager by the
 * warehouse id, together with their summed total. The list first shows one blank placeholder row.
 * When the fetch returns, the callback switches to the UI thread, replaces items, attaches a new
 * adapter and writes the total. The update button sends the same warehouse JSON to
 * CreateEditWarehouse, which opens it in edit mode.
 */
package com.ixvavo.eltrm.warehouse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.StockQuantity
import com.ixvavo.eltrm.Warehouse
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog

class ViewWarehouseActivity : AppCompatActivity() {
    /**
     * Filled from the intent extra in onCreate and then read by setupRecord, getStockQuantities
     * and update.
     */
    private lateinit var warehouse: Warehouse
    /**
     * Replaced as a whole by the service result rather than changed in place.
     */
    var items: MutableList<StockQuantity> = mutableListOf()
    private lateinit var quantityList: ListView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_warehouse)


        val warehouse = intent.getStringExtra("warehouse")
        if (warehouse != null) {
            this.warehouse = Gson().fromJson(warehouse, Warehouse::class.java)
            supportActionBar?.setTitle(this.warehouse.warehouseName)
            myLog(warehouse)
        }

        setupRecord(this.warehouse)

        // Placeholder with empty names and a 0.0 total, so the list shows one row before the
        // service responds.
        items.add(StockQuantity("", "", 0.0))
        quantityList = findViewById(R.id.quantityListView)
        quantityList.adapter = StockQuantityAdapter(this, items)
        getStockQuantities()

        val updateBtn = findViewById<View>(R.id.cbutton_update)
        updateBtn.setOnClickListener {
            update()
        }
    }
    fun update() {
        val gson = Gson()
        val intent = Intent(
            this,
            CreateEditWarehouse::class.java
        )
        intent.putExtra("warehouse", gson.toJson(warehouse))
        startActivity(intent)
    }

    private fun setupRecord(warehouse: Warehouse) {
        val stockName = findViewById<TextView>(R.id.stockName)
        stockName.text = warehouse.warehouseName
    }

    private fun getStockQuantities() {
        // Views are touched only inside runOnUiThread, so the callback does not need to arrive on
        // the main thread.
        ServiceManager.getStockQuantities(this, this.warehouse.id) { resultQuantities, e ->
            if (resultQuantities != null) {
                runOnUiThread {
                    items = resultQuantities
                    // A new adapter is needed because the old one still holds the previous list,
                    // not the reassigned items.
                    quantityList.adapter = StockQuantityAdapter(this, items)
                    var totalQuantity: Double = 0.0
                    // Adds every row's total; for example, rows of 2.5 and 4.0 show "6.5".
                    for (item in items) totalQuantity += item.total!!
                    findViewById<TextView>(R.id.totalQuantity).text = totalQuantity.toString()
                }
            }
        }

    }

    class StockQuantityAdapter(
        private val mContext: Context,
        private val items: List<StockQuantity>
    ) : ArrayAdapter<StockQuantity>(mContext, R.layout.row_title_subtitle, items) {
        override fun getCount(): Int {
            return items.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val layoutInflater = LayoutInflater.from(getContext())
            // A fresh row is inflated on every call, with no parent attached and convertView not
            // reused.
            var mView = layoutInflater.inflate(R.layout.row_title_subtitle, null)
            var title = mView.findViewById<TextView>(R.id.title)
            var subTitle = mView.findViewById<TextView>(R.id.subTitle)

            title.text = items[position].warehouseName
            // The subtitle shows the row's quantity as text, e.g. 3.0 shows "3.0".
            subTitle.text = items[position].total.toString()

            return mView
        }

        /**
         * The row position doubles as its id.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }
}
