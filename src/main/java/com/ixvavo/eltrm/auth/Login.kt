/*
 * Handles sign-in by e-mail and password, opens the scanner-based DeviceLogin screen and starts a
 * password reset. setupUI binds the fields and wires each control to login, deviceLogin or reset.
 * login sends the field values to ServiceManager.userLogin. On a model it stores the session in
 * default shared preferences and replaces the task with Home. reset checks the e-mail, posts it in
 * a JSON body and, on a response, opens SetNewPassword with that address.
 */
package com.ixvavo.eltrm.auth

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.ixvavo.eltrm.Home
import com.ixvavo.eltrm.LoginResponseModel
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog
import org.json.JSONObject

class Login : AppCompatActivity() {
    private lateinit var email: EditText
    private lateinit var password: EditText
    private lateinit var loginButton: Button
    private lateinit var deviceLoginButton: Button
    private lateinit var resetPassword: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setupUI()
    }

    fun setupUI() {
        // These lateinit fields must be bound here before any handler runs, since every handler
        // reads them; the e-mail field is the view with id activationCode.
        email = findViewById(R.id.activationCode)
        password = findViewById(R.id.password)
        loginButton = findViewById(R.id.loginButton)
        // The device login button is the view with id submitButton in this layout.
        deviceLoginButton = findViewById(R.id.submitButton)
        loginButton.setOnClickListener {
            login()
        }

        deviceLoginButton.setOnClickListener {
            deviceLogin()
        }

        resetPassword = findViewById(R.id.resetPasswordText)
        resetPassword.setOnClickListener {
            reset()
        }
    }

    fun deviceLogin() {
        val intent = Intent(this, DeviceLogin::class.java)
        startActivity(intent)
    }

    /**
     * Only a non-null response opens SetNewPassword; when the model is null, the screen stays as
     * it is and no message is shown.
     */
    fun reset() {
        // E-posta alanını al ve boşlukları temizle
        val emailText = email.text.toString().trim()

        // E-posta formatını kontrol et
        if (!isValidEmail(emailText)) {
            // Eğer e-posta geçerli değilse kullanıcıyı bilgilendir
            Toast.makeText(this, R.string.invalid_email, Toast.LENGTH_LONG).show()
            return
        }

        // Sıfırlama isteğini yapmak için bir JSON nesnesi oluştur
        val body = JSONObject().apply {
            put("email", emailText)
        }

        // Şifre sıfırlama isteğini yap
        ServiceManager.reset(this, body) { m, err ->
            m?.let {
                myLog(it)
                // Başarılı yanıt durumunda, SetNewPassword aktivitesini başlat
                val intent = Intent(this, SetNewPassword::class.java).apply {
                    // The trimmed address is passed, so SetNewPassword receives the same e-mail
                    // the reset was sent for.
                    putExtra("email", emailText)
                }
                startActivity(intent)
            }
        }
    }
    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * The fields are sent untrimmed and without format checks. When the model is null, nothing is
     * shown, whatever err holds.
     */
    fun login() {

        val emailStr = email.text.toString()
        val passStr = password.text.toString()
        myLog(emailStr)
        ServiceManager.userLogin(this, emailStr, passStr) { m: LoginResponseModel?, err ->
            m?.let {
                proceedSuccessfulLogin(it)

                // finish only schedules the close, so this line still runs after
                // proceedSuccessfulLogin.
                myLog(it)
            }
        }
    }

    private fun proceedSuccessfulLogin(res: LoginResponseModel) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        myLog("RESPONSE: " + res)
        prefs.putString("token", res.token)
        prefs.putString("email", res.email)
        prefs.putString("account", res.account)
        prefs.putString("userName", "${res.first_name} ${res.last_name}")
        // commit writes synchronously, so the token and profile are stored before Home starts;
        // userName joins the names with one space.
        prefs.commit()
        val intent = Intent(this, Home::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        // finishAffinity clears this activity and those below it, so Back from Home does not lead
        // back here.
        finishAffinity()
        startActivity(intent)
        finish()
    }
}
