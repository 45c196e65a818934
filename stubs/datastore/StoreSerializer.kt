// Stands in for AndroidX DataStore's Serializer: the value of an empty store, and how a value is
// read from and written to the store's file.
package datastore

import java.io.InputStream
import java.io.OutputStream

interface StoreSerializer {
    val defaultValue: Any?

    fun readFrom(input: InputStream): Any?

    fun writeTo(value: Any?, output: OutputStream)
}
