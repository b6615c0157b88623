/*
 * Collects an activation code and a new password on this screen and sends them, together with the
 * email from the launching intent, through ServiceManager.setNewPassword. The submit button is the
 * only trigger, and no request is sent until both fields hold text.
 */
package com.ixvavo.eltrm.auth

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog
import org.json.JSONObject

class SetNewPassword : AppCompatActivity() {

    private lateinit var password: EditText
    private lateinit var activationCode: EditText
    private lateinit var submitButton: Button


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_new_password)
        password = findViewById(R.id.password)
        activationCode = findViewById(R.id.activationCode)
        submitButton = findViewById(R.id.submitButton)
        submitButton.setOnClickListener {
            setNewPassword()
        }
    }

    fun setNewPassword() {
        val activationCodeString = activationCode.text.toString().trim()
        val passwordString = password.text.toString().trim()

        // Both values are trimmed first, so a field holding only spaces counts as empty: a toast
        // asks for all fields and no request is sent.
        if (activationCodeString.isEmpty() || passwordString.isEmpty()) {
            Toast.makeText(this, R.string.fill_all_fields, Toast.LENGTH_LONG).show()
            return
        }

        // The email is taken from the intent's "email" extra, not from a field on this screen, so
        // the screen that opens this one has to supply it.
        val email = intent.getStringExtra("email")
        val jsonObject = JSONObject().apply {
            put("email", email)
            put("activationCode", activationCodeString)
            put("password", passwordString)
        }

        // Only a non-null response closes the screen; otherwise it stays open, and ServiceManager
        // has shown the failed request's error.
        ServiceManager.setNewPassword(this, jsonObject) { jsonObj, e ->
            if (jsonObj != null) {
                // The response is only logged; nothing from it is shown before the activity
                // finishes.
                myLog(jsonObj)
                finish()
            }

        }
    }
}
