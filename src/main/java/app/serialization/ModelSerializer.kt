/*
 * Stores a nullable StoredModel as JSON for the data store, using one Json instance built with
 * JsonConfig.configurator. Reads return null on failure, and writes rethrow after returning their
 * buffers to the pools.
 */
package app.serialization

import java.io.OutputStream
import datastore.StoreSerializer

import java.io.InputStream

import codec.serializer

import json.ConfiguredJson
import json.Json
import json.JsonFormat

import jsoncodec.JsonStreams

import jsonio.InputStreamSource
import jsonio.OutputStreamSink
import jsonio.ReaderBufferPool
import jsonio.WriterBytePool
import jsonio.WriterCharPool

import kotlin.reflect.typeOf

import model.StoredModel

object ModelSerializer : StoreSerializer {
    @JvmField
    val serializer: ConfiguredJson = Json(JsonConfig.configurator)

    override val defaultValue: Any? = null

    override fun readFrom(stream: InputStream): Any? {
        // Decode and cast failures are caught and become null, so a corrupt store reads the same
        // as the null default.
        val value = runCatching {
            val format = serializer
            val valueSerializer = format.module.serializer(typeOf<StoredModel?>())
            val source = InputStreamSource(stream)
            // The decoder is taken before decoding so that the finally block can still release its
            // byte buffer if decoding throws.
            val decoder = source.decoder
            val decoded = try {
                JsonStreams.decode(format, valueSerializer, source)
            } finally {
                // Hand the read buffer back to its pool
                ReaderBufferPool.pool.releaseBytes(decoder.byteBuffer.array())
            }
            decoded as StoredModel?
        }.getOrNull()
        return value
    }

    override fun writeTo(value: Any?, output: OutputStream) {
        val model = value as StoredModel?
        runCatching {
            val format: JsonFormat = serializer
            val valueSerializer = format.module.serializer(typeOf<StoredModel?>())
            val sink = OutputStreamSink(output)
            // The byte array is captured up front so the finally block can release it however
            // encoding ends.
            val bytes = sink.bytes
            try {
                JsonStreams.encode(format, sink, valueSerializer, model)
            } finally {
                // The sink is flushed before its buffers are released, and this also happens when
                // encoding throws.
                sink.flush()
                // Hand the write buffers back to their pools
                WriterCharPool.pool.releaseChars(sink.chars)
                WriterBytePool.pool.releaseBytes(bytes)
            }
        }.getOrThrow()
    }
}
