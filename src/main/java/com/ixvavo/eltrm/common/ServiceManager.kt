/*
 * Wraps the app's REST calls. Each public method builds a JSON body or a path, names a response
 * class, and passes both to makeApiCall. makeApiCall adds the headers from createHeaders, shows a
 * progress dialog, sends the request with Fuel and parses the reply with Gson. Results reach the
 * caller only through a (result, error) callback: a failed request gives a null result and the
 * exception, and a success gives the parsed object. On a FuelError failure, makeApiCall also shows
 * a toast itself. The object keeps no state between calls, and the token is read from default
 * shared preferences on each request.
 */
package com.ixvavo.eltrm.common

import android.app.ProgressDialog
import android.content.Context
import android.content.res.Resources
import android.widget.Toast

import androidx.preference.PreferenceManager

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.ixvavo.eltrm.Customer
import com.ixvavo.eltrm.Dashboard
import com.ixvavo.eltrm.IgnoreResponseModel
import com.ixvavo.eltrm.LoginResponseModel
import com.ixvavo.eltrm.Order
import com.ixvavo.eltrm.R
import com.ixvavo.eltrm.ScanSession
import com.ixvavo.eltrm.Stock
import com.ixvavo.eltrm.StockCount
import com.ixvavo.eltrm.StockQuantity
import com.ixvavo.eltrm.Transaction
import com.ixvavo.eltrm.Warehouse

import org.json.JSONObject

object ServiceManager {

    enum class CallType {
        GET, POST, PUT, DELETE
    }

    /**
     * Builds a new header list for each request, so a token saved after login is used by the next
     * call. When no token is stored, the header becomes "Bearer none".
     */
    private fun createHeaders(context: Context): MutableList<Pair<String, Any>> {
        val token = "${PreferenceManager.getDefaultSharedPreferences(context).getString("token", "none")}"
        val headers = mutableListOf<Pair<String, Any>>()
        headers.add(Pair("Authorization", "Bearer " + token))

        headers.add(Pair("devicename", deviceName(context)))
        headers.add(Pair("devicetype", "Android"))
        headers.add(Pair("deviceID", deviceId(context)))
        headers.add(Pair("issubscribed", isSubscribed(context)))

        headers.add(Pair("appversion", AppVersion()))
        // The header named iosversion carries androidVersion, the same value registerDevice sends
        // in its iosversion body field.
        headers.add(Pair("iosversion", androidVersion))
        return headers
    }

    /**
     * Runs one request and reports through callback. On failure it passes null and the exception.
     * On success it passes the parsed value and null, unless the body does not parse as
     * responseType.
     */
    private fun <T : Any> makeApiCall(
        context: Context,
        callType: CallType,
        endpoint: String,
        requestBody: String,
        responseType: Class<T>,
        callback: (T?, Exception?) -> Unit
    ) {

        // endpoint is appended to url as is, with no separator added, so "stocks" gives url
        // followed directly by stocks.
        val endpointUrl = url + endpoint;
        val headers = createHeaders(context)
        // ProgressDialog needs a context that can host a window, such as an Activity. The dialog
        // is shown before the request and dismissed first in the response handler, on both success
        // and failure.
        val progressDialog = ProgressDialog(context)
        progressDialog.setTitle(R.string.IN_PROGRESS)
        progressDialog.show()
        // Only POST and PUT carry requestBody, as JSON. Every other call type is sent as a GET
        // with no body, so the empty strings the GET wrappers pass are not used.
        val request = when (callType) {
            CallType.POST -> endpointUrl.httpPost().jsonBody(requestBody)
            CallType.PUT -> endpointUrl.httpPut().jsonBody(requestBody)
            else -> endpointUrl.httpGet()
        }
        // Spreading the list turns each Pair into one header on the request.
        request.header(*headers.toTypedArray())
            .responseString { request, response, result ->
                progressDialog.dismiss()
                myLog(request)
                myLog(response)
                when (result) {
                    is Result.Failure -> {
                        when (val exception = result.getException()) {
                            is FuelError -> {
                                val error = exception.response.data.decodeToString()
                                // A body that is not JSON, such as a proxy's HTML error page, counts as no message.
                                val jsonObject = try { JsonParser.parseString(error) } catch (e: JsonParseException) { JsonNull.INSTANCE }
                                myLog("------>>>>>>>>" + error)
                                 try {
                                     if (jsonObject.isJsonObject && jsonObject.asJsonObject.has("message")) {
                                         val errorMessage = jsonObject.asJsonObject["message"].asString
                                         // getIdentifier looks for a string resource named exactly
                                         // like the server's message and returns 0 when none
                                         // exists. getString(0) then throws
                                         // Resources.NotFoundException, which the catch below
                                         // turns into a toast of the raw message. For example, a
                                         // message abc with a string resource named abc shows that
                                         // resource's localized text; with no such resource, abc
                                         // itself is shown.
                                         val resourceIdentifier = context.resources.getIdentifier(
                                             errorMessage,
                                             "string",
                                             context.packageName
                                         )
                                         val localizedErrorMessage = context.getString(resourceIdentifier)
                                         myLog("Request failed. Error Message: $localizedErrorMessage")
                                         Toast.makeText(context, localizedErrorMessage, Toast.LENGTH_LONG).show()
                                     } else {
                                         // No server message, as on a network failure or a proxy's page: the
                                         // request's own error is shown.
                                         myLog("Request failed. Error: Unable to parse JSON response.>" + error)
                                         Toast.makeText(context, exception.message, Toast.LENGTH_LONG).show()
                                     }
                                 } catch (e: Resources.NotFoundException) {
                                     // The message is read again because the catch cannot see the
                                     // try block's local. Reaching here from getString means
                                     // jsonObject was already checked to be an object with a
                                     // message.
                                     val errorMessage = jsonObject.asJsonObject["message"].asString
                                     // Handle the case where the resource identifier is not found
                                     myLog("Resource not found. Raw error message: ${e.message}")
                                     Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                                 }
                            }

                            else -> {
                                // Errors that are not FuelError get a log line but no toast; the
                                // caller still receives the exception below.
                                myLog("Request failed. Error: $exception")
                            }
                        }
                        // The caller gets the original exception on failure, whatever toast was
                        // shown.
                        callback(null, result.getException())
                    }

                    is Result.Success -> {
                        // The callback gets null as the error on this path, unless the body does not
                        // parse as responseType; then it gets the parse error.
                        val json = result.get()
                        val gson = Gson()
                        // Gson's syntax and type-mismatch errors extend JsonParseException, so one
                        // catch covers both. An empty body makes fromJson return null without
                        // throwing, so the callback can then get null for both arguments.
                        val responseData = try {
                            gson.fromJson(json, responseType)
                        } catch (e: JsonParseException) {
                            callback(null, e)
                            return@responseString
                        }
                        callback(responseData, null)
                    }
                }
            }
    }


    /**
     * Activates this device with a code, sending the same device name and id that createHeaders
     * also adds as headers.
     */
    fun deviceLogin(context: Context, code: String, callback: (LoginResponseModel?, Exception?) -> Unit) {
        val jsonObj = JSONObject()
        jsonObj.put("code", code)
        jsonObj.put("devicetype", "Android")
        jsonObj.put("deviceName", deviceName(context))
        jsonObj.put("deviceID", deviceId(context))

        makeApiCall(context, CallType.POST, "auth/activateDevice", jsonObj.toString(),
            LoginResponseModel::class.java) { response, error ->
            callback(response, error)
        }
    }

    fun register(context: Context, payload: JSONObject, callback: (LoginResponseModel?, Exception?) -> Unit) {
        makeApiCall(context, CallType.POST, "auth/register", payload.toString(),
            LoginResponseModel::class.java) { response, error ->
            callback(response, error)
        }
    }

    fun reset(context: Context, payload: JSONObject, callback: (IgnoreResponseModel?, Exception?) -> Unit) {
        makeApiCall(context, CallType.POST, "auth/reset", payload.toString(),
            IgnoreResponseModel::class.java) { response, error ->
            callback(response, error)
        }
    }

    /**
     * The reply must be a bare JSON true or false to parse as Boolean; anything else reaches the
     * callback as a parse error.
     */
    fun setNewPassword(context: Context, payload: JSONObject, callback: (Boolean?, Exception?) -> Unit) {
        makeApiCall(context, CallType.POST, "auth/setnewpassword", payload.toString(),
            Boolean::class.java) { response, error ->
            callback(response, error)
        }
    }

    /**
     * Email and password go in the JSON body of a POST, not in headers.
     */
    fun userLogin(context: Context, email: String, password: String,
                  callback: (LoginResponseModel?, Exception?) -> Unit) {
        val jsonObj = JSONObject()
        jsonObj.put("email", email)
        jsonObj.put("password", password)
        makeApiCall(context, CallType.POST, "auth/signin", jsonObj.toString(),
            LoginResponseModel::class.java) { response, error ->
            callback(response, error)
        }
    }

    /**
     * The barcode is sent in a POST body rather than in the path.
     */
    fun searchBarcode(context: Context, barcode: String, callback: (Stock?, Exception?) -> Unit) {
        val reqBody = JSONObject()
        reqBody.put("barcode", barcode)
        makeApiCall(context, CallType.POST, "stocks/barcode", reqBody.toString(),
            Stock::class.java) { response, error ->
            callback(response, error)
        }
    }

    /**
     * Gson reads the JSON array into Array<Warehouse>, which is then copied to a List. A null
     * reply stays null through the safe call.
     */
    fun getWarehouses(context: Context, callback: (List<Warehouse>?, Exception?) -> Unit) {
        makeApiCall(context, CallType.GET, "warehouses", "",
            Array<Warehouse>::class.java) { response, error ->
            callback(response?.toList(), error)
        }
    }

    /**
     * Has no callback, so the reply is dropped, but a FuelError failure still shows the toast from
     * makeApiCall.
     */
    fun registerDevice(context: Context) {
        val language = getDeviceLanguage(context)
        val jsonObj = JSONObject()
        jsonObj.put("deviceName", deviceName(context))
        jsonObj.put("deviceType", "Android")
        jsonObj.put("issubscribed", isSubscribed(context))
        jsonObj.put("deviceID", deviceId(context))
        jsonObj.put("appversion", AppVersion())
        jsonObj.put("iosversion", androidVersion)
        // The locale repeats the language code on both sides of a dash, so a language of en gives
        // en-en.
        jsonObj.put("locale", "$language-$language")

        makeApiCall(context, CallType.POST, "admin/registerDevice", jsonObj.toString(),
            IgnoreResponseModel::class.java) { _, _ -> }
    }

    /**
     * Posts the current scan session as a transaction. Only whether a reply parsed matters, so
     * callback(null) means success. An empty body leaves both response and error null, which also
     * reads as success here.
     */
    fun createTransaction(context: Context, callback: (Exception?) -> Unit) {
        val trans = ScanSession.getStockAsTransaction()
        val jsonBodyStr = Gson().toJson(trans)
        makeApiCall(context, CallType.POST, "transactions", jsonBodyStr, Array<Transaction>::class.java) { response, error ->
            if (response != null)
                callback(null)
            else
                callback(error)
        }
    }

    /**
     * With no element type given, Array<Any> makes Gson read each element as a generic value, such
     * as a map for an object or a Double for a number.
     */
    fun stockCounting(context: Context, callback: (Array<Any>?, Exception?) -> Unit) {
        val stockCountArray: ArrayList<StockCount> = ScanSession.getStockForCounting()
        val jsonBodyStr  = Gson().toJson(stockCountArray)
        makeApiCall(context, CallType.POST, "transactions/stockCounting", jsonBodyStr, Array<Any>::class.java) { response, error ->
            callback(response,error)
        }
    }

    /**
     * stock is placed in the path, so a stock of 7 requests stocks/7/quantity; the array is copied
     * to a mutable list.
     */
    fun getStockQuantities(context: Context, stock: String, callback: (MutableList<StockQuantity>?, Exception?) -> Unit) {
        makeApiCall(context, CallType.GET, "stocks/$stock/quantity", "", Array<StockQuantity>::class.java) { response, error ->
            callback(response?.toMutableList(), error)
        }
    }

    fun getDashboard(context: Context, callback: (Dashboard?, Exception?) -> Unit) {
        makeApiCall(context, CallType.GET, "reports/dashboard", "", Dashboard::class.java) { response, error ->
            callback(response,error)
        }
    }

    /**
     * Uses the same array-to-list handling as getWarehouses, but returns a mutable list so the
     * caller can change it.
     */
    fun getStocks(context: Context, callback: (MutableList<Stock>?, Exception?) -> Unit) {
        makeApiCall(context, CallType.GET, "stocks", "", Array<Stock>::class.java) { response, error ->
            callback(response?.toMutableList(), error)
        }
    }

    fun getOrders(context: Context, callback: (MutableList<Order>?, Exception?) -> Unit) {
        makeApiCall(context, CallType.GET, "orders", "", Array<Order>::class.java) { response, error ->
            callback(response?.toMutableList(), error)
        }
    }

    fun getCustomers(context: Context, callback: (MutableList<Customer>?, Exception?) -> Unit) {
        makeApiCall(context, CallType.GET, "customers", "", Array<Customer>::class.java) { response, error ->
            callback(response?.toMutableList(), error)
        }
    }

    /**
     * Sends POST to the collection path, while updateStock sends PUT to a path ending in the
     * record id.
     */
    fun saveStock(context: Context, stock: JSONObject, callback: (Stock?, Exception?) -> Unit) {
        makeApiCall(context, CallType.POST, "stocks", stock.toString(), Stock::class.java) { response, error ->
            callback(response, error)
        }
    }

    /**
     * recordId becomes the last path segment, for example "stocks/42" for a record id of 42.
     */
    fun updateStock(context: Context, recordId: String, stock: JSONObject, callback: (Stock?, Exception?) -> Unit) {
        makeApiCall(context, CallType.PUT, "stocks/$recordId", stock.toString(), Stock::class.java) { response, error ->
            callback(response, error)
        }
    }

    fun saveWarehouse(context: Context, warehouse: JSONObject, callback: (Warehouse?, Exception?) -> Unit) {
        makeApiCall(context, CallType.POST, "warehouses", warehouse.toString(), Warehouse::class.java) { response, error ->
            callback(response, error)
        }
    }

    /**
     * Follows the same pattern as updateStock: recordId becomes the last path segment, as in
     * warehouses/3.
     */
    fun updateWarehouse(context: Context, recordId: String, warehouse: JSONObject, callback: (Warehouse?, Exception?) -> Unit) {
        makeApiCall(context, CallType.PUT, "warehouses/$recordId", warehouse.toString(), Warehouse::class.java) { response, error ->
            callback(response, error)
        }
    }

    /**
     * The feedback object is sent exactly as given, and the typed reply is passed on for the
     * caller to read or ignore.
     */
    fun submitFeedback(context: Context, feedback: JSONObject, callback: (IgnoreResponseModel?, Exception?) -> Unit) {
        makeApiCall(context, CallType.POST, "admin/feedback", feedback.toString(), IgnoreResponseModel::class.java) { response, error ->
            callback(response, error)
        }
    }
}
