/*
 * Returns the cache directory for the stored context on each call; the kind does not change which
 * call is made.
 */
package app.runner

import android.content.Context
import app.files.CacheDirs
import java.io.File

class CacheDirProvider(
    val context: Context,
    val kind: Int
) : () -> File {
    override fun invoke(): File = when (kind) {
        0 -> CacheDirs.cacheDirectory(context)
        else -> CacheDirs.cacheDirectory(context)
    }
}
