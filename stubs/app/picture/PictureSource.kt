// Stands in for the image loader's source: opens the bytes stored under a key, or gives null.
package app.picture

import java.io.InputStream

fun interface PictureSource {
    fun open(key: String): InputStream?
}
