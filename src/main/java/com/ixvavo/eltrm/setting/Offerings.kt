/*
 * Lists the subscription packages of the current offering, fetched from the Purchases shared
 * instance. onCreate binds the list view and then calls getRecords. Only when the fetch succeeds
 * and the current offering has at least one package does getRecords set an adapter on the UI
 * thread. Each row shows the billing period as "value unit" and the product's formatted price.
 */
package com.ixvavo.eltrm.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.common.myLog
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith

class Offerings : AppCompatActivity() {

    private lateinit var list_view: ListView

    var items: List<Package> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offerings)
        list_view = findViewById(R.id.listView)
        getRecords()
		supportActionBar?.title = getString(R.string.SUBSCRIPTIONS)
    }

    private fun getRecords() {
        // An error, a missing current offering, null packages or an empty package list each leave
        // the list without an adapter, so no rows appear.
        Purchases.sharedInstance.getOfferingsWith(onError = { error -> }, onSuccess = {offerings ->
            offerings.current?.availablePackages?.let { packages ->
                if (packages.isEmpty()) { return@let }
                myLog(packages)
                runOnUiThread {
                    val dataAdapter = DataAdapter(this, packages)
                    list_view.adapter = dataAdapter
                }
            }
        })
    }

    /**
     * Row count comes from the adapter's own package list, not from the ArrayAdapter storage.
     */
    internal class DataAdapter(context: Context, items: List<Package>) :
        ArrayAdapter<Package?>(context, R.layout.row_title, items) {
        private val mContext: Context
        private val items: List<Package>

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
            val product = items[position].product;
            val period = product.period
            // The period unit is matched by its string name, and only MONTH and YEAR get a
            // localized label; any other unit gives an empty label. For example, value 3 with unit
            // MONTH gives the title "3 " followed by the MONTH string.
            val unit = when (period?.unit.toString()) {
                "MONTH" -> context.getString(R.string.MONTH)
                "YEAR" -> context.getString(R.string.YEAR)
                else -> ""
            }
            val value = period?.value
            title.text = "$value $unit"
            // The subtitle uses the price string the SDK already formatted, so no currency
            // formatting happens here.
            subTitle.text = product.price.formatted
            return mView
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }
}
