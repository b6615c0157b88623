/*
 * Shows the stored user name and email and links to the feedback and subscription screens. Logging
 * out removes only the token preference, then starts Welcome in a fresh task and finishes this
 * activity.
 */
package com.ixvavo.eltrm.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.Welcome

class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        supportActionBar?.title = getString(R.string.SETTINGS)
        findViewById<View>(R.id.cbutton_logout).setOnClickListener {
            logOut()
        }
        findViewById<View>(R.id.feedback).setOnClickListener {
            val intent = Intent(this,
                FeedbackActivity::class.java)
            startActivity(intent)
        }
        findViewById<View>(R.id.subs).setOnClickListener {
            val intent = Intent(this,
                Offerings::class.java)
            startActivity(intent)
        }
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        // A missing key shows the default "none" in place of the value.
        val email = pref.getString("email", "none")
        val userName = pref.getString("userName", "none")
        findViewById<TextView>(R.id.userName).text = "$userName"
        findViewById<TextView>(R.id.email).text = "$email"
    }

    private fun logOut() {
        val editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        // email and userName stay in preferences after logout, so only the token is cleared.
        editor.remove(PREF_TOKEN)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
        val intent = Intent(this,
            Welcome::class.java)
        // NEW_TASK with CLEAR_TASK empties the task first, so Welcome is its only activity and
        // Back cannot return to this screen.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * The preference key that logOut removes.
         */
        private const val PREF_TOKEN = "token"
    }
}
