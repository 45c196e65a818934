// Stands in for a class that R8 merged from several libraries' small classes; kind picks the role.
// Kind 25 is a box whose c holds a reference (ActivityHolder's current-activity WeakReference).
// Add only the members your files call.
package androidx.appcompat.app;

public final class z_2 {
    public final int kind;
    public Object c;

    public z_2(int kind) {
        this.kind = kind;
    }

    public z_2(Object c, int kind) {
        this.kind = kind;
        this.c = c;
    }

    /** DivKit's background binder role: the view shows drawable (DivKit layers the list's backgrounds over it; not reproduced). */
    public void n(android.graphics.drawable.Drawable drawable, android.view.View view, app.core.BindingContext context, java.util.List<?> backgrounds) {
        view.setBackground(drawable);
    }

    /**
     * Kind 24, the second ad-viewability SDK copy's (OMID's) view processor: a view's position and
     * size on screen as JSON (the screen's size when view is null).
     */
    public org.json.JSONObject a(android.view.View view) {
        org.json.JSONObject state = new org.json.JSONObject();
        try {
            if (view == null) {
                android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
                state.put("x", 0).put("y", 0).put("width", metrics.widthPixels).put("height", metrics.heightPixels);
            } else {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                state.put("x", location[0]).put("y", location[1]).put("width", view.getWidth()).put("height", view.getHeight());
            }
        } catch (org.json.JSONException e) {
            com.google.android.play.core.assetpacks.u0.g("Error with creating viewStateObject", e);
        }
        return state;
    }
}
