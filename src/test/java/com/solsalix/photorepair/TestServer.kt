/*
 * Gives tests a backend on localhost: ensure() must run before hook() or smsCode(), because it
 * starts the server process when nothing answers on PORT and then waits until something does.
 */
package com.solsalix.photorepair

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import java.io.File
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL

/** The stand-in backend for tests: started from stubs/server unless one already listens on 18080. */
object TestServer {
    const val PORT = 18080

    fun ensure() {
        if (listening()) return
        File("target").mkdirs()
        val java = File(System.getProperty("java.home"), "bin/java").path
        // one server for the whole run (each test class has its own JVM): it ends after 5 minutes without a request
        ProcessBuilder(java, "-Dport=$PORT", "-DidleExit=300", "stubs/server/Server.java")
            .redirectErrorStream(true).redirectOutput(File("target/test-server.log")).start()
        // Polls every 100 ms, up to 200 times, which gives the server about 20 seconds to open its
        // port.
        repeat(200) { if (listening()) return; Thread.sleep(100) }
        error("stand-in server did not start: see target/test-server.log")
    }

    private fun listening() = runCatching { Socket("127.0.0.1", PORT).close() }.isSuccess

    /** POSTs to one of the server's plain-JSON test hooks and answers the raw JSON. */
    fun hook(path: String): String {
        val connection = URL("http://127.0.0.1:$PORT$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        // Reading the stream is what sends the request; a 4xx or 5xx status throws IOException
        // rather than returning the body.
        return connection.inputStream.bufferedReader().readText()
    }

    /**
     * Answers the digits of the first "code":"…" pair in the JSON, for example 123456; the !!
     * throws when the JSON has no such pair.
     */
    fun smsCode(mobile: String) = Regex("\"code\":\"(\\d+)\"").find(hook("/test/smsCode?mobile=$mobile"))!!.groupValues[1]
}

/** What Android's process start does and Robolectric leaves out: the manifest's content provider (androidx.startup). */
fun installProviders() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.whcy.photorepair.androidx-startup")
}
