// Stand-in base: a tiny HTTP server on localhost (JDK HttpServer) that the service stand-ins
// share; it decodes query and form fields and answers JSON (or a file's bytes). Test code only.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.JsonElement

abstract class StandInServer {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** What the app is pointed at, ending with a slash. */
    val baseUrl: String get() = "http://127.0.0.1:" + server.address.port + "/"

    /** One request: its method, path, query and form fields, headers and raw body. */
    class Call(
        val method: String,
        val path: String,
        val fields: Map<String, String>,
        val headers: Map<String, String>,
        val body: String
    )

    /** A JSON answer, or where [bytes] are given those, of [type]. */
    class Answer(val status: Int, val json: JsonElement, val bytes: ByteArray? = null, val type: String = "application/json; charset=utf-8")

    protected abstract fun answer(call: Call): Answer

    fun start(): StandInServer {
        server.createContext("/") { exchange -> serve(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        exchange.use {
            val body = exchange.requestBody.readBytes().decodeToString()
            val fields = decode(exchange.requestURI.rawQuery) +
                if (exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")) {
                    decode(body)
                } else {
                    emptyMap()
                }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val answer = synchronized(this) {
                answer(Call(exchange.requestMethod, exchange.requestURI.path, fields, headers, body))
            }
            val bytes = answer.bytes ?: answer.json.toString().encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", answer.type)
            exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    private fun decode(text: String?): Map<String, String> =
        if (text.isNullOrEmpty()) emptyMap() else text.split('&').associate {
            val name = it.substringBefore('=')
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
}
