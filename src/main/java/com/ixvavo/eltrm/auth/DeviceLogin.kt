/*
 * Signs a device in by scanning a code with the back camera and sending the decoded text to
 * ServiceManager.deviceLogin. onCreate asks for the camera permission and builds a single-scan
 * CodeScanner. Its decode callback stops the preview, plays a short tone and calls login. onResume
 * starts the preview and onPause releases the scanner, so the camera runs only while the activity
 * is in front. A returned model is saved to the default shared preferences and Home replaces the
 * task; an error shows a message and restarts the preview for another try.
 */
package com.ixvavo.eltrm.auth

import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.ixvavo.eltrm.Home
import com.ixvavo.eltrm.LoginResponseModel
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog

class DeviceLogin : AppCompatActivity() {
    private lateinit var codeScanner: CodeScanner
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_login)

        // The result only shows a toast; the scanner below is set up whether or not the permission
        // is granted.
        val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

            if (isGranted) {
                Toast.makeText(applicationContext, "OK", Toast.LENGTH_LONG).show()
            } else {


                Toast.makeText(applicationContext, "NOT OK", Toast.LENGTH_LONG).show()
            }
        }


        // This runs on each creation; when the permission is already granted, the callback reports
        // it without a prompt.
        requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)



        val scannerView = findViewById<CodeScannerView>(R.id.scanner_view)
        codeScanner = CodeScanner(this, scannerView)
        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = CodeScanner.ALL_FORMATS
        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        // In single mode decoding stops after one result, so preview must be restarted by a tap,
        // onResume or a failed login.
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false
        // The decode callback is posted to the UI thread with runOnUiThread before it touches the
        // scanner, plays the tone and starts the login.
        codeScanner.decodeCallback = DecodeCallback {
            runOnUiThread {
                codeScanner.stopPreview()
                playBip()
                login(it.text)
            }
        }
        codeScanner.errorCallback = ErrorCallback {
            runOnUiThread {
                Toast.makeText(this, "Camera initialization error: ${it.message}", Toast.LENGTH_LONG).show()
            }
        }
        // Tapping the view is the way to scan again when preview has stopped and no error
        // restarted it.
        scannerView.setOnClickListener {
            codeScanner.startPreview()
        }

    }

    fun playBip() {
        // The tone lasts 220 ms.
        val toneGen = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
        toneGen.startTone(ToneGenerator.TONE_PROP_PROMPT, 220)
        // Releasing after the same 220 ms frees the generator once the tone ends; a shorter delay
        // would cut the tone off.
        Handler(Looper.getMainLooper()).postDelayed({ toneGen.release() }, 220)
    }


    override fun onResume() {
        super.onResume()
        // This pairs with releaseResources in onPause, so the camera is reopened every time the
        // activity returns to the front.
        codeScanner.startPreview()
    }

    override fun onPause() {
        codeScanner.releaseResources()
        super.onPause()
    }


    /**
     * The scanned text is sent unchanged as the code. A non-null model goes to
     * proceedSuccessfulLogin. Otherwise a non-null error is logged and shown, and the preview
     * restarts. If both model and error are null, nothing happens and preview stays stopped until
     * the view is tapped.
     */
    fun login(code: String) {
        ServiceManager.deviceLogin(this, code) { m, err ->
            m?.let {

                proceedSuccessfulLogin(it)
            } ?: run {
                runOnUiThread {

                    if (err != null) {
                        myLog(err)
                        Toast.makeText(
                            this,
                            "Cihaz kayıt edilemedi. Önceden kayıtlı olmadığına emin olun.",
                            Toast.LENGTH_LONG
                        ).show()
                        codeScanner.startPreview()
                    }
                }
            }
        }

    }

    private fun proceedSuccessfulLogin(res: LoginResponseModel) {
        // commit writes synchronously, so the session is stored before Home starts. userName joins
        // the names with a space, e.g. "Ada" and "Lee" give "Ada Lee".
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        prefs.putString("token", res.token)
        prefs.putString("email", res.email)
        prefs.putString("account", res.account)
        prefs.putString("userName", "${res.first_name} ${res.last_name}")
        prefs.commit()
        val intent = Intent(this, Home::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        // finishAffinity closes this activity and every one below it in the task, so Back from
        // Home cannot return to a login screen.
        finishAffinity()
        startActivity(intent)
        finish()
    }
}
