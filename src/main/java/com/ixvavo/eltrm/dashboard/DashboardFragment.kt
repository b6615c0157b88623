/*
 * Shows the inventory summary figures fetched from ServiceManager and starts the app's scan,
 * settings, web and warehouse-based flows. onCreateView binds the five summary views before
 * getDashboard runs, and the request callback writes formatted numbers into them on the UI thread.
 * The import, export and counting buttons store the chosen ActionType in ScanSession, fetch
 * warehouses and pass them as Gson JSON to WarehouseSelectView under request code 0. The warehouse
 * that comes back is sent on to CameraView. The scan button starts BarcodeScanner, and a returned
 * code is searched so a matching stock opens in ViewStockActivity.
 */
package com.ixvavo.eltrm.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.ixvavo.eltrm.ActionType
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.ScanSession
import com.ixvavo.eltrm.Warehouse
import com.ixvavo.eltrm.common.BarcodeScanner
import com.ixvavo.eltrm.common.CameraView
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog
import com.ixvavo.eltrm.setting.SettingsActivity
import com.ixvavo.eltrm.stock.ViewStockActivity
import com.ixvavo.eltrm.warehouse.WarehouseSelectView
import java.text.NumberFormat
import java.util.Locale

class DashboardFragment : Fragment() {
    /**
     * Summary text views. They are bound in onCreateView, and getDashboard's callback writes to
     * them, so they must be bound before it runs.
     */
    private lateinit  var  stockCount: TextView
    private  lateinit var  warehouseCount: TextView
    private  lateinit var  totalValueBySalePrice: TextView
    private  lateinit var  totalValueByPurchasePrice: TextView
    private  lateinit var  totalStockQuantity: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view =  inflater.inflate(R.layout.fragment_dashboard, container, false)
        
        
        stockCount = view.findViewById(R.id.stockCount)
        warehouseCount =  view.findViewById(R.id.warehouseCount)
        totalValueBySalePrice = view.findViewById(R.id.totalValueBySalePrice)
        totalValueByPurchasePrice = view.findViewById(R.id.totalValueByPurchasePrice)
        totalStockQuantity = view.findViewById(R.id.totalStockQuantity)
        
        // Called only after all five views are bound, because reading a lateinit field before it
        // is assigned throws.
        getDashboard()
        
        
        
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Listeners are attached here, once onCreateView has returned the inflated layout.
        view.findViewById<View>(R.id.cbutton_settings  ).setOnClickListener { settings() }
        view.findViewById<View>(R.id.cbutton_scan  ).setOnClickListener { scanBarcode() }
        view.findViewById<View>(R.id.cbutton_web  ).setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://web.inventory.example"))
            startActivity(urlIntent)
        }
        view.findViewById<View>(R.id.cbutton_import  ).setOnClickListener { action(ActionType.IMPORT) }
        view.findViewById<View>(R.id.cbutton_export  ).setOnClickListener { action(ActionType.EXPORT) }
        view.findViewById<View>(R.id.cbutton_stock_counting  ).setOnClickListener { action(ActionType.COUNTING) }
        
    }
    
    
    private fun scanBarcode() {
        val intent = Intent(requireContext(), BarcodeScanner::class.java)
        // The result comes back in onActivityResult under BARCODE_SCAN_REQUEST_CODE, where the
        // "code" extra is read.
        startActivityForResult(intent, BARCODE_SCAN_REQUEST_CODE)
    }
    
    
    fun action(type: ActionType){
        // The chosen type goes into the shared ScanSession before the warehouse list is requested.
        // None of the intents started later carry it.
        ScanSession.action = type
        
        getWarehouses()
    }
    
    fun getWarehouses() {
        val context = requireContext()
        // The callback gets either a warehouse list or an error. A null list shows the error's
        // message as a toast instead of opening the selection screen.
        ServiceManager.getWarehouses(context) { warehouses, error ->
            if (warehouses != null) {
                val gson = Gson()
                val intent = Intent(context, WarehouseSelectView::class.java)
                // Put the data in an intent extra
                val jsonString = gson.toJson(warehouses)
                intent.putExtra("warehouses", jsonString)
                // Request code 0 is the value onActivityResult matches to read the
                // "selectedWarehouse" extra.
                startActivityForResult(intent, 0)
            } else {
                Toast.makeText(context, error?.localizedMessage, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }
    
    fun settings(){
        val context = requireContext()
        val intent = Intent(context, SettingsActivity::class.java)
        startActivity(intent)
    }
    
    private fun getDashboard(){
        val context = requireContext()
        ServiceManager.getDashboard(context){dashboard, error ->
            if (error != null) {
                myLog("API Call Error: $error")
            } else if (dashboard != null) {
                // If the fragment has no activity when the response arrives, the view update is
                // skipped.
                activity?.runOnUiThread {
                    // Views must be updated on the main thread
                    val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
                    // The value is rounded to two decimals with locale grouping. For example,
                    // 1234.567 becomes "1,234.57" in an English locale.
                    numberFormat.maximumFractionDigits = 2
                    stockCount.text = numberFormat.format(dashboard.stockCount)
                    warehouseCount.text = numberFormat.format(dashboard.warehouseCount)
                    totalValueBySalePrice.text = numberFormat.format(dashboard.totalValueBySalePrice)
                    totalValueByPurchasePrice.text = numberFormat.format(dashboard.totalValueByPurchasePrice)
                    totalStockQuantity.text = numberFormat.format(dashboard.totalStockQuantity)
                }
                myLog(dashboard)
            }
        }
    }
    
    fun startCameraViewWithWarehouse(warehouse: Warehouse) {
        val context = requireContext()
        val gson = Gson()
        val intent = Intent(context, CameraView::class.java)
        
        // Put the warehouse JSON string in an intent extra
        val jsonString = gson.toJson(warehouse)
        // The "warehouse" extra carries the selected warehouse as Gson JSON, the same format used
        // to send the warehouse list.
        intent.putExtra("warehouse", jsonString)
        
        // Start the CameraView activity
        startActivity(intent)
    }
    
    
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        
        // This matches the code used in getWarehouses. The result code is not checked, so any
        // returned intent that has the extra is used.
        if (requestCode == 0) {
            val resultStringJson = data?.getStringExtra("selectedWarehouse")
            resultStringJson?.let {
                val gson = Gson()
                val warehouse = gson.fromJson(resultStringJson, Warehouse::class.java)
                // The id is logged only when it is non-null.
                warehouse.id?.let { myLog(it) }
                startCameraViewWithWarehouse(warehouse)
                
            }
        }
        
        // A missing intent or "code" extra leaves result null, and then no search is run.
        if (requestCode == BARCODE_SCAN_REQUEST_CODE) {
            val result = data?.getStringExtra("code")
            result?.let {
                myLog(">>>$it")
            }
            
            if(result != null){
                findStock(result)
            }
        }
        
    }
    
    fun findStock(code: String){
        val context = requireContext()
        // A null stock shows the same toast whether the search failed or found no match. The error
        // is not inspected.
        ServiceManager.searchBarcode(context,code ){ stock, error ->
            if(stock != null){
                // Open stock View
                val intent = Intent(context, ViewStockActivity::class.java)
                val gson = Gson()
                // Put the data in an intent extra
                val jsonString = gson.toJson(stock)
                intent.putExtra("stock", jsonString)
                startActivity(intent)
            }else{
                // Show Error
                Toast.makeText(context, "Stok Bulunamadı", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }
    
    companion object {
        /**
         * The barcode code, 1000, keeps scan results apart from warehouse selection, which uses
         * request code 0.
         */
        const val CAMERA_PERMISSION_REQUEST_CODE = 5
        const val BARCODE_SCAN_REQUEST_CODE = 1000
    }
}
