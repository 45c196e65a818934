// Stands in for Glide's UriLoader.LocalUriFetcherFactory.
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface LoaderCallback {
    DataFetcher createDataFetcher(Uri uri);
}
