// Stands in for the ad SDK's web view that keeps the context it was made with.
package ads;

import android.content.Context;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public Context context;

    public AdWebView(Context context) {
        super(context);
        this.context = context;
    }
}
