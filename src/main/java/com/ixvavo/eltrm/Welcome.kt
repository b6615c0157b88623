/*
 * Screen with three buttons: register and login each open their own activity, while demo signs in
 * at once with a fixed demo account. A demo response is saved to default shared preferences as
 * token, email, account and display name, then Home opens and the activities in this task are
 * finished.
 */
package com.ixvavo.eltrm

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.ixvavo.eltrm.auth.Login
import com.ixvavo.eltrm.auth.Register
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog

class Welcome : AppCompatActivity() {

    private lateinit var loginButton: Button
    private lateinit var demoButton: Button
    private lateinit var registerButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        // Must follow setContentView, because findViewById finds views only in the inflated
        // layout.
        setupButtons()
    }

    /**
     * Set up buttons
     */
    fun setupButtons() {

        registerButton = findViewById(R.id.register)
        registerButton.setOnClickListener {
            register()
        }

        loginButton = findViewById(R.id.loginButton)
        loginButton.setOnClickListener {
            login()
        }

        demoButton = findViewById(R.id.demo)
        demoButton.setOnClickListener {
            demo()
        }

    }

    /**
     * Go to register activity
     */
    fun register() {
        val intent = Intent(this, Register::class.java)
        startActivity(intent)
    }

    /**
     * Go to login page
     */
    fun login() {
        val intent = Intent(this, Login::class.java)
        startActivity(intent)
    }

    /**
     * Demo access
     */
    fun demo() {
        // The demo account name comes from a string resource, while the password is passed as a
        // literal.
        val demoAccount = resources.getString(R.string.DEMO_ACCOUNT)

        // Only a non-null res moves on to Home; when res is null the callback does nothing, and
        // err is not read.
        ServiceManager.userLogin(this, demoAccount, "<DEMO_PASSWORD>") { res, err ->
            res?.let {
                proceedSuccessfulLogin(it)
                myLog(it)
            }
        }
    }

    private fun proceedSuccessfulLogin(res: LoginResponseModel) {

        // Save access token & email
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        prefs.putString("token", res.token)
        prefs.putString("email", res.email)
        prefs.putString("account", res.account)
        // The display name joins the two names with one space, so first name A and last name B are
        // stored as "A B".
        prefs.putString("userName", res.first_name + " " +  res.last_name)
        // commit writes synchronously, so the values are stored before Home is started.
        prefs.commit()

        // Move to next page

        val intent = Intent(this, Home::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        // finishAffinity finishes this activity and those below it with the same affinity in the
        // task, so Back from Home does not return to this screen.
        finishAffinity() // to clear all activities
        startActivity(intent)
        finish()
    }
}
