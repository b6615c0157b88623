/*
 * Shows a list of orders, one row per order with its order number and grand total. onCreateView
 * first attaches an adapter over the items field and then calls getRecords, which asks
 * ServiceManager for orders. When the callback brings non-null data and no error, a new adapter
 * over that data replaces the first one on the UI thread. The items field itself is never
 * reassigned here.
 */
package com.ixvavo.eltrm.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixvavo.eltrm.Order
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog

class OrdersFragment : Fragment() {

    private lateinit var list_view: ListView

    var items: List<Order> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_orders, container, false)
        val context = requireContext()
        list_view = view.findViewById(R.id.listView)
        // The first adapter wraps items, which starts as an empty list, so the list shows no rows
        // until getRecords delivers data.
        val dataAdapter = DataAdapter(context, items)
        list_view.adapter = dataAdapter
        getRecords()
        return view
    }

    private fun getRecords() {
        val context = requireContext()
        // An error is only logged and null data is ignored, so in both cases the list keeps
        // whatever adapter it already has.
        ServiceManager.getOrders(context) { data, error ->
            if (error != null) {
                myLog("API Call Error: $error")
                return@getOrders
            }
            if (data == null) return@getOrders
            // activity is null once the fragment is detached, and then the update is skipped.
            activity?.runOnUiThread {
                val dataAdapter = DataAdapter(context, data)
                list_view.adapter = dataAdapter
            }
        }
    }

    /**
     * Keeps its own reference to the list and takes getCount from it, so the row count is always
     * that list's size.
     */
    internal class DataAdapter(context: Context, items: List<Order>) :
        ArrayAdapter<Order>(context, R.layout.row_title, items) {
        private val mContext: Context
        private val items: List<Order>

        init {
            mContext = context
            this.items = items
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val layoutInflater = LayoutInflater.from(context)
            val mView: View = layoutInflater.inflate(R.layout.row_title, null)
            val title = mView.findViewById<TextView>(R.id.title)
            val subTitle = mView.findViewById<TextView>(R.id.subTitle)
            title.text = items[position].orderNo
            subTitle.text = items[position].grandTotal.toString()
            return mView
        }

        override fun getItemId(position: Int): Long {
            // The item id is the row position, so ids follow list order, not any order field.
            return position.toLong()
        }
    }
}
