// Stand-in for com.hjq.gson.factory.GsonFactory (library not served by any registry): one shared Gson
// that tolerates the type mismatches a server reply can have instead of failing the whole parse:
// a number or boolean where a String is declared, a numeric string (or "") where a number or boolean
// is declared, and null, "" or another non-array value where a list is declared (and likewise a
// non-object value where an object or map is declared). What cannot be read is left null/default.
package com.hjq.gson.factory

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

object GsonFactory {
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapterFactory(ShapeFactory)
            .registerTypeAdapter(String::class.java, adapter<String>({ it }, { readString(it) }))
            .registerBoth(Int::class.java, Int::class.javaObjectType, { it.toIntOrNull() ?: it.toBigDecimalOrNull()?.toInt() })
            .registerBoth(Long::class.java, Long::class.javaObjectType, { it.toLongOrNull() ?: it.toBigDecimalOrNull()?.toLong() })
            .registerBoth(Float::class.java, Float::class.javaObjectType, { it.toFloatOrNull() })
            .registerBoth(Double::class.java, Double::class.javaObjectType, { it.toDoubleOrNull() })
            .registerTypeAdapter(Boolean::class.java, adapter({ it.toString() }, { readBoolean(it) }))
            .registerTypeAdapter(Boolean::class.javaObjectType, adapter({ it.toString() }, { readBoolean(it) }))
            .create()
    }

    @JvmStatic
    fun getSingletonGson(): Gson = gson

    private fun <T : Number> GsonBuilder.registerBoth(primitive: Class<T>, boxed: Class<T>, parse: (String) -> T?): GsonBuilder {
        val a = object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) out.nullValue() else out.value(value)
            }

            override fun read(reader: JsonReader): T? = when (reader.peek()) {
                JsonToken.NUMBER, JsonToken.STRING -> parse(reader.nextString().trim())
                JsonToken.BOOLEAN -> parse(if (reader.nextBoolean()) "1" else "0")
                JsonToken.NULL -> null.also { reader.nextNull() }
                else -> null.also { reader.skipValue() }
            }
        }
        return registerTypeAdapter(primitive, a).registerTypeAdapter(boxed, a)
    }

    private fun <T> adapter(text: (T) -> String, read: (JsonReader) -> T?) = object : TypeAdapter<T>() {
        override fun write(out: JsonWriter, value: T?) {
            when (value) {
                null -> out.nullValue()
                is Boolean -> out.value(value)
                else -> out.value(text(value))
            }
        }

        override fun read(reader: JsonReader): T? =
            if (reader.peek() == JsonToken.NULL) null.also { reader.nextNull() } else read(reader)
    }

    private fun readString(reader: JsonReader): String = when (reader.peek()) {
        JsonToken.STRING, JsonToken.NUMBER -> reader.nextString()
        JsonToken.BOOLEAN -> reader.nextBoolean().toString()
        else -> JsonParser.parseReader(reader).toString()
    }

    private fun readBoolean(reader: JsonReader): Boolean? = when (reader.peek()) {
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NUMBER -> reader.nextString().toDoubleOrNull()?.let { it != 0.0 }
        JsonToken.STRING -> reader.nextString().trim().lowercase().let {
            if (it == "true" || it == "1") true else if (it == "false" || it == "0") false else null
        }
        else -> null.also { reader.skipValue() }
    }

    /** Lists and arrays read only from a JSON array, maps and the app's classes only from an object. */
    private object ShapeFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val raw = type.rawType
            val expected = when {
                Collection::class.java.isAssignableFrom(raw) || raw.isArray -> JsonToken.BEGIN_ARRAY
                Map::class.java.isAssignableFrom(raw) -> JsonToken.BEGIN_OBJECT
                raw.isPrimitive || raw.isEnum || raw.isInterface || JsonElement::class.java.isAssignableFrom(raw) -> return null
                listOf("java.", "javax.", "android.", "kotlin.").any { raw.name.startsWith(it) } -> return null
                else -> JsonToken.BEGIN_OBJECT
            }
            val delegate = gson.getDelegateAdapter(this, type)
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

                override fun read(reader: JsonReader): T? = when (reader.peek()) {
                    expected -> delegate.read(reader)
                    JsonToken.NULL -> null.also { reader.nextNull() }
                    else -> null.also { reader.skipValue() }
                }
            }
        }
    }
}
