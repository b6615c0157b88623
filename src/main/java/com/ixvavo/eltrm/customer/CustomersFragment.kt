/*
 * Shows customers in a ListView. onCreateView first attaches an adapter over the empty items list,
 * then getRecords asks ServiceManager for customers. On success, a new adapter built from the
 * returned list replaces the old one on the UI thread. On error, the failure is only logged and
 * the list stays empty.
 */
package com.ixvavo.eltrm.customer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixvavo.eltrm.Customer
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CustomersFragment : Fragment() {
    private lateinit var list_view: ListView

    /**
     * The list stays empty: fetched customers are handed straight to a new adapter and never
     * stored here.
     */
    var items: List<Customer> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_customers, container, false)

        val mContext = requireContext()
        list_view = view.findViewById(R.id.listView)
        list_view.adapter = DataAdapter(mContext, items)

        // The request is made each time the view is created, so a recreated view fetches the
        // customers again.
        getRecords()

        return view
    }

    private fun getRecords() {
        // The context is captured when the request starts and is reused later to build the new
        // adapter.
        val context = requireContext()
        ServiceManager.getCustomers(context) { list, err ->
            if (err != null) {
                // API çağrısında bir hata olduğunda hatayı log'a yaz
                myLog("API Call Error: ${err}")
            } else {
                // API çağrısı başarılı ve liste null değilse adaptörü yenile
                list?.let { items ->
                    // activity? var ve UI thread'inde çalıştırmak için runOnUiThread kullan
                    activity?.runOnUiThread {
                        // If the fragment has no activity when the response arrives, the update is
                        // skipped and the old adapter stays.
                        list_view.adapter = DataAdapter(context, items)
                    }
                }
            }
        }
    }


    /**
     * Renders each customer in the row_title layout, with the full name as the title and the email
     * as the subtitle.
     */
    class DataAdapter(context: Context, private val items: List<Customer>) : ArrayAdapter<Customer>(context, R.layout.row_title, items) {

        private val mContext = context

        override fun getCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            // The row id is simply the list position.
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val layoutInflater = LayoutInflater.from(mContext)
            // A new row view is inflated on every call. convertView is not reused, and no parent
            // is given to the inflater.
            val view = layoutInflater.inflate(R.layout.row_title, null)

            val titleTextview = view.findViewById<TextView>(R.id.title)
            val subTitleTextview = view.findViewById<TextView>(R.id.subTitle)


            // First and last names are joined with one space, so "Jane" and "Doe" become "Jane
            // Doe".
            titleTextview.text = items[position].firstName + " " +  items[position].lastName
            subTitleTextview.text = items[position].email



            return view
        }


    }
}
