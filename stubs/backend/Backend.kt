/*
 * Stand-in for the app's backend server, which can't be had here: a small working replacement
 * written from ServiceManager's calls. It keeps accounts, their tokens and each account's data in
 * memory, starting from seed.json (the demo account with its orders and customers). Every call but
 * the auth and images calls needs "Authorization: Bearer <token>". An error is a status of 400 or more
 * with {"message": NAME}, NAME being one of the app's string resources. Password reset and device
 * codes are printed, as mail or the web app would carry them.
 *
 * Alone, on http://127.0.0.1:8080/v3/:  mvn -q test-compile exec:java
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.util.UUID
import kotlin.random.Random

private const val PATH = "/v3/"

class ApiError(val status: Int, val name: String) : Exception(name)

/** One stock moving into (quantity > 0) or out of a warehouse. */
data class Move(val stock: String, val warehouse: String, val quantity: Double, val description: String?)

class Account(seed: JsonObject) {
    val id: String = seed["account"].asString
    val firstName: String = seed["first_name"].asString
    val lastName: String = seed["last_name"].asString
    val email: String = seed["email"].asString
    var password: String = seed["password"].asString
    val orders: JsonElement = seed["orders"] ?: JsonArray()
    val customers: JsonElement = seed["customers"] ?: JsonArray()
    var resetCode: String? = null
    var deviceCode: String? = null
    val warehouses = mutableListOf<JsonObject>()
    val stocks = mutableListOf<JsonObject>()
    val moves = mutableListOf<Move>()
    val devices = mutableMapOf<String, JsonObject>()
    val feedback = mutableListOf<String>()

    fun quantity(stock: String, warehouse: String? = null) =
        moves.filter { it.stock == stock && (warehouse == null || it.warehouse == warehouse) }.sumOf { it.quantity }
}

class Backend(port: Int = 0) {
    private val gson = Gson()
    private val accounts = mutableListOf<Account>()
    private val tokens = mutableMapOf<String, Account>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url get() = "http://127.0.0.1:${server.address.port}$PATH"

    init {
        val seed = JsonParser.parseReader(javaClass.getResourceAsStream("/seed.json")!!.reader()).asJsonObject
        seed["accounts"].asJsonArray.forEach { accounts += Account(it.asJsonObject).also(::issueDeviceCode) }
        server.createContext(PATH) { answer(it) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    @Synchronized
    fun account(email: String) = accounts.first { it.email == email }

    /** What the web app shows to let a device sign in to the account. */
    private fun issueDeviceCode(account: Account) {
        account.deviceCode = newCode()
        println("Device code for ${account.email}: ${account.deviceCode}")
    }

    private fun newCode() = "%06d".format(Random.nextInt(1_000_000))

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix(PATH)
        var status = 200
        val reply = try {
            if (path.startsWith("images/")) image(path.removePrefix("images/"))
            else gson.toJson(route(exchange.requestMethod, path, exchange)).toByteArray()
        } catch (e: ApiError) {
            status = e.status
            gson.toJson(message(e.name)).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", if (path.startsWith("images/")) "image/jpeg" else "application/json")
        exchange.sendResponseHeaders(status, reply.size.toLong())
        exchange.responseBody.use { it.write(reply) }
    }

    private fun image(name: String): ByteArray {
        if (name != "noimg.jpg") throw ApiError(404, "NOT_FOUND")
        return javaClass.getResourceAsStream("/noimg.jpg")!!.readBytes()
    }

    private fun route(method: String, path: String, exchange: HttpExchange): JsonElement {
        val body by lazy { JsonParser.parseString(exchange.requestBody.reader().readText()) }
        when ("$method $path") {
            "POST auth/register" -> return register(body.asJsonObject)
            "POST auth/signin" -> return signIn(body.asJsonObject)
            "POST auth/reset" -> return reset(body.asJsonObject)
            "POST auth/setnewpassword" -> return setNewPassword(body.asJsonObject)
            "POST auth/activateDevice" -> return activateDevice(body.asJsonObject)
        }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val account = tokens[token] ?: throw ApiError(403, "EXPIRED_TOKEN")
        val (top, id, sub) = (path.split("/") + listOf("", "")).take(3)
        return when {
            method == "POST" && path == "admin/registerDevice" -> registerDevice(account, body.asJsonObject, exchange)
            method == "POST" && path == "admin/feedback" -> message("OK").also { account.feedback += text(body.asJsonObject, "feedback") }
            method == "GET" && path == "warehouses" -> gson.toJsonTree(account.warehouses)
            method == "POST" && path == "warehouses" -> saveWarehouse(account, null, body.asJsonObject)
            method == "PUT" && top == "warehouses" -> saveWarehouse(account, id, body.asJsonObject)
            method == "GET" && path == "stocks" -> gson.toJsonTree(account.stocks.map { withQuantity(account, it) })
            method == "POST" && path == "stocks/barcode" -> findByBarcode(account, text(body.asJsonObject, "barcode"))
            method == "POST" && path == "stocks" -> saveStock(account, null, body.asJsonObject)
            method == "PUT" && top == "stocks" -> saveStock(account, id, body.asJsonObject)
            method == "GET" && top == "stocks" && sub == "quantity" -> quantities(account, id)
            method == "POST" && path == "transactions" -> transactions(account, body.asJsonArray)
            method == "POST" && path == "transactions/stockCounting" -> stockCounting(account, body.asJsonArray)
            method == "GET" && path == "reports/dashboard" -> dashboard(account)
            method == "GET" && path == "orders" -> account.orders
            method == "GET" && path == "customers" -> account.customers
            else -> throw ApiError(404, "NOT_FOUND")
        }
    }

    private fun message(name: String) = JsonObject().apply { addProperty("message", name) }

    private fun text(body: JsonObject, key: String): String =
        body[key]?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
            ?: throw ApiError(400, "fill_all_fields")

    private fun session(account: Account): JsonObject {
        val token = UUID.randomUUID().toString()
        tokens[token] = account
        return JsonObject().apply {
            addProperty("user", account.id)
            addProperty("first_name", account.firstName)
            addProperty("last_name", account.lastName)
            addProperty("email", account.email)
            addProperty("account", account.id)
            addProperty("token", token)
            addProperty("accountName", "${account.firstName} ${account.lastName}")
        }
    }

    private fun register(body: JsonObject): JsonObject {
        val email = text(body, "email")
        if (accounts.any { it.email.equals(email, ignoreCase = true) }) throw ApiError(400, "ALREADY_HAVE_AN_ACCOUNT")
        val seed = JsonObject()
        seed.addProperty("account", UUID.randomUUID().toString())
        for (key in listOf("first_name", "last_name", "email", "password")) seed.addProperty(key, text(body, key))
        val account = Account(seed)
        accounts += account
        issueDeviceCode(account)
        return session(account)
    }

    private fun signIn(body: JsonObject): JsonObject {
        val account = accounts.find {
            it.email.equals(text(body, "email"), ignoreCase = true) && it.password == text(body, "password")
        } ?: throw ApiError(400, "WRONG_EMAIL_OR_PASSWORD")
        return session(account)
    }

    /** Answers the same whether the email is known or not; only a known one gets a code. */
    private fun reset(body: JsonObject): JsonObject {
        accounts.find { it.email.equals(text(body, "email"), ignoreCase = true) }?.let {
            it.resetCode = newCode()
            println("Password reset code for ${it.email}: ${it.resetCode}")
        }
        return message("OK")
    }

    private fun setNewPassword(body: JsonObject): JsonElement {
        val code = text(body, "activationCode")
        val account = accounts.find { it.email.equals(text(body, "email"), ignoreCase = true) && it.resetCode == code }
            ?: throw ApiError(400, "ERR_WRONG_CODE")
        account.password = text(body, "password")
        account.resetCode = null
        return JsonPrimitive(true)
    }

    /** A code is good for one device; the account then gets a new one. */
    private fun activateDevice(body: JsonObject): JsonObject {
        val code = text(body, "code")
        val account = accounts.find { it.deviceCode == code } ?: throw ApiError(400, "ERR_WRONG_CODE")
        account.devices[text(body, "deviceID")] = body
        issueDeviceCode(account)
        return session(account)
    }

    private fun registerDevice(account: Account, body: JsonObject, exchange: HttpExchange): JsonObject {
        val headers = JsonObject()
        for (name in listOf("devicename", "devicetype", "deviceID", "issubscribed", "appversion", "iosversion")) {
            headers.addProperty(name, exchange.requestHeaders.getFirst(name))
        }
        body.add("headers", headers)
        account.devices[text(body, "deviceID")] = body
        return message("OK")
    }

    private fun find(records: List<JsonObject>, id: String) =
        records.find { it["_id"].asString == id } ?: throw ApiError(404, "NOT_FOUND")

    private fun newRecord(account: Account, records: MutableList<JsonObject>) = JsonObject().also {
        it.addProperty("_id", UUID.randomUUID().toString())
        it.addProperty("account", account.id)
        it.addProperty("createdAt", Instant.now().toString())
        records += it
    }

    private fun saveWarehouse(account: Account, id: String?, body: JsonObject): JsonObject {
        val name = text(body, "warehouseName")
        val warehouse = if (id == null) newRecord(account, account.warehouses) else find(account.warehouses, id)
        warehouse.addProperty("warehouseName", name)
        warehouse.addProperty("updatedAt", Instant.now().toString())
        return warehouse
    }

    /** Prices, VAT and the limit arrive as typed text; an empty one is stored as absent. */
    private fun saveStock(account: Account, id: String?, body: JsonObject): JsonObject {
        val name = text(body, "stockName")
        val barcode = text(body, "barcode")
        val stock = if (id == null) newRecord(account, account.stocks).also { it.add("images", JsonArray()) }
        else find(account.stocks, id)
        stock.addProperty("stockName", name)
        stock.addProperty("barcode", barcode)
        stock.addProperty("stockCode", body["stockCode"]?.asString)
        for (key in listOf("purchasePrice", "salePrice", "notificationLimit")) {
            stock.addProperty(key, body[key]?.asString?.toDoubleOrNull())
        }
        stock.addProperty("vat", body["vat"]?.asString?.toIntOrNull())
        return withQuantity(account, stock)
    }

    private fun withQuantity(account: Account, stock: JsonObject) =
        stock.deepCopy().apply { addProperty("quantity", account.quantity(stock["_id"].asString)) }

    private fun findByBarcode(account: Account, barcode: String): JsonObject {
        val stock = account.stocks.find { it["barcode"].asString == barcode } ?: throw ApiError(404, "STOCK_NOT_FOUND")
        return withQuantity(account, stock)
    }

    /**
     * For a stock: its quantity in each warehouse. For a warehouse: the quantity of each stock in
     * it, the row named after the stock.
     */
    private fun quantities(account: Account, id: String): JsonElement {
        val rows = JsonArray()
        if (account.stocks.any { it["_id"].asString == id }) {
            account.moves.filter { it.stock == id }.groupBy { it.warehouse }.forEach { (warehouse, moves) ->
                rows.add(row(warehouse, find(account.warehouses, warehouse)["warehouseName"].asString, moves))
            }
        } else {
            find(account.warehouses, id)
            account.moves.filter { it.warehouse == id }.groupBy { it.stock }.forEach { (stock, moves) ->
                rows.add(row(id, find(account.stocks, stock)["stockName"].asString, moves))
            }
        }
        return rows
    }

    private fun row(warehouse: String, name: String, moves: List<Move>) = JsonObject().apply {
        addProperty("warehouse", warehouse)
        addProperty("warehouseName", name)
        addProperty("total", moves.sumOf { it.quantity })
    }

    private fun transactions(account: Account, body: JsonArray): JsonElement {
        val moves = body.map { it.asJsonObject }.map {
            val stock = find(account.stocks, text(it, "stock"))["_id"].asString
            val warehouse = find(account.warehouses, text(it, "warehouse"))["_id"].asString
            val quantity = it["quantity"]?.asDouble ?: throw ApiError(400, "fill_all_fields")
            Move(stock, warehouse, quantity, it["description"]?.asString)
        }
        account.moves += moves
        return gson.toJsonTree(moves)
    }

    /** Each counted quantity becomes the stock's quantity in the warehouse named. */
    private fun stockCounting(account: Account, body: JsonArray): JsonElement {
        val moves = body.map { it.asJsonObject }.map {
            val warehouseName = text(it, "warehouse")
            val warehouse = account.warehouses.find { w -> w["warehouseName"].asString == warehouseName }
                ?: throw ApiError(404, "NOT_FOUND")
            val stock = findByBarcode(account, text(it, "barcode"))["_id"].asString
            val counted = it["quantity"]?.asDouble ?: throw ApiError(400, "fill_all_fields")
            val id = warehouse["_id"].asString
            Move(stock, id, counted - account.quantity(stock, id), it["description"]?.asString)
        }
        account.moves += moves
        return gson.toJsonTree(moves)
    }

    private fun dashboard(account: Account): JsonObject {
        fun total(each: (JsonObject) -> Double) = account.stocks.sumOf { account.quantity(it["_id"].asString) * each(it) }
        fun price(stock: JsonObject, key: String) = stock[key]?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
        return JsonObject().apply {
            addProperty("stockCount", account.stocks.size)
            addProperty("warehouseCount", account.warehouses.size)
            addProperty("totalValueBySalePrice", total { price(it, "salePrice") })
            addProperty("totalValueByPurchasePrice", total { price(it, "purchasePrice") })
            addProperty("totalStockQuantity", total { 1.0 })
        }
    }
}

fun main(args: Array<String>) {
    val backend = Backend(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Backend serving ${backend.url}")
}
