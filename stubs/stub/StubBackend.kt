package stub

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant

/**
 * Stands in for the remote backend the app calls: the courier API (`https://api.courier.example/courier/`)
 * and the storefront page builder (`https://api.storefront.example/store/page-builder/`). It is an
 * HTTP server on 127.0.0.1 with in-memory state; each area registers its own endpoints in its own
 * file (an `object <Area>Stub : StubArea`, named in [AREAS]).
 *
 * [start] sets the system property [BASE_URL_PROPERTY], which the app's network module reads in
 * place of the named hosts.
 */
object StubBackend {
    const val BASE_URL_PROPERTY = "api.base.url"

    /** Areas looked up by name, so an area's file is all it takes to add its endpoints. */
    private val AREAS = listOf(
        "stub.UserStub", "stub.SubscriptionStub", "stub.QuickReplyStub", "stub.TrackingStub",
        "stub.ShippingRatesStub", "stub.CustomerStub", "stub.LabelStub", "stub.PurchaseEventStub",
        "stub.OrderStub", "stub.CatalogStub", "stub.FavoriteAddressStub", "stub.PaymentStub",
        "stub.PhoneValidateStub",
    )

    /** The same JSON naming the app's own Gson uses. */
    val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null
    private val areas by lazy {
        AREAS.mapNotNull { name ->
            runCatching { Class.forName(name).getField("INSTANCE").get(null) as StubArea }.getOrNull()
        }
    }

    /** Starts the server once per process and returns its base URL, e.g. `http://127.0.0.1:40123`. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/") { exchange -> handle(exchange) }
            it.start()
            server = it
            areas.forEach { area -> area.register(this) }
        }
        val url = "http://127.0.0.1:${running.address.port}"
        System.setProperty(BASE_URL_PROPERTY, url)
        return url
    }

    /** Clears every area's in-memory state (between tests). */
    @Synchronized
    fun reset() = areas.forEach { it.reset() }

    /**
     * Registers [handler] for [method] and [path], relative to the root: `courier/user/v1/detail`.
     * A `{name}` segment matches any one segment and is handed over in [StubRequest.params].
     */
    @Synchronized
    fun route(method: String, path: String, handler: (StubRequest) -> StubResponse) {
        routes += Route(method, path.trim('/').split('/'), handler)
    }

    /** A data file shipped beside the stand-ins, in `stubs/stub/`. */
    fun dataFile(name: String): String = File(System.getProperty("user.dir"), "stubs/stub/$name").readText()

    /** The backend's envelope, `{status, status_code, message, timestamp, data}`. */
    fun ok(data: Any?, message: String = "OK") = envelope(200, "success", message, data)

    fun error(code: Int, message: String) = envelope(code, "error", message, null)

    private fun envelope(code: Int, status: String, message: String, data: Any?) = StubResponse(
        code,
        mapOf(
            "status" to status, "status_code" to code, "message" to message,
            "timestamp" to Instant.now().toString(), "data" to data
        )
    )

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val segments = exchange.requestURI.path.trim('/').split('/')
        val response = try {
            val match = routes.asSequence()
                .filter { it.method.equals(exchange.requestMethod, true) && it.segments.size == segments.size }
                .mapNotNull { route -> route.match(segments)?.let { route to it } }
                .firstOrNull()
            if (match == null) {
                error(404, "no route for ${exchange.requestMethod} ${exchange.requestURI.path}")
            } else {
                val request = StubRequest(
                    exchange.requestMethod,
                    exchange.requestURI.path,
                    query(exchange.requestURI.rawQuery),
                    match.second,
                    exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() },
                    exchange.requestBody.readBytes().decodeToString()
                )
                match.first.handler(request)
            }
        } catch (e: Exception) {
            error(400, e.message ?: e.toString())
        }
        val bytes = gson.toJson(response.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(response.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        } ?: emptyMap()

    private class Route(val method: String, val segments: List<String>, val handler: (StubRequest) -> StubResponse) {
        fun match(path: List<String>): Map<String, String>? {
            val params = mutableMapOf<String, String>()
            segments.zip(path).forEach { (pattern, actual) ->
                when {
                    pattern.startsWith("{") -> params[pattern.trim('{', '}')] = URLDecoder.decode(actual, "UTF-8")
                    pattern != actual -> return null
                }
            }
            return params
        }
    }
}

/** One area's endpoints and state. */
interface StubArea {
    fun register(backend: StubBackend)
    fun reset()
}

class StubRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val params: Map<String, String>,
    /** Header names in lower case. */
    val headers: Map<String, String>,
    val body: String,
) {
    /** The bearer token the app sends, or null without one. */
    val token: String? get() = headers["authorization"]?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }

    fun <T> json(type: Class<T>): T = StubBackend.gson.fromJson(body, type)
}

class StubResponse(val status: Int, val body: Any?)
