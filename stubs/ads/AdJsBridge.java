// Stands in for the ad SDK's bridge to an ad's page (TJAdUnitJSBridge): each event reaches the
// page as a DOM event on window, its data as the event's detail. Call it on the main thread.
package ads;

import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;

public final class AdJsBridge {
    public final AdUnitWrapper wrapper;

    public AdJsBridge(AdUnitWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void fireEvent(String name, Map data) {
        WebView view = wrapper.getWebView();
        if (view == null) {
            return;
        }
        String detail = data == null ? "null" : new JSONObject(data).toString();
        view.evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(name)
                + ", {detail: " + detail + "}));", null);
    }
}
