/*
 * Turns a response body into a typed value: the text is read raw or, given a key, decrypted first,
 * then parsed by a Gson adapter that must consume the whole document.
 */
package com.ralterix.android.repository.network.converter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.ralterix.android.utils.aes.AESUtil
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.StringReader
import kotlin.io.use

internal class AESResponseConverter<T> (private val gson: Gson, private val adapter: TypeAdapter<T>, private val key: String?) :
    Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        // use closes the body on every path, including when reading or decryption throws.
        value.use {
            // With a key the body is decrypted first; an empty or failed decryption falls back to the raw body
            val jsonReader = if (key.isNullOrEmpty()) {
                gson.newJsonReader(value.charStream())
            } else {
                val content = value.string()
                val decrypted = AESUtil.decrypt(content, key)
                gson.newJsonReader(StringReader(if (!decrypted.isNullOrEmpty()) decrypted else content))
            }
            val result = adapter.read(jsonReader)
            // Rejects trailing content, so a body such as {"a":1}{"b":2} throws after the first
            // object is read instead of silently dropping the rest.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw  JsonIOException("JSON document was not fully consumed.")
            }
            return result
        }
    }

}
