// Stand-in for the analytics server (not to be had here): takes POST v1/event/put, checks x-sign
// as the app's AnalyticsSender makes it, prints each event it takes and answers as bean.Response
// reads it. Arguments: the port and the secret key.
package analytics.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: 8089
    val secretKey = args.getOrElse(1) { "local-secret" }
    val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
    server.createContext("/v1/event/put") { exchange -> exchange.use { putEvent(it, secretKey) } }
    server.start()
    println("analytics server stand-in on http://localhost:$port/")
}

private fun putEvent(exchange: HttpExchange, secretKey: String) {
    val form = String(exchange.requestBody.readBytes()).split("&").associate {
        val (name, value) = (it.split("=", limit = 2) + "")
        URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
    val data = form["data"].orEmpty()
    val headers = exchange.requestHeaders.entries
        .associate { it.key.lowercase() to it.value.first() }
        .filterKeys { it.startsWith("x-") }
    val signed = headers.filterKeys { it != "x-sign" }.toSortedMap()
        .entries.joinToString("&") { "${it.key}=${it.value}" } + data + secretKey
    val sign = MessageDigest.getInstance("MD5").digest(signed.toByteArray())
        .joinToString("") { "%02x".format(it) }
    val reply = if (exchange.requestMethod != "POST" || sign != headers["x-sign"]) {
        println("refused: bad sign from ${headers["x-appid"]}")
        """{"code":401,"data":null,"msg":"bad sign"}"""
    } else {
        Gson().fromJson(data, JsonArray::class.java).forEach {
            println("event from ${headers["x-appid"]}: $it")
        }
        """{"code":0,"data":null,"msg":"ok"}"""
    }
    val bytes = reply.toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(200, bytes.size.toLong())
    exchange.responseBody.write(bytes)
}
