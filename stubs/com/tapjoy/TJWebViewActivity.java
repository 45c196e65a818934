// Stands in for the ad SDK's web-view activity and its web view.
package com.tapjoy;

import android.app.Activity;
import android.webkit.WebView;

public class TJWebViewActivity extends Activity {
    public WebView webView;
}
