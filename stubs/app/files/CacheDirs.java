// Stands in for the image cache's directory helper: the app's cache directory, made if missing.
package app.files;

import android.content.Context;

import java.io.File;

public final class CacheDirs {
    private CacheDirs() {
    }

    public static File cacheDirectory(Context context) {
        File dir = context.getCacheDir();
        dir.mkdirs();
        return dir;
    }
}
