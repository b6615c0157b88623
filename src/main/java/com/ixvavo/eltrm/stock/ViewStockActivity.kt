/*
 * Shows one stock's details, image and per-warehouse quantities, using the stock passed as a Gson
 * JSON string under the "stock" extra. onCreate decodes the stock, fills the text views and image
 * through setupStock, and shows a single empty quantity row. It then calls getStockQuantities,
 * which replaces that row with the server's list and writes the summed total. The update button
 * serializes the same stock again and opens CreateEditStock in edit mode.
 */
package com.ixvavo.eltrm.stock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.Stock
import com.ixvavo.eltrm.StockQuantity
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog
import com.ixvavo.eltrm.common.url
import com.squareup.picasso.Picasso

class ViewStockActivity : AppCompatActivity() {

    private lateinit var stock : Stock
    private lateinit var quantityList : ListView

    var items  = mutableListOf<StockQuantity>()


    /**
     * Lists one row per warehouse, with the warehouse name as title and that warehouse's quantity
     * total as subtitle.
     */
    class StockQuantityAdapter(context: Context, private val items: List<StockQuantity>) : ArrayAdapter<StockQuantity>(context, R.layout.row_title_subtitle, items){
        private val mContext: Context = context
        override fun getCount(): Int {
            return items.size }
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val inflater = LayoutInflater.from(getContext())
            val view = inflater.inflate(R.layout.row_title_subtitle, null)
            val tvTitle = view.findViewById<TextView>(R.id.title)
            val tvSubtitle = view.findViewById<TextView>(R.id.subTitle)
            tvTitle.text = items[position].warehouseName
            tvSubtitle.text = items[position].total.toString()

            return view
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_stock)
        val text = intent.getStringExtra("stock")
        if (text != null) {
            stock = Gson().fromJson(text, Stock::class.java )
            this.supportActionBar?.setTitle(stock.stockName)
            myLog(text)
        }

        // stock is lateinit, so this call needs the "stock" extra to have been decoded above.
        setupStock(stock)

        // A blank row with a zero total is shown until getStockQuantities replaces the list.
        items.add(StockQuantity("", "", 0.0))
        this.quantityList = findViewById(R.id.quantityListView)
        this.quantityList.adapter = ViewStockActivity.StockQuantityAdapter(this, items)

        getStockQuantities()

        findViewById<View>(R.id.cbutton_update).setOnClickListener {
            update()
        }

    }

    fun update(){
        val intent = Intent(this, CreateEditStock::class.java)
        intent.putExtra("stock", Gson().toJson(stock))
        startActivity(intent)
    }

    private fun setupStock(stock: Stock) {
        val stockName = findViewById<TextView>(R.id.stockName)
        stockName.text = stock.stockName

        val barcode = findViewById<TextView>(R.id.barcode)
        barcode.text = stock.barcode

        val stockCode = findViewById<TextView>(R.id.stockCode)
        stockCode.text = stock.stockCode


        val purchasePrice = findViewById<TextView>(R.id.purchasePrice)
        // Numeric values are shown through toString, so a null price or limit appears as the text
        // "null".
        purchasePrice.text = stock.purchasePrice.toString()

        val salePrice = findViewById<TextView>(R.id.salePrice)
        salePrice.text = stock.salePrice.toString()


        val notificationLimit = findViewById<TextView>(R.id.notificationLimit)
        notificationLimit.text = stock.notificationLimit.toString()

        val vat = findViewById<TextView>(R.id.vat)
        vat.text = stock.vat.toString()


        val stockImage = findViewById<ImageView>(R.id.stockImage)
        // Load the first stock image, or a placeholder when there is none

        val img = stock.images
        // Both branches build the address as url + "images/" + file name. For example, a first
        // image "a.jpg" loads url + "images/a.jpg", while a null or empty image list loads
        // noimg.jpg from the same folder.
        if(img != null && img.size > 0 ){
            val img0 = img[0]
            val imageUrl =  url + "images/" + img0.image
            Picasso.get().load(imageUrl).into(stockImage)

        }
        else{
            val imageUrl =   url + "images/" + "noimg.jpg"
            Picasso.get().load(imageUrl).into(stockImage)
        }


    }

    private fun getStockQuantities(){

        // Quantities are requested by the stock's id, and a null result leaves the blank row in
        // place.
        ServiceManager.getStockQuantities(this, stock.id) { result, error ->

            if(result != null) {
                runOnUiThread {
                    items = result.toMutableList()
                    this.quantityList.adapter = ViewStockActivity.StockQuantityAdapter(this, items)
                    // The total is the sum of every row's total, e.g. rows of 3.0 and 4.5 give
                    // 7.5.
                    var total = 0.0
                    items.forEach { it ->
                        total += it.total!!
                    }

                    val totalSt = findViewById<TextView>(R.id.totalQuantity)
                    totalSt.text = total.toString()
                }
            }
        }
    }
}
