// Stands in for androidx InputContentInfoCompat's implementation before API 25: content Uri,
// description and link Uri.
package clip;

import android.content.ClipDescription;
import android.net.Uri;

public final class BaseUriClip {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public BaseUriClip(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
