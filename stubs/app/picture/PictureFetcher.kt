// Stands in for the image loader's fetch-and-decode step: reads the key's bytes from the source
// and decodes them; a missing or undecodable picture gives null.
package app.picture

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import requests.PictureOptions

fun PictureFetcher(source: PictureSource, key: String, options: PictureOptions): Drawable? {
    val bytes = source.open(key)?.use { it.readBytes() } ?: return null
    val decode = BitmapFactory.Options().apply { inSampleSize = options.sampleSize }
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decode) ?: return null
    return BitmapDrawable(options.resources, bitmap)
}
