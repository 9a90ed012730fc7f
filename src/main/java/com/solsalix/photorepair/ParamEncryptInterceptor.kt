/*
 * Rewrites outgoing POST requests, and leaves other methods untouched. A form body becomes a JSON
 * body: each field value is AES/CBC encrypted with the Koin property requestKey, unless the URL
 * contains "test". App, channel, version and device fields are added, plus an optional token
 * header. Any other POST only gains a token header. The Koin scope supplies the properties, the
 * channel provider and the token and device lookups.
 */
package com.solsalix.photorepair

import Decoder.BASE64Encoder
import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.ralterix.android.ad.core.config.ChannelInfoProvider
import java.io.IOException
import java.util.HashMap
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import org.koin.core.scope.Scope

class ParamEncryptInterceptor(private val scope: Scope) :
    Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.method == "POST") {
            val body = request.body
            if (body != null && body is FormBody) {
                val requestKey = scope.getPropertyOrNull<String>("requestKey")
                //处理Body中的参数

                val formBuilder = FormBody.Builder()
                // Duplicate form names collapse here, so the last occurrence wins.
                val params = HashMap<String, String>()
                val url = request.url.toUrl().toString()
                //原始参数key和value
                for (count in 0 until body.size) {
                    //不是test就加密
                    if (url.contains("test")) {
                        params[body.encodedName(count)] = body.value(count)
                    } else {
                        //通过key和value生成加密后的value
                        var value = ""
                        val key = body.encodedName(count)
                        val rawValue = body.value(count)
                        // Empty values, and keys longer than 16 characters, skip encryption; the
                        // field keeps the empty default of value.
                        if (!TextUtils.isEmpty(rawValue))
                            if (requestKey!!.length <= 16) {
                                var finalKey: String = requestKey
                                // Keys are left-padded with '0' to exactly 16 characters. For
                                // example, "abc123" (6) gets 10 zeros, giving "0000000000abc123".
                                // With ASCII text that is the 16 bytes AES-128 and the CBC IV both
                                // require.
                                if (requestKey.length < 16) {
                                    val addSize = 16 - requestKey.length
                                    val stringBuffer = StringBuffer()
                                    for (i in 0 until addSize) {
                                        stringBuffer.append("0")
                                    }
                                    finalKey = stringBuffer.toString() + requestKey
                                }
                                try {
                                    // The same padded key bytes serve as both the IV and the AES
                                    // key.
                                    val iv = IvParameterSpec(finalKey.toByteArray())
                                    val secretKey = SecretKeySpec(finalKey.toByteArray(), "AES")
                                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                                    cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
                                    val encryptedData = cipher.doFinal(rawValue.toByteArray())
                                    val base64en = BASE64Encoder()
                                    // Strips any whitespace or line breaks from the encoder output
                                    // so the value is one unbroken string.
                                    value = Pattern.compile("\\s*|\t|\r|\n")
                                        .matcher(
                                            base64en.encode(encryptedData)
                                        ).replaceAll("")
                                } catch (e: Exception) {
                                    // On failure, value stays at its empty default and the request
                                    // still goes out.
                                    e.printStackTrace()
                                }
                            }
                        //把所有的key和value添加到新的请求参数中
                        params[key] = value
                    }
                    formBuilder.add(body.name(count), body.value(count))
                }

                val channelInfoProvider: ChannelInfoProvider = scope.get()
                // These fixed fields are written after the form fields, so a form field with the
                // same name is overwritten.
                params["projectId"] = scope.getProperty("projectId")
                params["appClient"] = scope.getProperty("appClient")
                params["channel"] = channelInfoProvider.getChannel()
                params["version"] = "1.0.0"
                // runBlocking holds the thread running this interceptor until the suspend lookup
                // returns.
                params["deviceId"] = runBlocking {
                    scope.getDeviceId()
                }
                params["model"] = Build.MODEL
                val mediaType = "application/json;charset=utf-8".toMediaTypeOrNull()
                // The whole map, encrypted values and fixed fields together, becomes the new JSON
                // body, and the form encoding is dropped.
                val jsonBody = RequestBody.create(mediaType, Gson().toJson(params))
                //获取token
                val token = runBlocking {
                    scope.getFormToken()
                }
                val builder = request.newBuilder()
                if (!token.isNullOrBlank()) {
                    // addHeader appends, so a token header already on the request stays alongside
                    // this one.
                    builder.addHeader("token", token)
                }
                request = builder.post(jsonBody).build()
            } else {
                // Non-form or empty POST bodies keep their body unchanged. Their token comes from
                // getHeaderToken instead of getFormToken.
                val builder = request.newBuilder()
                //获取token
                val token = runBlocking {
                    scope.getHeaderToken()
                }
                if (!token.isNullOrBlank()) {
                    // header replaces any existing token value rather than adding a second one.
                    builder.header("token", token)
                }
                request = builder.build()
            }
        }
        return chain.proceed(request)
    }
}
