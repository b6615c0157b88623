/*
 * Launches the app and checks that the first screen is Welcome, with buttons labelled Register,
 * Login and Demo. Clicking Register and then Login must lead to Register and then Login, while
 * Demo is checked only for its label.
 */
package com.ixvavo.eltrm

import android.widget.Button
import com.ixvavo.eltrm.auth.Login
import com.ixvavo.eltrm.auth.Register
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WelcomeTest : AppTest() {
    @Test
    fun launcherShowsRegisterLoginAndDemo() {
        val welcome = Host.launch(app)
        assertTrue(welcome is Welcome)
        assertEquals("Register", welcome.findViewById<Button>(R.id.register).text)
        assertEquals("Login", welcome.findViewById<Button>(R.id.loginButton).text)
        assertEquals("Demo", welcome.findViewById<Button>(R.id.demo).text)

        welcome.click(R.id.register)
        next<Register>()
        welcome.click(R.id.loginButton)
        next<Login>()
    }
}
