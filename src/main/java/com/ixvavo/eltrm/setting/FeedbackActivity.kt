/*
 * Lets the user type feedback and send it. Tapping the save button puts the text into a JSON
 * object under the key "feedback" and hands it to ServiceManager. When the callback reports no
 * error, the activity opens Home and finishes itself.
 */
package com.ixvavo.eltrm.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.ixvavo.eltrm.Home
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.common.ServiceManager
import org.json.JSONObject

class FeedbackActivity : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_feedback)
		supportActionBar?.title = getString(R.string.FEEDBACK)
		findViewById<View>(R.id.cbutton_save).setOnClickListener {
			submitFeedback()
		}
	}

	fun submitFeedback() {
		val edit: EditText = findViewById(R.id.feedbackText)
		val object_param: JSONObject = JSONObject();
		object_param.put("feedback", edit.text.toString())
		// Only a successful submission goes home; on an error the typed feedback stays for another
		// try.
		ServiceManager.submitFeedback(this, object_param) { data, error ->
			if (error == null) navigateToHome()
		}
	}

	private fun navigateToHome() {
		val intent = Intent(applicationContext, Home::class.java)
		// CLEAR_TOP removes any activities above an existing Home in the task, and finish() then
		// drops this screen as well.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
		startActivity(intent)
		finish()
	}
}
