/*
 * Lets the user create a new warehouse or rename an existing one on the same screen. If the
 * launching intent carries a "warehouse" extra, it is decoded with Gson, its id is kept in
 * recordID and its name is prefilled; otherwise the screen stays titled as new. On save, a blank
 * name only tints the field red. Otherwise a JSON body holding the name goes to ServiceManager's
 * update call when recordID is set, or its save call when not, and a non-null result sends the
 * user back to Home.
 */
package com.ixvavo.eltrm.warehouse

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.ixvavo.eltrm.Home
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.Warehouse
import com.ixvavo.eltrm.common.ServiceManager
import org.json.JSONObject

class CreateEditWarehouse  : AppCompatActivity() {
    /**
     * Set only in edit mode; whether it is null decides between the update and save calls in
     * saveRecord.
     */
    private var recordID :String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_edit_warehouse)
        supportActionBar?.setTitle(getString(R.string.NEW))

        val saveBtn = findViewById<View>(R.id.cbutton_save)
        saveBtn.setOnClickListener {
            saveRecord()
        }

        // Edit mode depends on this extra; ViewWarehouseActivity puts the Gson JSON of a Warehouse
        // under this key.
        val warehouse = intent.getStringExtra("warehouse")
        if (warehouse != null) {
            val itemSelected: Warehouse = Gson().fromJson(warehouse, Warehouse::class.java)
            recordID = itemSelected.id.toString()
            supportActionBar?.setTitle(itemSelected.warehouseName)
            populate(itemSelected)
        }
    }

    fun populate(itemSelected: Warehouse?) {
        val warehouseName: EditText = findViewById<EditText>(R.id.warehouseName)

        if (itemSelected != null) warehouseName.setText(itemSelected.warehouseName)
    }

    fun saveRecord (){
        val warehouseName = findViewById<EditText>(R.id.warehouseName)
        // Because of trim, a name of only spaces such as "   " counts as empty and blocks the
        // save.
        val isEmpty = warehouseName?.text.toString().trim().isEmpty()

        if (isEmpty) {
            if (warehouseName?.text.toString().trim().isEmpty()) highlightRequiredField(warehouseName)
            return
        }

        val body = JSONObject()
        // The untrimmed text is sent, so leading and trailing spaces reach the service.
        body.put("warehouseName" , warehouseName.text.toString())

        // Navigation happens only when the callback returns a warehouse; otherwise the form stays
        // open with its input.
        if (recordID != null ) ServiceManager.updateWarehouse(this, recordID!!, body) { warehouse, e ->
            if (warehouse != null) {
                navigateToHome()
            }
        } else ServiceManager.saveWarehouse(this, body) { warehouse, e ->
            if (warehouse != null) {
                navigateToHome()
            }
        }
    }
    fun highlightRequiredField (editText: EditText){
        // mutate() gives this view its own drawable state, so the red filter does not tint other
        // views that share the same background resource.
        val drawable: Drawable = editText.getBackground().mutate()
        drawable.setColorFilter(Color.RED, PorterDuff.Mode. SRC_ATOP)
        editText.setBackground(drawable)
    }
    private fun navigateToHome() {
        val i = Intent(applicationContext, Home::class.java)
        // With CLEAR_TOP, an existing Home in the task has the activities above it removed instead
        // of a second Home being stacked; finish() also closes this screen.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
        finish()
    }
}
