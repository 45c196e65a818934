/*
 * Creates a picture fetcher on the IO dispatcher from the given source, key and options, then
 * hands the result to the callback.
 */
package app.picture

import kotlinx.coroutines.Dispatchers
import callbacks.PictureCallback
import kotlinx.coroutines.withContext
import requests.PictureOptions

class PictureLoadCoroutine(
    private val callback: PictureCallback,
    private val source: PictureSource,
    private val key: String,
    private val options: PictureOptions,
) {
    suspend fun load() {
        // withContext suspends load until construction finishes, then resumes in the caller's
        // context.
        val drawable = withContext(Dispatchers.IO) {
            PictureFetcher(source = source, key = key, options = options)
        }
        if (drawable != null) {
            callback.onLoaded(drawable)
        } else {
            callback.onFailed()
        }
    }
}
