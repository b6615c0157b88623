/*
 * Lets the user pick one warehouse from a list passed in as a Gson JSON array under the
 * "warehouses" extra. Tapping a row stores the chosen Warehouse in ScanSession.warehouse. It also
 * puts that warehouse as JSON under "selectedWarehouse" in the result intent, then finishes.
 * WarehousesAdapter shows each warehouse name in a row_title layout and leaves the subtitle blank.
 */
package com.ixvavo.eltrm.warehouse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.ScanSession
import com.ixvavo.eltrm.Warehouse

class WarehouseSelectView : AppCompatActivity() {
    var items: MutableList<Warehouse> = mutableListOf()
    private lateinit var warehouse_list_view: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_warehouse_select_view)

        warehouse_list_view = findViewById(R.id.listView)
        // At first bound to the empty items; the adapter is replaced as soon as the extra is
        // parsed below.
        warehouse_list_view.adapter = WarehousesAdapter(this, items)
        supportActionBar?.setTitle(getString(R.string.WAREHOUSES))

        val warehouses = intent.getStringExtra("warehouses")
        // Expects a JSON array; for example, an array of two warehouse objects gives two rows.
        val arr: Array<Warehouse> = Gson().fromJson(warehouses, Array<Warehouse>::class.java)
        warehouse_list_view.adapter = WarehousesAdapter(this, arr.toMutableList())

        warehouse_list_view.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val item = parent.getItemAtPosition(position) as Warehouse
            // The selection goes both to ScanSession and to the result intent, so either can be
            // read by the code that follows.
            ScanSession.warehouse = item
            val gson = Gson()
            val intent = Intent()
            intent.putExtra("selectedWarehouse", gson.toJson(item))
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }

    class WarehousesAdapter(private val mContext: Context, private val items: List<Warehouse>) :
        ArrayAdapter<Warehouse>(mContext, R.layout.row_title, items) {
        override fun getCount(): Int {
            return items.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val layoutInflater = LayoutInflater.from(getContext())
            var mView = layoutInflater.inflate(R.layout.row_title, null)
            var title = mView.findViewById<TextView>(R.id.title)
            var subTitle = mView.findViewById<TextView>(R.id.subTitle)

            title.text = items[position].warehouseName
            // Cleared because these rows show only the name.
            subTitle.text = ""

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
