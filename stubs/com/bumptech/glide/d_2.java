// Stands in for a class that R8 merged from several libraries: Gson's ReflectionHelper.RecordHelper
// (the abstract F/N/y/x that glide.reflect.RecordUnsupportedReflector implements) plus static
// helpers of other libraries. Add only the members you call.
package com.bumptech.glide;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.core.TapjoyLog;

public abstract class d_2 {
    /** The record's component names. */
    public abstract String[] F(Class clazz);

    /** Whether clazz is a record. */
    public abstract boolean N(Class clazz);

    /** The record's canonical constructor. */
    public abstract Constructor y(Class clazz);

    /** The accessor method of a record component. */
    public abstract Method x(Class clazz, Field field);

    /** androidx ViewCompat.isLaidOut. */
    public static boolean L(android.view.View view) {
        return view.isLaidOut();
    }

    /**
     * DivKit's createLinearGradient: colors along a line through the center at angle degrees
     * (0 left to right, 90 bottom to top), long enough to reach the corners.
     */
    public static android.graphics.Shader q(long angle, int[] colors, int width, int height) {
        double radians = Math.toRadians(angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float half = (Math.abs(width * cos) + Math.abs(height * sin)) / 2;
        float cx = width / 2f;
        float cy = height / 2f;
        return new android.graphics.LinearGradient(cx - cos * half, cy + sin * half, cx + cos * half, cy - sin * half,
                colors, null, android.graphics.Shader.TileMode.CLAMP);
    }

    /** DivKit's createRadialGradient: centers in px or as fractions, a px or a named radius. */
    public static android.graphics.Shader r(gradient.RadiusValue radius, ads.AdUnitBase centerX, ads.AdUnitBase centerY, int[] colors, int width, int height) {
        float x = centerX instanceof shader.AbsoluteCenter ? ((shader.AbsoluteCenter) centerX).value : ((shader.FractionCenter) centerX).value * width;
        float y = centerY instanceof shader.AbsoluteCenter ? ((shader.AbsoluteCenter) centerY).value : ((shader.FractionCenter) centerY).value * height;
        float r;
        if (radius instanceof shader.AbsoluteRadius) {
            r = ((shader.AbsoluteRadius) radius).value;
        } else {
            float dx = Math.max(x, width - x);
            float dy = Math.max(y, height - y);
            float nx = Math.min(x, width - x);
            float ny = Math.min(y, height - y);
            switch (((shader.NamedRadius) radius).kind) {
                case 1: r = (float) Math.hypot(nx, ny); break;
                case 2: r = (float) Math.hypot(dx, dy); break;
                case 3: r = Math.min(nx, ny); break;
                default: r = Math.max(dx, dy); break;
            }
        }
        // RadialGradient rejects a radius of 0 or less.
        return new android.graphics.RadialGradient(x, y, Math.max(r, 0.01f), colors, null, android.graphics.Shader.TileMode.CLAMP);
    }

    /** The ad SDK's session start: with no analytics server it only logs. */
    public static void c() {
        TapjoyLog.log("TapjoySession", "Session started", 4);
    }
}
