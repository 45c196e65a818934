// Stands in for the ad SDK's full-screen ad activity. It takes back the request that
// TapjoyAppSettings left in SingletonCache under its "placement_name" extra; with no ad content
// to show, it then closes.
package com.tapjoy;

import android.app.Activity;
import android.os.Bundle;

import ads.SingletonCache;

public class TJAdUnitActivity extends Activity {
    public Object request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("placement_name");
        request = name == null ? null : SingletonCache.getInstance().entries.get(name);
        finish();
    }
}
