// Stands in for androidx InputContentInfoCompat's API 25 implementation: content Uri,
// description and link Uri.
package clip;

import android.content.ClipDescription;
import android.net.Uri;

public final class UriClip {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public UriClip(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
