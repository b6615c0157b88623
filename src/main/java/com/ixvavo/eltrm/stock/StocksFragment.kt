/*
 * Shows all stocks in a list and sends the user on to view one or create a new one. onCreateView
 * installs an adapter over the empty items list and wires row clicks to open ViewStockActivity
 * with the tapped stock serialized as JSON under "stock". It then calls getStocks, which replaces
 * the adapter with one over the fetched list on the UI thread. The new-stock button, wired in
 * onViewCreated, opens CreateEditStock with no extra, so that screen starts in create mode.
 */
package com.ixvavo.eltrm.stock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.Stock
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog

class StocksFragment : Fragment() {


    /**
     * Each row shows the stock name as title and the barcode as subtitle; a fresh row view is
     * inflated on every call, and item ids are simply row positions.
     */
    class DataAdapter(context: Context, private val items: List<Stock>) : ArrayAdapter<Stock>(context, R.layout.row_title, items){
        private val mContext: Context = context


        override fun getCount(): Int {
            return items.size }
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val inflater = LayoutInflater.from(getContext())
            val view = inflater.inflate(R.layout.row_title, null)
            val tvTitle = view.findViewById<TextView>(R.id.title)
            val tvSubtitle = view.findViewById<TextView>(R.id.subTitle)
            tvTitle.text = items[position].stockName
            tvSubtitle.text = items[position].barcode

            return view
        }
    }

    private lateinit var list_view: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    var items: List<Stock> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment


        val view = inflater.inflate(R.layout.fragment_stocks, container, false)
        val context = requireContext()
        list_view = view.findViewById(R.id.listView)

        list_view.adapter = DataAdapter(context, items)

            list_view.setOnItemClickListener { parent, view, position, id ->
            val stock: Stock = parent.getItemAtPosition(position) as Stock
            var text = Gson().toJson(stock)

            val intent = Intent(context, ViewStockActivity::class.java)
            intent.putExtra("stock", text)
            startActivity(intent)
        }

        // The list is fetched each time the view is created, so it is refreshed whenever the
        // fragment rebuilds its view.
        this.getStocks()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        view.findViewById<View>(R.id.newStockButton).setOnClickListener {
            val intent = Intent(context, CreateEditStock::class.java)
            startActivity(intent)
        }
    }

    private fun getStocks(){
        val context = requireContext()
        ServiceManager.getStocks(context) { result, error ->
            if (error != null) {
                myLog("API Call Error: " + error)
            } else {
                if (result != null) {
                    (activity)?.runOnUiThread {
                        list_view.adapter = DataAdapter(
                            context,  result
                        )
                    }

                }
            }
        }
    }
}
