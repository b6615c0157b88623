/*
 * Stand-in for the ad SDK, which no registry here serves; an ad service is not rebuilt. The banner
 * shows a plain "Ad" panel once an ad is loaded, and nothing is fetched.
 */
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, onComplete: () -> Unit) {
        onComplete()
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun loadAd(request: AdRequest) {
        setBackgroundColor(Color.LTGRAY)
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        text = "Ad"
    }
}
