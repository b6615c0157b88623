/*
 * The activity collects stock lines for one warehouse from camera scans or typed barcodes and then
 * sends them. The camera's decode callback stores the newest code through found. The scan button
 * passes that code to searchBarcode, and a hit goes to addStock, which writes it into ScanSession
 * with a quantity of 1 or a typed amount. ScanSession.stocks is the shared state that the list
 * adapter, swipe-to-delete and submitItems all read. onCreate must build codeScanner and the views
 * before onResume starts the preview.
 */
package com.ixvavo.eltrm.common

import android.content.res.ColorStateList
import android.graphics.Color
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.gson.Gson
import com.ixvavo.eltrm.ActionType
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.ScanSession
import com.ixvavo.eltrm.Stock
import com.ixvavo.eltrm.Warehouse

class CameraView : AppCompatActivity() {

    private lateinit var codeScanner: CodeScanner
    private lateinit var barcodeText: TextView
    private lateinit var titleTextView: TextView
    private lateinit var scanButton: Button
    private lateinit var submitButton: Button
    private lateinit var manuelEntryButton: Button
    private lateinit var multiplierButton: Button
    private lateinit var stock_list_view: RecyclerView
    /**
     * Read from the intent in onCreate. The shown code uses it only to build the action bar title.
     */
    private lateinit var warehouse: Warehouse
    /**
     * When true, addStock asks for a quantity in a dialog instead of adding 1.0.
     */
    var multipleEntry = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_camera_view)
        // The caller must put a JSON Warehouse under the "warehouse" extra, because warehouseName
        // is read from this object right after.
        warehouse = Gson().fromJson(intent.getStringExtra("warehouse"), Warehouse::class.java)

        // The title prefix follows ScanSession.action. Any other action leaves the default title
        // in place.
        if (ScanSession.action == ActionType.IMPORT){
                supportActionBar?.title = getString(R.string.IMPORT_STOCK) + " > " + warehouse.warehouseName
        }

        if (ScanSession.action == ActionType.EXPORT){
                    supportActionBar?.title = getString(R.string.EXPORT_STOCK) + " > " + warehouse.warehouseName
        }
        if (ScanSession.action == ActionType.COUNTING){
                supportActionBar?.title = getString(R.string.STOCK_COUNTING) + " > " + warehouse.warehouseName
        }

        // setupCamera comes first because it creates codeScanner and barcodeText, which found,
        // addStock and onResume all use.
        setupCamera()
        setupListView()
        setupButtons()
    }
    /**
     * Toggles quantity prompting for later adds. The button shows red while on and light gray
     * while off.
     */
    fun mulipleEntryButton(){
        multipleEntry = !multipleEntry
        myLog(multipleEntry)
        if (multipleEntry){
            multiplierButton.backgroundTintList = ColorStateList.valueOf(Color.RED)
        }
        else{

            multiplierButton.backgroundTintList = ColorStateList.valueOf(Color.LTGRAY)
        }
    }
    /**
     * Same toggle as above, but it takes its colors from resources instead of fixed values. This is
     * the toggle the multiplier button calls.
     */
    fun multipleEntryButton(){
        multipleEntry = !multipleEntry
        myLog(multipleEntry)
        val color = if (multipleEntry) R.color.red else R.color.gray

        multiplierButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, color))
    }
    fun setupButtons(){
        multiplierButton = findViewById(R.id.multiplierButton)
        multiplierButton.setOnClickListener {
            multipleEntryButton()
        }
        manuelEntryButton = findViewById(R.id.manuelEntryButton)

        manuelEntryButton.setOnClickListener {
            showDialog()
        }
        submitButton = findViewById(R.id.submitButton)

        submitButton.setOnClickListener {
            submitItems()
        }
        scanButton = findViewById(R.id.scanButton)

        scanButton.setOnClickListener {
            scanBarcode()
        }
    }
    /**
     * An empty session is stopped with a toast. COUNTING sessions go to stockCounting and every
     * other action goes to createTransaction. On success both paths clear ScanSession and close
     * the screen.
     */
    fun submitItems(){
        if (ScanSession.stocks.size == 0){
            Toast.makeText(this,"Lütfen stok tarayın",Toast.LENGTH_LONG).show()

            return
        }
        // The return after this block keeps a counting session from also creating a transaction.
        if (ScanSession.action == ActionType.COUNTING){

            ServiceManager.stockCounting(this) { os, e ->
                if(e == null){
                    ScanSession.clean()

                    finish()

                }
                else {
                    // The toast is wrapped in runOnUiThread so that it shows on the main thread
                    // whichever thread runs the callback.
                    runOnUiThread {
                        Toast.makeText(this, e?.localizedMessage, Toast.LENGTH_LONG).show()
                    }

                }
            }
            return

        }
        ServiceManager.createTransaction(this) { e ->
            if(e == null){
            ScanSession.clean()

                finish()

            }
            else {
                runOnUiThread {
                    Toast.makeText(this, e?.localizedMessage, Toast.LENGTH_LONG).show()
                }

            }
        }

    }

    fun setupCamera(){
        val scannerView = findViewById<CodeScannerView>(R.id.scanner_view)
        codeScanner = CodeScanner(this, scannerView)
        // Configure scan settings
        codeScanner.camera = CodeScanner.CAMERA_BACK // Kamera olarak arka kamera kullan
        codeScanner.formats = CodeScanner.ALL_FORMATS // Tüm barkod formatlarını destekle
        codeScanner.autoFocusMode = AutoFocusMode.SAFE // Otomatik odaklamayı güvenli moda ayarla
        // In continuous mode decodes can keep arriving. Each one overwrites barcode, so only the
        // last code seen is kept until the scan button is pressed.
        codeScanner.scanMode = ScanMode.CONTINUOUS // Sürekli tarama modunda başla
        codeScanner.isAutoFocusEnabled = true // Otomatik odaklamayı etkinleştir
        codeScanner.isFlashEnabled = false // Flaşı devre dışı bırak

        // Set callbacks for decoding and errors
        codeScanner.decodeCallback = DecodeCallback {
            // Decoding can report off the main thread, and found updates a TextView, so it is
            // posted to the UI thread.
            runOnUiThread {
                found(it.text)
            }

        }
        codeScanner.errorCallback = ErrorCallback { error ->
            runOnUiThread {
                Toast.makeText(this, "Camera initialization error: ${error.message}", Toast.LENGTH_LONG).show()
            }
        }
        // Start scanning when the scanner view is clicked
        scannerView.setOnClickListener {
            codeScanner.startPreview()
        }

        barcodeText = findViewById(R.id.barcodeText)

        // Start with an empty barcode display
        barcodeText.text = ""
    }
    /**
     * The adapter has no data of its own. It reads ScanSession.stocks on every bind, so the list
     * shows whatever the session holds.
     */
    fun setupListView(){
        stock_list_view = findViewById(R.id.list_view)

        stock_list_view.adapter = CameraView.WifiAdapter()


        stock_list_view.layoutManager = LinearLayoutManager(this)
        val swipeToDeleteCallback = object : SwipeToDeleteCallback() {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The item leaves ScanSession before notifyItemRemoved is called, so the adapter's
                // count already matches when the RecyclerView asks for it.
                val position = viewHolder.adapterPosition

                ScanSession.removeAt(position)
                stock_list_view.adapter?.notifyItemRemoved(position)
            }
        }

        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(stock_list_view)

    }
    /**
     * The typed text goes straight to searchBarcode. It skips the barcode field and its empty
     * check, so an empty entry is still searched.
     */
    fun showDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Manual Barkod Giriş")
        val input = EditText(this)

        input.hint = "Barkod"
        input.inputType = InputType.TYPE_CLASS_TEXT

        builder.setView(input)

        builder.setPositiveButton("Tamam") {
                dialog, which ->
            playBip()
            searchBarcode(input.text.toString())
        }
        builder.setNegativeButton("Vazgeç") { dialog, which ->
            dialog.cancel()
        }
        builder.show()
    }
    /**
     * Each call makes its own ToneGenerator and releases it on the main looper once the tone ends,
     * so repeated beeps do not pile up generators.
     */
    fun playBip() {
        // The tone lasts 220 ms.
        val toneGen = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
        toneGen.startTone(ToneGenerator.TONE_PROP_PROMPT, 220)
        Handler(Looper.getMainLooper()).postDelayed({ toneGen.release() }, 220)
    }
    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    /**
     * The scanner's resources are freed before super.onPause. onResume starts the preview again.
     */
    override fun onPause() {
        codeScanner.releaseResources()
        super.onPause()
    }
    var barcode: String = ""
    /**
     * Only stores and shows the code. Nothing is searched until scanBarcode runs.
     */
    fun found(code: String){
        codeScanner.startPreview()
        barcode = code
        barcodeText.text = barcode
    }
    /**
     * Does nothing while no code is held. After sending, the code is cleared, so a second press
     * waits for a new decode. For example, decoding "123" and pressing twice searches "123" once.
     */
    fun scanBarcode(){

        if (barcode == ""){
          return
        }
        myLog("OK")
        playBip()
        searchBarcode(barcode)
        barcode = ""
        barcodeText.text = barcode
    }
    /**
     * Unlike scanBarcode, it neither checks for an empty code nor clears it afterward.
     */
    fun scanButtonClick(){
        playBip()
        searchBarcode(barcode)
    }
    /**
     * Only a null stock decides the not-found path. The error value e is not read here. Both
     * outcomes are posted to the UI thread.
     */
    fun searchBarcode(barcode: String){
        ServiceManager.searchBarcode(this,barcode) { stock, e ->
            if(stock != null){
                myLog("result->$stock")
                runOnUiThread{
                   addStock(stock)
                }
            }
            else {
                runOnUiThread{
                    codeScanner.startPreview()
                    Toast.makeText(this,"$barcode Bulunamadı",Toast.LENGTH_LONG).show()
                }

            }
        }
    }

    /**
     * Row data always comes from ScanSession.stocks, so a new instance shows the current session.
     */
    class WifiAdapter : RecyclerView.Adapter<WifiAdapter.ViewHolder>(){

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.card, parent, false)

            return ViewHolder(view)
        }

        /**
         * Every position is below ScanSession.stocks.size because getItemCount returns that size.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.stockName.text = ScanSession.stocks[position].stockName
            holder.barcode.text = ScanSession.stocks[position].barcode
            holder.quantity.text = ScanSession.stocks[position].quantity.toString()

        }

        override fun getItemCount(): Int {
            return ScanSession.stocks.size
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var stockName : TextView = view.findViewById(R.id.stockName)
            var barcode: TextView =  view.findViewById(R.id.barcode)
            var quantity: TextView =  view.findViewById(R.id.quantity)

        }
    }
    lateinit var adapter : ArrayAdapter<Stock>
    /**
     * With multipleEntry on, the typed amount is parsed as a Double. "3" adds 3.0, while empty or
     * unparsable input adds nothing. Either way, confirming clears the held code and rebuilds the
     * list.
     */
    fun addStock(stock: Stock){
        if (multipleEntry){
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Adet Giriş")
            val input = EditText(this)

            input.hint = "Adet"
            input.inputType = InputType.TYPE_CLASS_NUMBER

            builder.setView(input)

            builder.setPositiveButton("Tamam"){ dialog, which ->
                var quantity = input.text.toString().toDoubleOrNull()
                if (quantity != null){
                    ScanSession.addStock(stock,quantity)
                }

                barcode = ""
                barcodeText.text = ""
                // A new adapter is set in place of a change notification, so every row binds again
                // from ScanSession.
                stock_list_view.adapter = CameraView.WifiAdapter()
                codeScanner.startPreview()

            }
            // Cancelling keeps the held barcode, so the scan button can send the same code again.
            builder.setNegativeButton("Vazgeç") { dialog, which ->
                codeScanner.startPreview()
                dialog.cancel()
            }
            builder.show()

        }
        else {
            // Without quantity prompting, each found stock is added with quantity 1.0.
            ScanSession.addStock(stock,1.0)
            barcode = ""
            barcodeText.text = ""
            stock_list_view.adapter = CameraView.WifiAdapter()
            codeScanner.startPreview()
        }
    }

}
