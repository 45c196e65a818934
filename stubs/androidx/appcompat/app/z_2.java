// Stands in for a class that R8 merged from several libraries' small classes; kind picks the role.
// Kind 26 is Wire's ProtoWriter of the ad SDK's bundled protobuf runtime: c is the sink (a
// ChainWriter), r/t write varints, e/f size them. Kind 25 is a box whose c holds a reference
// (ActivityHolder's current-activity WeakReference). Add only the members your files call.
package androidx.appcompat.app;

import app.core.ChainWriter;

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

    /** Bytes that value takes as an unsigned 32-bit varint. */
    public static int e(int value) {
        int size = 1;
        while ((value & ~0x7f) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** Bytes that value takes as a 64-bit varint; negatives take 10. */
    public static int f(long value) {
        int size = 1;
        while ((value & ~0x7fL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** Writes value as an unsigned 32-bit varint, low groups first. */
    public void r(int value) {
        t(value & 0xffffffffL);
    }

    public void t(long value) {
        ChainWriter sink = (ChainWriter) c;
        while ((value & ~0x7fL) != 0) {
            sink.writeByte((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        sink.writeByte((int) value);
    }

    /** Writes a field key: the tag and the wire type of fieldEncoding (1 varint, 2 fixed64, 3 length-delimited, 4 fixed32). */
    public void writeTag(int tag, int fieldEncoding) {
        int wireType = fieldEncoding == 1 ? 0 : fieldEncoding == 2 ? 1 : fieldEncoding == 3 ? 2 : 5;
        r((tag << 3) | wireType);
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
