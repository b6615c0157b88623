/*
 * Stand-in for the camera code scanner library, which no registry here serves. A camera is a device
 * and is not rebuilt: the scanner keeps its settings, shows no preview, and a caller delivers a
 * decoded code through decodeCallback, as the library does when the camera reads one.
 */
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

class CodeScanner(context: Context, view: CodeScannerView) {
    var camera = CAMERA_BACK
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode = AutoFocusMode.SAFE
    var scanMode = ScanMode.SINGLE
    var isAutoFocusEnabled = true
    var isFlashEnabled = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    // No camera here: there is no preview to start, stop or release.
    fun startPreview() {}

    fun stopPreview() {}

    fun releaseResources() {}

    companion object {
        const val CAMERA_BACK = -1
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
    }
}

/** The preview's place on screen: a dark panel, since no camera image is shown. */
class CodeScannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        setBackgroundColor(Color.DKGRAY)
    }
}

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

fun interface ErrorCallback {
    fun onError(error: Throwable)
}

enum class AutoFocusMode { SAFE }

enum class ScanMode { SINGLE, CONTINUOUS }
