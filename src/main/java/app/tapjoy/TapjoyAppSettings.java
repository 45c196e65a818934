/*
 * Bundles many unrelated roles into one class: an integer mode, fixed at construction, decides
 * what the untyped fields primary and secondary hold and which methods apply. Static members hold
 * beacon settings, which storeUrlParams records and sendBeacon reads, and initAppSettings keeps a
 * shared preferences-backed instance. Other roles build indicator styles from specs, pick the
 * newest asset pack sessions, post JSON batches over HTTP, queue event work on a MultiBinder and
 * resolve transport backends from service metadata. Further roles apply window insets to a sheet
 * and adapt reward and SDK init callbacks. Methods cast primary and secondary to their role's
 * type, so calling one on an instance built with other contents throws ClassCastException.
 */
package app.tapjoy;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import kotlin.NoWhenBranchMatchedException;

import ads.TJPlacementData;
import ads.ErrorCode;
import ads.Placement;
import ads.SingletonCache;

import expression.Expression;
import expression.ExpressionResolver;

import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import sheet.BottomSheetBehavior;
import com.google.android.play.core.assetpacks.AssetPackSession;
import com.google.android.play.core.assetpacks.AssetPackSessionStore;
import com.google.android.play.core.assetpacks.AssetPackSupplier;
import com.google.android.material.internal.RelativePadding;
import com.google.android.material.internal.ViewUtils;
import com.mbridge.msdk.foundation.same.net.Aa;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.SDKInitStatusListener;
import com.tapjoy.TJAdUnitActivity;

import app.core.BeaconThread;
import app.core.StringPref;
import app.core.EventBatch;
import app.core.TapjoyLog;
import app.core.Log2;
import app.core.DelegatingHandler;
import app.core.JsonStreamWriter;

import support.BoundWrapper;
import support.ViewStateReader;
import app.binding.MultiBinder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.util.WindowInsetsCompat;
import app.ui.util.WindowInsetsImpl;
import app.ui.util.InsetsListener;

import androidx.core.graphics.Insets;

import storage.SizedStore;

import app.json.parse.StretchSpacing;
import app.json.parse.Stroke;
import app.json.parse.IndicatorAnimation;
import app.json.parse.IndicatorSpec;
import app.json.parse.SizeUnit;
import app.json.parse.DefaultPlacement;
import app.json.parse.StretchPlacement;
import app.json.parse.ItemsPlacement;
import app.json.parse.PlacementSpacing;
import app.json.parse.CircleVariant;
import app.json.parse.RoundedRectangleVariant;
import app.json.parse.Shape;
import app.json.parse.RoundedRectangle;
import app.json.parse.FixedSize;

import sheet.SheetInsetsState;

import layout.LayoutOwner;
import layout.LayoutState;

import org.json.JSONObject;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import indicator.IndicatorView;

import app.store.PrefsStore;

import shapes.IndicatorShape;

import indicatorstyle.CircleSize;
import indicatorstyle.CircleStyle;
import indicatorstyle.DefaultItemPlacement;
import indicatorstyle.IndicatorStyle;
import indicatorstyle.ItemPlacement;
import indicatorstyle.RoundedRectSize;
import indicatorstyle.RoundedRectStyle;
import indicatorstyle.StretchItemPlacement;

import fields.FieldInfo;

import proto.ProtoAnnotation;
import proto.ProtoProperty;

import taskqueue.TaskResetRunnable;
import taskqueue.TaskStateRunnable;

import fetchqueue.FetchResetRunnable;
import fetchqueue.FetchStateRunnable;

import range.Endpoint;

import focus.FocusTarget;

// Behaviour of most members depends on the mode given at construction.
public final class TapjoyAppSettings implements
	SDKInitStatusListener, RewardItem, InsetsListener, AssetPackSupplier, ObjectConstructor {

    /**
     * Shared instance created by initAppSettings in mode 19; it is replaced on every call.
     */
    public static TapjoyAppSettings instance;
    /**
     * Beacon URL taken from the "url" entry of the events map, or the empty string when that entry
     * is missing.
     */
    public static String url;
    /**
     * Base parameters copied into every beacon request by sendBeacon; storeUrlParams stores the
     * map as given without copying it.
     */
    public static Map baseParams;
    /**
     * Set to true by storeUrlParams even when the events map has no url.
     */
    public static boolean initialized;
    /**
     * Event names that may be sent as beacons; sendBeacon sends nothing for a name whose entry is
     * missing or null.
     */
    public static Map beaconEvents;

    /**
     * Chooses the role of this instance and, through the switches in restore, sendEvents, flush,
     * sendEventsNow and toString, which branch runs.
     */
    public final int mode;
    public Object primary;
    public Object secondary;

    /**
     * Fills default contents for the modes listed below; any other mode leaves both fields null
     * until set elsewhere.
     */
    public TapjoyAppSettings(int mode) {
        this.mode = mode;
        switch (mode) {
            case 6:
                primary = "";
                secondary = new ArrayList<>();
                break;
            case 7:
                secondary = new HashMap<>();
                break;
            case 12:
                // Initial capacity 16, load factor 0.75 and a concurrency level of 10, paired with
                // a reference queue in secondary.
                primary = new ConcurrentHashMap<>(16, 0.75F, 10);
                secondary = new ReferenceQueue<>();
                break;
            case 15: {
                // The same store is held in primary and wrapped by the handler in secondary, so
                // both see the same contents.
                SizedStore store = new SizedStore(24);
                primary = store;
                secondary = new DelegatingHandler(store, 25);
                break;
            }
            case 17: {
                ViewStateReader pool = new ViewStateReader();
                primary = pool;
                secondary = new BoundWrapper(pool, 24);
                break;
            }
            case 25:
                // A new random UUID string each time this mode is constructed, with an empty
                // preferences store beside it.
                primary = UUID.randomUUID().toString();
                secondary = new PrefsStore();
                break;
            default:
                break;
        }
    }

    /**
     * Records beacon settings in the static fields; a later call overwrites all four, and
     * initialized stays true from then on.
     */
    public static void storeUrlParams(HashMap map, Map events) {
        String string = (String) events.get("url");
        if (string == null) {
            string = "";
        }
        url = string;
        initialized = true;
        baseParams = map;
        beaconEvents = events;
    }

    /**
     * Builds an indicator style from the spec in three steps: inactive shape, then active and
     * minimum shapes derived from it, then animation kind and item placement. The resulting style
     * is set on the view.
     */
    public static void applyStyle(IndicatorView v2, ExpressionResolver p1, IndicatorSpec spec) {
        float intValue;
        int intValue3;
        IndicatorShape b2;
        DisplayMetrics displayMetrics;
        RoundedRectangle height;
        displayMetrics = v2.getResources().getDisplayMetrics();
        height = spec.activeShape;
        // Both scales are used as divisors and multipliers below; for example an activeScale of 2
        // draws an activeShape at 0.5 when it serves as the inactive base. A scale of 0 makes 1 /
        // scale a float Infinity.
        intValue = (float) ((Number) spec.activeScale.evaluate(p1)).doubleValue();
        float intValueW = (float) ((Number) spec.minimumScale.evaluate(p1)).doubleValue();
        intValue3 = 1;
        Expression margins = spec.inactiveColor;
        RoundedRectangle inactiveShape = spec.inactiveShape;
        RoundedRectangle minimumShape = spec.minimumShape;
        // The inactive base is chosen in order: inactiveShape at size 1, else activeShape shrunk
        // by 1 / activeScale, each drawn in the inactive color.
        if (inactiveShape != null) {
            b2 = createSizeStyle(inactiveShape, displayMetrics, p1, margins, 1.0f);
        } else if (height != null) {
            b2 = createSizeStyle(height, displayMetrics, p1, margins, 1 / intValue);
        } else {
            // The minimum shape is tried next, grown by 1 / minimumScale, and only then the general
            // shape at full size.
            b2 = null;
            if (minimumShape != null) {
                b2 = createSizeStyle(minimumShape, displayMetrics, p1, margins, 1 / intValueW);
            }
            if (b2 == null) {
                Shape shapeVar = spec.shape;
                if (shapeVar instanceof RoundedRectangleVariant) {
                    b2 = createSizeStyle(((RoundedRectangleVariant) shapeVar).rectangle, displayMetrics, p1, margins,
                            1.0f);
                } else if (shapeVar instanceof CircleVariant) {
                    // A circle variant takes its radius in pixels and the inactive color; any
                    // other shape variant throws NoWhenBranchMatchedException.
                    float dp = Log2.sizeToPx(((CircleVariant) shapeVar).circle.radius, displayMetrics, p1);
                    int intValue2 = ((Number) margins.evaluate(p1)).intValue();
                    CircleSize e2 = new CircleSize(1.0f * dp);
                    b2 = new CircleStyle(intValue2, e2);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }

        Expression activeColor = spec.activeColor;
        IndicatorShape b3;
        // An explicit activeShape is used at full size with the active color; otherwise the
        // inactive shape is scaled by activeScale and recoloured. For example an inactive circle
        // of radius 4 px with activeScale 1.5 becomes radius 6 px.
        if (height != null) {
            b3 = createSizeStyle(height, displayMetrics, p1, activeColor, 1.0f);
        } else {
            b3 = scaleShape(b2, intValue, (Integer) activeColor.evaluate(p1));
        }
        IndicatorShape b4;
        // With no minimumShape, the inactive shape is scaled by minimumScale, and passing null
        // keeps its own color.
        if (minimumShape != null) {
            b4 = createSizeStyle(minimumShape, displayMetrics, p1, margins, 1.0f);
        } else {
            b4 = scaleShape(b2, intValueW, null);
        }

        // The animation kind defaults to 1 and becomes 2 for WORM or 3 for SLIDER; any other
        // animation value keeps 1.
        IndicatorAnimation animation = (IndicatorAnimation) spec.animation.evaluate(p1);
        if (animation == IndicatorAnimation.WORM) {
            intValue3 = 2;
        } else if (animation == IndicatorAnimation.SLIDER) {
            intValue3 = 3;
        }

        ItemsPlacement placement = spec.itemsPlacement;
        // Without an explicit placement, the spec's spaceBetween spacing is used as a default
        // placement.
        if (placement == null) {
            placement = new DefaultPlacement(new PlacementSpacing(spec.spaceBetween));
        }
        ItemPlacement e;
        if (placement instanceof DefaultPlacement) {
            FixedSize shape = ((DefaultPlacement) placement).spacing.size;
            e = new DefaultItemPlacement(Log2.spacingToPx(shape, displayMetrics, p1));
        } else {
            if (!(placement instanceof StretchPlacement)) {
                throw new NoWhenBranchMatchedException();
            }
            StretchSpacing stretchSpacing = ((StretchPlacement) placement).spacing;
            float b5 = Log2.spacingToPx(stretchSpacing.size, displayMetrics, p1);
            // The count is evaluated as a long and then narrowed to an int.
            long intValue4 = ((Number) stretchSpacing.maxVisibleItems.evaluate(p1)).longValue();
            int intValue2;
            // clamp the long count into the int range
            if (intValue4 >> 31 == 0L || intValue4 >> 31 == -1L) {
                // A value whose upper 33 bits are all 0 or all 1 fits in an int and is cast
                // directly. For example 5 >> 31 is 0, so 5 is kept, while 3000000000 >> 31 is 1,
                // so the branches below give Integer.MAX_VALUE.
                intValue2 = (int) intValue4;
            }
            else if (intValue4 > 0L)
            {
                intValue2 = Integer.MAX_VALUE;
            }
            else
            {
                intValue2 = Integer.MIN_VALUE;
            }
            e = new StretchItemPlacement(b5, intValue2);
        }

        // Argument order is animation kind, active shape, inactive shape, minimum shape,
        // placement.
        v2.setStyle(new IndicatorStyle(intValue3, b3, b2, b4, e));
    }

    /**
     * Uses the Context constructor with mode 19, which opens the "tjcPrefrences" preferences and
     * applies any saved log level before the instance is stored.
     */
    public static void initAppSettings(Context context)
    {
        TapjoyLog.log("TapjoyAppSettings", "initializing app settings", 3);
        instance = new TapjoyAppSettings(context, 19);
    }

    /**
     * Keeps a shape's geometry and color and applies a size factor. Rounded rectangles pass the
     * factor to Log2.roundedRect with their stroke, and circles multiply the radius directly. A
     * null color keeps the shape's own color, and any other shape type throws
     * NoWhenBranchMatchedException.
     */
    public static IndicatorShape scaleShape(
            IndicatorShape shape,
            float scale,
            Integer color) {
        if (shape instanceof RoundedRectStyle) {
            int shapeColor = color != null ? color.intValue() : shape.getColor();
            RoundedRectStyle rectStyle = (RoundedRectStyle) shape;
            RoundedRectSize rectSize = rectStyle.size;
            return Log2.roundedRect(shapeColor, rectSize.width, rectSize.height, rectSize.cornerRadius, scale,
                    rectStyle.strokeWidth, rectStyle.strokeColor);
        } else if (shape instanceof CircleStyle) {
            int shapeColor = color != null ? color.intValue() : shape.getColor();
            CircleSize circleSize = ((CircleStyle) shape).size;
            return new CircleStyle(shapeColor, new CircleSize(circleSize.radius * scale));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Converts a rounded-rectangle spec into a style; scale is passed through unchanged for
     * Log2.roundedRect to apply.
     */
    public static RoundedRectStyle createSizeStyle(
            RoundedRectangle sizeSpec,
            DisplayMetrics metrics,
            ExpressionResolver resolver,
            Expression defaultColor,
            float scale) {
        Stroke margins = sizeSpec.stroke;
        SizeUnit ptUnit;
        Expression exprTmp;
        // The stroke unit falls back to DP when there is no stroke, no unit expression, or the
        // expression evaluates to null.
        if (margins == null || (exprTmp = margins.unit) == null
                || (ptUnit = (SizeUnit) exprTmp.evaluate(resolver)) == null) {
            ptUnit = SizeUnit.DP;
        }

        Integer selTmp = null;
        margins = sizeSpec.stroke;
        Expression i10Tmp;
        if (margins != null && (i10Tmp = margins.width) != null) {
            // The stroke width is converted to pixels in the unit resolved above; it stays null
            // when the stroke or its width is missing.
            selTmp = Log2.unitToPx(
                    ((Number) i10Tmp.evaluate(resolver)).longValue(),
                    metrics,
                    ptUnit);
        }

        Expression colorExpr = sizeSpec.backgroundColor;
        // The spec's background color wins; the caller's color expression is used only when the
        // spec has none.
        if (colorExpr == null) {
            colorExpr = defaultColor;
        }

        int color = ((Number) colorExpr.evaluate(resolver)).intValue();
        float alpha = Log2.sizeToPx(sizeSpec.itemWidth, metrics, resolver);
        float emissionMap = Log2.sizeToPx(sizeSpec.itemHeight, metrics, resolver);
        float bloomFactor = Log2.sizeToPx(sizeSpec.cornerRadius, metrics, resolver);

        // The integer stroke width is passed on as a Float, or null when no width was given.
        Float minBloomPx = selTmp != null ? Float.valueOf(selTmp.intValue()) : null;
        Integer maxBloomPx = null;
        margins = sizeSpec.stroke;
        if (margins != null) {
            Expression strokeColorExpr = margins.color;
            if (strokeColorExpr != null) {
                // The stroke color is optional and stays null when the stroke or its color
                // expression is absent.
                maxBloomPx = (Integer) strokeColorExpr.evaluate(resolver);
            }
        }

        return Log2.roundedRect(
                color,
                alpha,
                emissionMap,
                bloomFactor,
                scale,
                minBloomPx,
                maxBloomPx);
    }

    /**
     * Returns, for each pack name listed in secondary, the session in primary's store with the
     * highest sessionId, keyed by pack name.
     */
    @Override
    public final Object get() {
        AssetPackSessionStore cachedFeedManager = (AssetPackSessionStore) this.primary;
        List names = (List) this.secondary;
        HashMap latestEntries = new HashMap<>();

        // Sessions whose pack name is not listed are skipped. For example, sessions 3 and 5 of a
        // listed pack leave session 5 in the result.
        for (AssetPackSession feed : (Collection<AssetPackSession>) cachedFeedManager.sessions.values()) {
            String feedName = feed.pack.name;
            if (!names.contains(feedName)) {
                continue;
            }

            AssetPackSession latestEntry = (AssetPackSession) latestEntries.get(feedName);
            // A missing entry counts as -1, so a session needs a sessionId above -1 to be
            // recorded. Because the comparison is strict, an equal sessionId seen later does not
            // replace the one already kept.
            int latestVersion = latestEntry == null ? -1 : latestEntry.sessionId;
            if (latestVersion < feed.sessionId) {
                latestEntries.put(feedName, feed);
            }
        }

        return latestEntries;
    }

    /**
     * Mode 19 reloads the saved log level; every other mode clears the daily values when they were
     * not written today.
     */
    public final void restore() {
        switch (mode) {
            case 19: {
                // secondary keeps the raw saved level, which may be null; the level is applied
                // only when it is non-empty.
                String level = ((SharedPreferences) primary).getString("tapjoyLogLevel", null);
                secondary = level;
                if (!TextUtils.isEmpty(level)) {
                    TapjoyLog.log(
                        "TapjoyAppSettings",
                        "restoreLoggingLevel from sharedPref -- loggingLevel="
                        + (String) secondary,
                        3);
                    TapjoyLog.setLevel((String) secondary, true);
                }
                return;
            }
            default: {
                // Expects the two StringPref values set up by the mode-24 constructor: a date in
                // primary and action ids in secondary.
                String date_tmp =
                    ((StringPref) primary).get();
                // stored values only hold for the day they were written
                if (date_tmp != null
                        && !new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())
                                .equals(date_tmp)) {
                    ((StringPref) primary).set(null);
                    ((StringPref) secondary).set(null);
                }
                // A null stored date leaves both preferences untouched.
                return;
            }
        }
    }

    /**
     * Records the show reason on the placement request, marks it as presenting and stores the
     * owner id from primary. It then caches the request and opens the ad activity for it.
     */
    public final void showPlacement(Activity activity,
                     String showReason,
                     String recognizedAsTag)
    {
        if (recognizedAsTag == null) {
            ((Placement) this.secondary).request.showReason = showReason;
        } else {
            // With a tag, the reason goes to the tagged fields, and the plain showReason is left
            // as it was.
            TJPlacementData taggedRequest = ((Placement) this.secondary).request;
            taggedRequest.taggedShowReason = showReason;
            taggedRequest.tag = recognizedAsTag;
        }
        TJPlacementData originalRequest = ((Placement) this.secondary).request;
        originalRequest.presenting = true;
        originalRequest.ownerId = (String) this.primary;
        SingletonCache adCache = SingletonCache.getInstance();
        TJPlacementData cachedRequest = ((Placement) this.secondary).request;
        String adName = cachedRequest.placementName;
        // The request is cached under its placement name before the activity starts; the same name
        // goes in the "placement_name" extra.
        adCache.entries.put(adName, cachedRequest);

        Intent i = new Intent(((Placement) this.secondary).context, TJAdUnitActivity.class);
        i.putExtra("placement_name", ((Placement) this.secondary).request.placementName);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity start in a new task.
        i.setFlags(268435456);
        activity.startActivity(i);
    }

    /**
     * POSTs the batch parameters as JSON to the batch path resolved against the base URL in
     * secondary, with the user agent from primary. The response stream goes back to the batch.
     */
    public final void send(EventBatch batch) {
        try {
            HttpURLConnection connection =
                    (HttpURLConnection) new URL((URL) secondary, batch.getPath()).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", (String) primary);
            LinkedHashMap headers = new LinkedHashMap<>();
            headers.put("Accept", "application/json");
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                connection.setRequestProperty((String) entry.getKey(), entry.getValue().toString());
            }
            LinkedHashMap params = batch.getParams();
            // The whole body is written to a string first, so its exact byte length is known
            // before sending.
            StringWriter writer = new StringWriter();
            JsonStreamWriter jsonWriter = new JsonStreamWriter(writer);
            URI uri = null;
            try {
                if (false) {
                    throw (IOException) null;
                }
                jsonWriter.write(params);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            String body;
            try {
                jsonWriter.out.flush();
                body = writer.toString();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Charset charset = Charset.forName("UTF-8");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            byte[] bytes = body.getBytes(charset);
            // Fixed-length streaming requires exactly this many bytes to be written; for example a
            // body of {} declares and sends 2 bytes.
            connection.setFixedLengthStreamingMode(bytes.length);
            OutputStream outputStream = connection.getOutputStream();
            try {
                outputStream.write(bytes);
            } finally {
                outputStream.close();
            }
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Only 200, 201 and 409 are accepted; any other status raises an IOException, which is
            // rethrown below.
            if (responseCode != 200 && responseCode != 201 && responseCode != 409) {
                throw new IOException("Unexpected status code: " + connection.getResponseCode());
            }
            // A 409 body is read from the error stream, because getInputStream throws for error
            // statuses.
            InputStream inputStream = responseCode == 409 ? connection.getErrorStream() : connection.getInputStream();
            try {
                try {
                    // If the final URL cannot be converted, the batch receives a null URI instead
                    // of the call failing.
                    uri = connection.getURL().toURI();
                } catch (URISyntaxException ignored) {
                }
                batch.onResponse(uri, inputStream);
            } finally {
                inputStream.close();
            }
        } catch (Throwable thrown) {
            // Every failure, checked ones included, propagates unchanged and undeclared through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends a beacon on a new BeaconThread only when the event name is present in beaconEvents.
     */
    public final void sendBeacon(String eventName, HashMap extraParams) {
        Map events = beaconEvents;
        if (events != null && events.get(eventName) != null) {
            // A fresh copy of the base parameters is made for each call, so changes here never
            // reach baseParams.
            HashMap beaconParams2 = new HashMap<>(baseParams);
            beaconParams2.put("sdk_beacon_id", (String) primary);
            if (extraParams != null) {
                // The extra parameters are merged last, so they can overwrite base entries and
                // even sdk_beacon_id.
                beaconParams2.putAll(extraParams);
            }
            BeaconThread task = new BeaconThread(1, this, eventName, beaconParams2);
            task.start();
        }
    }

    /**
     * Mode 16 queues the work as a task on the binder, and every other mode queues it as a fetch.
     * The trailing 0 separates this from sendEventsNow, which passes 1.
     */
    public final void sendEvents(JSONObject payload,
                                        HashSet tids,
                                        long dts) {
        switch (mode) {
            case 16:
                ((MultiBinder) this.secondary).enqueueTask(
                        new TaskStateRunnable(this, tids, payload, dts, 0));
                return;
            default:
                ((MultiBinder) this.secondary).enqueueFetch(
                        new FetchStateRunnable(this, tids, payload, dts, 0));
                return;
        }
    }

    /**
     * Parses the reward amount; a null or non-numeric value, such as "abc", logs a warning and
     * yields 0, while "10" yields 10.
     */
    @Override
    public final int getAmount() {
        int intValue;
        try {
            intValue = Integer.parseInt(((RewardInfo) this.primary).getRewardAmount());
        } catch (Exception exception) {
            Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", exception);
            intValue = 0;
        }
        return intValue;
    }

    @Override
    public final String getType() {
        return ((RewardInfo) this.primary).getRewardName();
    }

    /**
     * Queues a reset runnable on the same kind of queue that sendEvents uses for this mode.
     */
    public final void flush() {
        switch (mode) {
            case 16:
                ((MultiBinder) this.secondary).enqueueTask(
                        new TaskResetRunnable(this));
                return;
            default:
                ((MultiBinder) this.secondary).enqueueFetch(
                        new FetchResetRunnable(this));
                return;
        }
    }

    /**
     * Same routing as sendEvents, but passes 1 as the final flag.
     */
    public final void sendEventsNow(JSONObject payload,
                                           HashSet tids,
                                           long dts) {
        switch (mode) {
            case 16:
                ((MultiBinder) this.secondary).enqueueTask(
                        new TaskStateRunnable(this, tids, payload, dts, 1));
                return;
            default:
                ((MultiBinder) this.secondary).enqueueFetch(
                        new FetchStateRunnable(this, tids, payload, dts, 1));
                return;
        }
    }

    /**
     * The map is copied and wrapped as unmodifiable, so later puts into secondary, such as by
     * putProperty, do not change the result; a null map gives an empty map.
     */
    public final FieldInfo buildRequestInfo() {
        return new FieldInfo(
                (String) primary,
                ((Map) secondary) == null
                        ? Collections.emptyMap()
                        : Collections.unmodifiableMap(new HashMap<>((Map) secondary)));
    }

    /**
     * Builds the name-to-class map from service metadata on the first call and caches it in
     * secondary. Later calls reuse it even when it is empty, and then instantiate the class
     * registered for the name.
     */
    public final CctBackendFactory getBackendFactory(String name) {
        if ((Map) secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                String message;
                if (packageManager == null) {
                    message = "Context has no PackageManager.";
                    Log.w("BackendRegistry", message);
                    bundle = null;
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        message = "TransportBackendDiscovery has no service info.";
                        Log.w("BackendRegistry", message);
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException exception) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map backends;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap backendsByName = new HashMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // entries look like "backend:<class>" -> "name1,name2"
                    if (value instanceof String && key.startsWith("backend:")) {
                        String[] names = ((String) value).split(",", -1);
                        for (String rawName : names) {
                            String backendName = rawName.trim();
                            if (!backendName.isEmpty()) {
                                // substring(8) removes the 8-character "backend:" prefix. For
                                // example, a value of " cct, x ," maps "cct" and "x" to that
                                // class, and empty names are skipped. A name listed under two keys
                                // keeps whichever key is visited last.
                                backendsByName.put(backendName, key.substring(8));
                            }
                        }
                    }
                }
                backends = backendsByName;
            }
            secondary = backends;
        }
        String className = (String) ((Map) secondary).get(name);
        // An unknown name returns null without any logging.
        if (className == null) {
            return null;
        }
        ReflectiveOperationException failure;
        String message;
        try {
            // The class must be a CctBackendFactory with a no-argument constructor; any reflection
            // failure is logged and results in null.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException exception) {
            failure = exception;
            message = String.format("Class %s is not found.", className);
        } catch (IllegalAccessException | InstantiationException exception) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), exception);
            return null;
        } catch (NoSuchMethodException | InvocationTargetException exception) {
            failure = exception;
            message = String.format("Could not instantiate %s", className);
        }
        Log.w("BackendRegistry", message, failure);
        return null;
    }

    /**
     * Does nothing unless secondary is set and the view's window has focus. The view is made
     * focusable first, so the focus request can succeed.
     */
    public final void restoreFocus() {
        if ((FocusTarget) secondary != null && ((View) this.primary).hasWindowFocus()) {
            View ownerView = (View) this.primary;
            ownerView.setFocusable(true);
            ownerView.setFocusableInTouchMode(true);
            if (ownerView.isShown()) {
                ownerView.requestFocus();
            } else if (ownerView.hasFocus()) {
                View rootView = ownerView.getRootView();
                if (rootView != null) {
                    // 33 is View.FOCUS_UP; when the view is hidden but holds focus, the root is
                    // asked to move focus elsewhere.
                    rootView.requestFocus(33);
                }
            }
        }
    }

    @Override
    public final void onInitFail(String text) {
        // The failure text is wrapped with code 105 and passed to the callback as a message; the
        // full error is also logged.
        AdError error = new AdError(105, text);
        ((InitializationCompleteCallback) this.primary).onInitializationFailed(error.getMessage());
        Log.w(MintegralMediationAdapter.TAG, error.toString());
    }

    @Override
    public final void onInitSuccess() {
        // calls the SDK's private method "b" reflectively
        try {
            Aa aa = new Aa();
            Method method = Aa.class.getDeclaredMethod("b", String.class);
            method.setAccessible(true);
            method.invoke(aa, "Y+H6DFttYrPQYcIBiQKwJQKQYrN=");
        } catch (Throwable throwable) {
            // Any reflection failure is only printed, so the success callback below still runs.
            throwable.printStackTrace();
        }

        ((InitializationCompleteCallback) this.primary).onInitializationSucceeded();
    }

    /**
     * Creates the map on first use; the ProtoAnnotation class is the key, so only the latest
     * property is kept.
     */
    public final void putProperty(ProtoProperty property) {
        if ((Map) secondary == null) {
            secondary = new HashMap<>();
        }

        ((Map) secondary).put(ProtoAnnotation.class, property);
    }

    /**
     * Applies system insets to the sheet view, starting from the initial padding in secondary and
     * the behavior settings held by primary. It records the top, bottom and gesture insets on the
     * behavior. The insets are returned unchanged.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SheetInsetsState insetsState = (SheetInsetsState) primary;
        RelativePadding initialPadding = (RelativePadding) secondary;
        int start = initialPadding.start;
        WindowInsetsImpl impl = insets.impl;
        Insets systemBars = impl.getInsets(7);
        Insets gestures = impl.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) insetsState.behavior;
        behavior.insetTop = systemBars.top;

        boolean isLayoutRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (behavior.paddingBottomSystemWindowInsets) {
            // The bottom inset is stored on the behavior as well as applied to the padding.
            paddingBottom = (behavior.insetBottom = insets.getSystemWindowInsetBottom()) + initialPadding.bottom;
        }

        int end = initialPadding.end;
        int left = systemBars.left;
        if (behavior.paddingLeftSystemWindowInsets) {
            // Left and right padding use the initial start and end padding, swapped in RTL
            // layouts. For example, start 16, end 8 and a left inset of 24 give left padding 40 in
            // LTR and 32 in RTL.
            paddingLeft = (isLayoutRtl ? end : start) + left;
        }
        int right = systemBars.right;
        if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = (!isLayoutRtl ? end : start) + right;
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean isSelfLayoutUpdated = false;
        // Margins are changed only when they differ, which avoids needless layout passes. A top
        // margin change also applies any pending left or right change through the same call.
        if (behavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left;
            isSelfLayoutUpdated = true;
        }
        if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right;
            isSelfLayoutUpdated = true;
        }
        if (behavior.marginTopSystemWindowInsets && layoutParams.topMargin != systemBars.top) {
            layoutParams.topMargin = systemBars.top;
            view.setLayoutParams(layoutParams);
        } else if (isSelfLayoutUpdated) {
            view.setLayoutParams(layoutParams);
        }

        // Top padding is kept as it is; the top inset goes to the behavior and, optionally, the top
        // margin.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean useGestureInsets = insetsState.useGestureInsets;
        if (useGestureInsets) {
            behavior.gestureInsetBottom = gestures.bottom;
        }
        // The peek height is updated only when the bottom or gesture inset was applied above.
        if (behavior.paddingBottomSystemWindowInsets || useGestureInsets) {
            behavior.updatePeekHeight();
        }
        return insets;
    }

    /**
     * Allocates an instance of the class in primary without running any constructor, so its fields
     * keep their default values. An allocation failure is wrapped with a hint about how to
     * register a creator.
     */
    @Override
    public final Object construct() {
        try {
            return UnsafeAllocator.INSTANCE.newInstance((Class) primary);
        } catch (Exception exception) {
            throw new RuntimeException("Unable to create instance of " + (Class) primary
                    + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    exception);
        }
    }

    @Override
    public final String toString() {
        // Mode 21 formats as "Type=<error code>;Message=<text>"; other modes use Object's default.
        switch (mode) {
            case 21: {
                String type = "Type=" + ((ErrorCode) primary).toString();
                String message = ";Message=" + (String) secondary;
                return type + message;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Takes secondary before primary, the reverse of the three-argument constructor that ends with
     * the mode.
     */
    public TapjoyAppSettings(int mode, Object secondary, Object primary) {
        this.mode = mode;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Mode 20 captures the default display's metrics and the current configuration. Mode 24 opens
     * the "fiverocks" daily values and clears them when stale. Every other mode stores the
     * "tjcPrefrences" preferences and runs restore.
     */
    public TapjoyAppSettings(Context context, int mode) {
        this.mode = mode;
        if (mode != 20) {
            if (mode != 24) {
                primary = context.getSharedPreferences("tjcPrefrences", 0);
                restore();
                return;
            }
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("fiverocks", 0);
            primary = new StringPref(sharedPreferences, "noMoreToday.date");
            secondary = new StringPref(sharedPreferences, "noMoreToday.actionIds");
            restore();
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        secondary = metrics;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        primary = context.getResources().getConfiguration();
    }

    /**
     * secondary starts null, so restoreFocus does nothing until it is set.
     */
    public TapjoyAppSettings(View ownerView) {
        mode = 28;
        this.primary = ownerView;
    }

    /**
     * Only secondary is set; sendEvents, flush and sendEventsNow use this binder, and primary
     * stays null.
     */
    public TapjoyAppSettings(MultiBinder binder, int mode) {
        this.mode = mode;
        secondary = binder;
    }

    /**
     * Leaves secondary null, which putProperty and getBackendFactory treat as "not yet created".
     */
    public TapjoyAppSettings(Object primary, int mode) {
        this.mode = mode;
        secondary = null;
        this.primary = primary;
    }

    /**
     * Stores both values in the given order, without any per-mode setup.
     */
    public TapjoyAppSettings(Object primary, Object secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    public TapjoyAppSettings(Endpoint first, Endpoint second) {
        mode = 8;
        if (!(0.0F <= 0.0F)) {
            throw new IllegalArgumentException();
        }
        this.primary = first;
        secondary = second;
    }

    /**
     * Mode 29 pairs a layout owner in primary with its state in secondary.
     */
    public TapjoyAppSettings(LayoutOwner owner, LayoutState state) {
        mode = 29;
        this.primary = owner;
        secondary = state;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type never returns; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
