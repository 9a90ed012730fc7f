/*
 * Serializes a value with its Gson adapter into UTF-8 JSON bytes and returns them as an
 * application/json request body.
 */
package com.ralterix.android.repository.network.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import kotlin.text.Charsets

internal class AESRequestBodyConverter<T> (private val gson: Gson, private val adapter: TypeAdapter<T>) :
    Converter<T, RequestBody> {
    companion object {
        val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        // The writer encodes characters as UTF-8, matching the charset declared in
        // JSON_MEDIA_TYPE.
        val writer = OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
        // buffer before this would miss characters still held in the writer.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(JSON_MEDIA_TYPE)
    }

}
