// Stands in for androidx FontProvider's ContentQueryWrapper: queries a font provider, then closes.
package stream;

import android.database.Cursor;
import android.net.Uri;

public interface StreamCallback {
    Cursor query2(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
