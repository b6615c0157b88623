/*
 * Creates an account from a first name, last name, repeated e-mail and password, then signs the
 * new user in. register trims every field and stops at the first failed check, showing a toast.
 * The checks are, in order: an empty field, a bad e-mail format, e-mails that differ, and a
 * password shorter than six characters. Only a form that passes all checks is sent as a JSON body
 * to ServiceManager.register. A returned model is stored in default shared preferences and Home
 * replaces the task; an error is logged and shown.
 */
package com.ixvavo.eltrm.auth

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.ixvavo.eltrm.Home
import com.ixvavo.eltrm.LoginResponseModel
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog
import org.json.JSONObject

class Register : AppCompatActivity() {
    private lateinit var firstName: EditText
    private lateinit var lastName: EditText
    private lateinit var email: EditText
    private lateinit var email2: EditText
    private lateinit var password: EditText
    private lateinit var registerButton: Button
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        setupUI()
    }

    fun setupUI() {
        // The first name field is the view with id activationCode, and the register button below
        // is loginButton in this layout.
        firstName = findViewById(R.id.activationCode)
        lastName = findViewById(R.id.lastName)
        email = findViewById(R.id.email)
        email2 = findViewById(R.id.email2)
        password = findViewById(R.id.password)
        registerButton = findViewById(R.id.loginButton)

        registerButton.setOnClickListener {
            register()
        }
    }

    fun register() {
        // Input alanlarını al
        val firstNameText = firstName.text.toString().trim()
        val lastNameText = lastName.text.toString().trim()
        val emailText = email.text.toString().trim()
        val email2Text = email2.text.toString().trim()
        // The password is trimmed too, so outer spaces are neither counted nor sent: "  abcde "
        // becomes "abcde" and fails the length check.
        val passwordText = password.text.toString().trim()

        // Alanların boş olup olmadığını kontrol et
        if (firstNameText.isEmpty() || lastNameText.isEmpty() ||
            emailText.isEmpty() || email2Text.isEmpty() || passwordText.isEmpty()) {
            Toast.makeText(this, R.string.fill_all_fields, Toast.LENGTH_LONG).show()
            return
        }

        // E-posta formatını kontrol et
        if (!isValidEmail(emailText)) {
            Toast.makeText(this, R.string.invalid_email, Toast.LENGTH_LONG).show()
            return
        }

        // İki e-posta alanının eşleşip eşleşmediğini kontrol et
        if (emailText != email2Text) {
            Toast.makeText(this, R.string.emails_do_not_match, Toast.LENGTH_LONG).show()
            return
        }

        // Şifre en az 6 karakter olmalı
        if (passwordText.length < 6) {
            Toast.makeText(this, R.string.short_password, Toast.LENGTH_LONG).show()
            return
        }

        // JSON gövdesini oluştur
        val body = JSONObject().apply {
            put("first_name", firstNameText)
            put("last_name", lastNameText)
            put("email", emailText)
            put("password", passwordText)
        }

        // Kayıt işlemini başlat
        ServiceManager.register(this, body) { m, err ->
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
                    }
                }
            }
        }
    }
    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun proceedSuccessfulLogin(res: LoginResponseModel) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        prefs.putString("token", res.token)
        prefs.putString("email", res.email)
        prefs.putString("account", res.account)
        prefs.putString("userName", "${res.first_name} ${res.last_name}")
        // commit writes synchronously before Home starts. userName joins first and last names with
        // a space, e.g. "Ada" and "Lee" give "Ada Lee".
        prefs.commit()
        val intent = Intent(this, Home::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        // finishAffinity closes this screen and all below it in the task, so Back from Home does
        // not return to registration.
        finishAffinity()
        startActivity(intent)
        finish()
    }
}
