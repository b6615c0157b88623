/*
 * Lists every warehouse that ServiceManager.getWarehouses returns. onCreateView binds the list to
 * the empty items and starts the fetch. It also wires row taps to open ViewWarehouseActivity with
 * the tapped warehouse as Gson JSON under "warehouse". onViewCreated wires the new button to
 * CreateEditWarehouse with no extra, which leaves that screen in create mode. On success the
 * callback puts a new adapter on the list on the UI thread; on error it only logs the message.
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
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.Warehouse
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog

class WarehousesFragment : Fragment() {
    var items: MutableList<Warehouse> = mutableListOf()
    private lateinit var warehouse_list_view: ListView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_warehouses, container, false)
        val context = requireContext()

        warehouse_list_view = rootView.findViewById(R.id.listView)
        // Shows an empty list until the fetch returns; the result goes into a new adapter rather
        // than into items.
        warehouse_list_view.adapter = WarehousesAdapter(context, items)
        warehouse_list_view.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val item = parent.getItemAtPosition(position) as Warehouse

            val intent = Intent(context, ViewWarehouseActivity::class.java)
            // This key matches the one ViewWarehouseActivity and CreateEditWarehouse read.
            intent.putExtra("warehouse", Gson().toJson(item))
            startActivity(intent)
        }

        // The fetch runs each time the view is created, so a rebuilt view reloads the list from
        // the service.
        getWarehouses()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        view.findViewById<View>(R.id.newWarehouseButton).setOnClickListener {
            // Without a "warehouse" extra, CreateEditWarehouse keeps recordID null and saves a new
            // record.
            startActivity(Intent(context, CreateEditWarehouse::class.java))
        }
    }

    private fun getWarehouses() {
        // Taken once, while the fragment is attached, and then reused inside the callback.
        val context = requireContext()
        ServiceManager.getWarehouses(context) { resultItems, error ->
            if (error != null) {
                myLog("API Call Error: $error")
            } else if (resultItems != null) {
                // activity is null once the fragment is detached, so a late result is dropped
                // instead of touching the list.
                activity?.runOnUiThread {
                    warehouse_list_view.adapter = WarehousesAdapter(context, resultItems)
                }
            }
        }

    }

    class WarehousesAdapter(private val mContext: Context, private val items: List<Warehouse>) :
        ArrayAdapter<Warehouse>(mContext, R.layout.row_title, items) {
        override fun getCount(): Int {
            return items.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val layoutInflater = LayoutInflater.from(getContext())
            // A fresh row is inflated on every call, with no parent attached and convertView not
            // reused.
            var mView = layoutInflater.inflate(R.layout.row_title, null)
            var title = mView.findViewById<TextView>(R.id.title)
            var subTitle = mView.findViewById<TextView>(R.id.subTitle)

            title.text = items[position].warehouseName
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
