/*
 * Scans one barcode with the back camera, or takes one typed into a dialog, and returns it to the
 * calling screen. Both paths end in found(), which beeps, puts the text in the result extra "code"
 * with result code 1000, and finishes. The CodeScanner is built in onCreate. Its preview starts in
 * onResume and again when the scanner view is tapped, and its resources are released in onPause.
 */
package com.ixvavo.eltrm.common

import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.ixvavo.eltrm.R

class BarcodeScanner : AppCompatActivity() {

    private lateinit var codeScanner: CodeScanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanner)
        setupCamera()

        val manualEntry = findViewById<Button>(R.id.manuelEntryButton)
        manualEntry.setOnClickListener {
            showDialog()
        }
    }

    fun showDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Manual Barkod Giriş")

        // EditText bileşeni oluşturma
        val input = EditText(this).apply {
            hint = "Enter Text"
            inputType = InputType.TYPE_CLASS_TEXT
        }

        builder.setView(input)

        // Buton eylemlerini ayarlama
        builder.setPositiveButton("OK") { _, _ ->
            playBip()
            // The typed text is passed on as it is, with no trimming or check, so an empty entry
            // is still returned as the code.
            found(input.text.toString())
        }

        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.cancel()
        }

        // Iletişim kutusunu göster
        builder.show()
    }


    fun setupCamera() {
        val scannerView: CodeScannerView = findViewById(R.id.scanner_view)
        codeScanner = CodeScanner(this, scannerView).apply {
            camera = CodeScanner.CAMERA_BACK
            formats = CodeScanner.ALL_FORMATS

            autoFocusMode = AutoFocusMode.SAFE
            // In single mode, decoding stops once a result arrives. The click listener set further
            // down restarts the preview, so tapping the view allows another try.
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true
            isFlashEnabled = false

            // The decode and error callbacks run outside the UI thread. That is why found() and
            // the toast are posted with runOnUiThread: found() finishes the activity.
            decodeCallback = DecodeCallback { result ->
                runOnUiThread { found(result.text) }
            }

            errorCallback = ErrorCallback { error ->
                runOnUiThread {
                    Toast.makeText(this@BarcodeScanner, "Camera initialization error: ${error.message}", Toast.LENGTH_LONG).show()
                }
            }
        }

        scannerView.setOnClickListener {
            codeScanner.startPreview()
        }
    }

    fun playBip() {
        // A new generator is built on each call and released once its tone has played; 220 is the
        // tone length in milliseconds.
        val toneGen = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
        toneGen.startTone(ToneGenerator.TONE_PROP_PROMPT, 220)
        Handler(Looper.getMainLooper()).postDelayed({ toneGen.release() }, 220)
    }

    override fun onResume() {
        super.onResume()
        // The preview starts again on each resume because onPause releases the camera.
        codeScanner.startPreview()
    }

    override fun onPause() {
        codeScanner.releaseResources()
        super.onPause()
    }

    fun found(code: String) {
        myLog("Found barcode:${code}")
        playBip()
        val intent = Intent().apply {
            putExtra("code", code)
        }
        // The result code is 1000 rather than RESULT_OK, so the caller has to check for 1000 to
        // read the "code" extra.
        setResult(1000, intent)
        finish()
    }
}
