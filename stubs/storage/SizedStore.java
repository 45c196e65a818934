// Stands in for OMID's ViewProcessor (kind 24 of an R8-merged class): a view's state is its
// on-screen bounds (the screen's for a null view), and its walk visits each child view.
package storage;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import app.viewability.state.AdViewStateReader;
import jsonutil.JsonFactory;
import viewstate.ViewCollector;
import viewstate.ViewRecord;

public final class SizedStore implements ViewRecord, AdViewStateReader {
    public final int kind;

    public SizedStore(int kind) {
        this.kind = kind;
    }

    @Override
    public JSONObject buildDeviceInfo(View view) {
        // A collected ad view (null) reads as the whole screen.
        if (view == null) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            return JsonFactory.create(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return JsonFactory.create(location[0], location[1], view.getWidth(), view.getHeight());
    }

    @Override
    public JSONObject read(View view) {
        return buildDeviceInfo(view);
    }

    @Override
    public void collectVisibleViews(View view, JSONObject state, ViewCollector collector, boolean topLevel, boolean deep) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collector.visit(group.getChildAt(i), this, state, deep);
            }
        }
    }
}
