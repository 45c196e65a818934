// Stands in for Glide's UriLoader.LocalUriFetcherFactory.
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface LoaderCallback {
    e_2 createDataFetcher(Uri uri);
}
