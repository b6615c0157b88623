/*
 * Drives the sign-in screens against the local backend: registration, email sign-in, demo sign-in,
 * password reset and device login by scanned code. Each test starts from the launcher activity
 * that Host.launch builds, fills fields by id and follows the next started activity. Success is
 * judged by the session values saved in default preferences, and a request that must not go out is
 * checked by the count of progress dialogs.
 */
package com.ixvavo.eltrm

import com.ixvavo.eltrm.auth.DeviceLogin
import com.ixvavo.eltrm.auth.Login
import com.ixvavo.eltrm.auth.Register
import com.ixvavo.eltrm.auth.SetNewPassword
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress

class AuthTest : AppTest() {

    /**
     * A session counts as saved when the email, the joined display name and the backend account id
     * are in preferences and the token is non-empty.
     */
    private fun assertSignedInAs(email: String, userName: String) {
        assertEquals(email, pref("email"))
        assertEquals(userName, pref("userName"))
        assertEquals(backend.account(email).id, pref("account"))
        assertTrue(pref("token")!!.isNotEmpty())
    }

    private fun openRegister(): Register {
        Host.launch(app).click(R.id.register)
        return next()
    }

    /**
     * The first name is typed into the field whose id is activationCode; on the sign-in screen
     * that same id holds the email.
     */
    private fun Register.fill(first: String, last: String, email: String, email2: String, password: String) {
        type(R.id.activationCode, first)
        type(R.id.lastName, last)
        type(R.id.email, email)
        type(R.id.email2, email2)
        type(R.id.password, password)
        click(R.id.loginButton)
    }

    private fun openLogin(): Login {
        Host.launch(app).click(R.id.loginButton)
        return next()
    }

    private fun Login.signIn(email: String, password: String) {
        type(R.id.activationCode, email)
        type(R.id.password, password)
        click(R.id.loginButton)
    }

    /** Points the app at a proxy that answers every request with its own HTML page and this status. */
    private fun proxyPage(status: Int): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Port 0 lets the system pick a free port; each request body is read before the page is
        // sent with its length and the given status.
        val page = "<html><body>Proxy page</body></html>".toByteArray()
        createContext("/") {
            it.requestBody.readBytes()
            it.responseHeaders.add("Content-Type", "text/html")
            it.sendResponseHeaders(status, page.size.toLong())
            it.responseBody.use { out -> out.write(page) }
        }
        start()
        // The app takes its base address from this property, so the requests that follow in the
        // same test reach the proxy until the property is set back.
        System.setProperty("eltrm.url", "http://127.0.0.1:${address.port}/v3/")
    }

    @Test
    fun registerSavesTheSessionAndOpensHome() {
        openRegister().fill("Ada", "Lovelace", "ada@example.com", "ada@example.com", "secret1")
        next<Home>()
        assertSignedInAs("ada@example.com", "Ada Lovelace")
    }

    @Test
    fun registerChecksItsFieldsBeforeAnyRequest() {
        val register = openRegister()
        val cases = listOf(
            listOf("Ada", "", "ada@example.com", "ada@example.com", "secret1") to R.string.fill_all_fields,
            listOf("Ada", "Lovelace", "ada.example.com", "ada.example.com", "secret1") to R.string.invalid_email,
            listOf("Ada", "Lovelace", "ada@example.com", "ad@example.com", "secret1") to R.string.emails_do_not_match,
            listOf("Ada", "Lovelace", "ada@example.com", "ada@example.com", "12345") to R.string.short_password,
        )
        // Each case breaks one rule and keeps the rest valid: an empty last name, an email without
        // @, a mismatched confirmation, and a five-character password where seven pass.
        for ((fields, message) in cases) {
            register.fill(fields[0], fields[1], fields[2], fields[3], fields[4])
            assertEquals(app.getString(message), toast())
        }
        // requests counts progress dialogs, so zero means none of the four cases reached the
        // backend.
        assertEquals("requests", 0, requests())
    }

    @Test
    fun signInSavesTheSessionAndOpensHome() {
        openLogin().signIn("demo@example.com", "<DEMO_PASSWORD>")
        next<Home>()
        assertSignedInAs("demo@example.com", "Demo User")
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = openLogin()
        login.signIn("demo@example.com", "wrong password")
        waitForToast(app.getString(R.string.WRONG_EMAIL_OR_PASSWORD))
        assertNull(pref("token"))

        // With the right password but an HTML page in place of the backend, sign-in still stores
        // no token; settle waits for the request to end before the proxy stops.
        val proxy = proxyPage(200)
        login.signIn("demo@example.com", "<DEMO_PASSWORD>")
        settle()
        proxy.stop(0)
        assertNull(pref("token"))
    }

    @Test
    fun demoSignsInToTheDemoAccount() {
        signInAsDemo()
        assertSignedInAs(app.getString(R.string.DEMO_ACCOUNT), "Demo User")
    }

    @Test
    fun passwordResetSetsANewPassword() {
        val login = openLogin()
        login.type(R.id.activationCode, "demo@example.com")
        login.click(R.id.resetPasswordText)
        val setNewPassword = next<SetNewPassword>()
        assertEquals("demo@example.com", setNewPassword.intent.getStringExtra("email"))

        setNewPassword.click(R.id.submitButton)
        assertEquals(app.getString(R.string.fill_all_fields), toast())

        val code = backend.account("demo@example.com").resetCode!!
        // Picks a six-digit code that is sure to differ from the issued one.
        setNewPassword.type(R.id.activationCode, if (code == "000000") "111111" else "000000")
        setNewPassword.type(R.id.password, "new password")
        setNewPassword.click(R.id.submitButton)
        waitForToast(app.getString(R.string.ERR_WRONG_CODE))
        assertFalse(setNewPassword.isFinishing)

        // A 502 from the proxy shows up as a toast with the status line, and the screen stays open
        // for another try.
        val proxy = proxyPage(502)
        setNewPassword.click(R.id.submitButton)
        waitForToast("HTTP Exception 502 Bad Gateway")
        proxy.stop(0)
        System.setProperty("eltrm.url", backend.url)
        assertFalse(setNewPassword.isFinishing)

        setNewPassword.type(R.id.activationCode, code)
        setNewPassword.click(R.id.submitButton)
        // The correct code closes the screen, and the new password then signs in.
        waitUntil("the screen to close") { setNewPassword.isFinishing }

        login.signIn("demo@example.com", "new password")
        next<Home>()
        assertSignedInAs("demo@example.com", "Demo User")
    }

    @Test
    fun resetNeedsAValidEmail() {
        val login = openLogin()
        login.type(R.id.activationCode, "demo")
        login.click(R.id.resetPasswordText)
        // An address without @ is rejected on the device, with no progress dialog shown.
        assertEquals(app.getString(R.string.invalid_email), toast())
        assertEquals("requests", 0, requests())
    }

    @Test
    fun deviceLoginWithAnIssuedCode() {
        // The sign-in screen's submitButton opens device login, which reads a code through its
        // scanner; an unknown code gives the app's fixed failure message.
        openLogin().click(R.id.submitButton)
        val deviceLogin = next<DeviceLogin>()
        deviceLogin.decode("not a code")
        waitForToast("Cihaz kayıt edilemedi. Önceden kayıtlı olmadığına emin olun.")

        deviceLogin.decode(backend.account("demo@example.com").deviceCode!!)
        next<Home>()
        assertSignedInAs("demo@example.com", "Demo User")
    }
}
