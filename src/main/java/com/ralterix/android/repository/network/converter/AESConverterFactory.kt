/*
 * Supplies Retrofit with Gson-based converters: requests become UTF-8 JSON, and responses are
 * decrypted with the key, when one is set, before Gson reads them.
 */
package com.ralterix.android.repository.network.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class AESConverterFactory(private val gson: Gson, private val key: String?) : Converter.Factory() {

    /**
     * Never returns null, so it claims every type; Retrofit uses the first factory that accepts a
     * type, and factories added after this one are never reached.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        @Suppress("UNCHECKED_CAST") val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
        return AESRequestBodyConverter<Any?>(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        @Suppress("UNCHECKED_CAST") val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
        return AESResponseConverter<Any?>(gson, adapter, key)
    }
}
