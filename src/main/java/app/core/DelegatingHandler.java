/*
 * Adapts one object to many callback and factory interfaces by pairing an integer kind with a
 * delegate held in target. Each constructor sets both fields, and each interface method casts
 * target to the type it needs, so an instance works only through the methods that match what its
 * constructor stored. Only createDecoder, createModelLoader and toString switch on kind. The
 * remaining methods forward to the delegate or to shared static state (tracker registry, ad
 * counters, app-set store, UI-mode holder) and return or record the result.
 */
package app.core;

import android.app.UiModeManager;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsetsController;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.my.target.ValueHolder;

import ads.AdController;
import ads.AdCounter;
import ads.AdListener;
import ads.TJPlacementData;
import ads.AdState;
import ads.AdUnit;
import ads.AdWorker;
import ads.AppSetStore;
import ads.AppSetTask;
import ads.Threads;
import app.json.parse.BorderSpec;
import app.tapjoy.TapjoyAppSettings;
import app.ui.util.InsetsApi30;
import app.ui.util.InsetsBase;
import binding.BindingTarget;
import cache.CacheEntry;
import cache.ModelCallbacks;
import callback.AdStateHolder;
import clip.BaseUriClip;
import clip.UriClip;
import component.Cleaner;
import component.FragmentHolder;
import digest.DigestWrapper;
import digest.SelfBinder;
import enums.EnumOrdinals;
import expression.ExpressionResolver;
import factory.ModelFactory;
import holder.ProviderHolder;
import jsontree.JsonNode;
import jsonutil.DeviceTypes;
import jsonutil.JsonFactory;
import jsonwrite.JsonWriter;
import jsonwrite.WriterConfig;
import loader.Loader;
import loader.LoaderCallback;
import loader.LoaderFactory;
import loader.LoaderProvider;
import loader.LoaderRegistry;
import loader.ModelLoaderFactory;
import loader.ResourceLoader;
import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuCallback;
import androidx.appcompat.view.menu.SubMenuBuilder;
import pair.PairProvider;
import pair.PairSource;
import provider.ContextProvider;
import resource.ResourceCallback;
import sink.PairSink;
import stream.StreamCallback;
import styling.ViewStyler;
import tracked.TrackedView;
import tracking.TrackerRegistry;
import uimode.UiModeHolder;
import viewstate.ViewCollector;
import viewstate.ViewRecord;
import visitor.ViewVisitor;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import po.abia.libs.master.skins.R;

public final class DelegatingHandler implements androidx.viewpager2.widget.PageAdvanceCommand, MenuCallback, ModelFactory, ModelCallbacks, ResourceCallback, StreamCallback, LoaderFactory, LoaderCallback, LoaderProvider, com.bumptech.glide.load.data.DataRewinder, Cleaner, ContextProvider, StateBuilder, AdListener, OnSuccessListener {
    /**
     * Set once by a constructor and read only by the switches in createDecoder, createModelLoader
     * and toString, where unmatched values fall to the default branch.
     */
    public final int kind;
    /**
     * Runtime type must match the cast of whichever method is called, or a ClassCastException
     * follows: for example a ContentProviderClient for close and query2, a ByteBuffer for
     * rewindAndGet, a String[] for internChars.
     */
    public Object target;

    /**
     * Kind 15 matches no case, so createDecoder yields a SHA-256 wrapper and createModelLoader a
     * ModelLoaderFactory; target binds back to this instance.
     */
    public DelegatingHandler() {
        this.kind = 15;
        this.target = new SelfBinder(this);
    }

    /**
     * Views that implement ViewStyler apply the shadow themselves and return early; other views
     * always get an elevation set, even if it is zero.
     */
    public static void applyElevation(View view, ExpressionResolver expressionResolver, BorderSpec shadowSpec) {
        float dimension;
        if (view instanceof ViewStyler) {
            ((ViewStyler) view).applyShadow(view, expressionResolver, shadowSpec);
            return;
        }
        // The dimension is used only when the spec exists, is not empty, its hasShadow expression
        // evaluates to true and it has no explicit shadow; any other case sets 0, which also
        // clears an elevation set earlier.
        if (shadowSpec != null && !Log2.isEmpty(shadowSpec) && ((Boolean) shadowSpec.hasShadow.evaluate(expressionResolver)).booleanValue() && shadowSpec.shadow == null) {
            dimension = view.getResources().getDimension(R.dimen.div_shadow_elevation);
        } else {
            dimension = 0.0f;
        }
        view.setElevation(dimension);
    }

    @Override
    public Object createAssetPackProvider() {
        // target must be a ContextProvider that is also a ContextSupplier, and its context backs
        // the new asset pack context.
        Context context = ((com.google.android.play.core.assetpacks.ContextSupplier) ((ContextProvider) this.target)).getContext();
        return new com.google.android.play.core.assetpacks.AssetPackContext(context);
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void onMenuModeChanged(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // A sub-menu first closes its root menu without closing all menus, then the event goes on
        // to the presenter's callback if one is set.
        if (menuBuilder instanceof SubMenuBuilder) {
            menuBuilder.getRootMenu().close(false);
        }
        MenuCallback menuCallback = ((androidx.appcompat.widget.MenuPresenterState) this.target).callback;
        if (menuCallback != null) {
            menuCallback.onMenuModeChanged(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public void close() {
        // Tolerates null because acquireUnstableContentProviderClient in the (Context, Uri)
        // constructor returns null when no provider matches.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public boolean advancePage(View view) {
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) view;
        androidx.viewpager2.widget.PageAwareAccessibilityProvider pagerController = (androidx.viewpager2.widget.PageAwareAccessibilityProvider) this.target;
        // Requests the page after the current one, for example item 2 becomes 3, read from the
        // view passed in.
        int currentItem = pager.getCurrentItem() + 1;
        androidx.viewpager2.widget.ViewPager2 pager2 = pagerController.pager;
        // The move is animated and happens only while the controller's pager accepts user input;
        // either way true is returned.
        if (pager2.isUserInputEnabled()) {
            pager2.setCurrentItem(currentItem, true);
        }
        return true;
    }

    @Override
    public Object createDecoder() {
        PairSink pairSink;
        PairSource pairSource;
        switch (this.kind) {
            case 12:
                // Kind 12 expects a ProviderHolder whose first and second values become the source
                // and sink of the new PairProvider.
                ProviderHolder providerHolder = (ProviderHolder) this.target;
                pairSource = (PairSource) providerHolder.first;
                pairSink = (PairSink) providerHolder.second;
                break;
            default:
                try {
                    // Every other kind gets a fresh SHA-256 digest per call, so callers never
                    // share digest state; a missing algorithm becomes an unchecked exception.
                    return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
        return new PairProvider(pairSource, pairSink);
    }

    /**
     * Rewinds to position 0 without changing the limit and returns the same buffer, so the whole
     * content can be read again.
     */
    @Override
    public Object rewindAndGet() {
        ((ByteBuffer) this.target).position(0);
        return (ByteBuffer) this.target;
    }

    @Override
    public Cursor query2(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // Binds selectionArgs to the fixed "query = ?" selection; a null client or a
            // RemoteException yields null, which callers must handle.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void onPreloadRequest(int i) {
        // With Tapjoy initialised, the load event reaches the bridge before the pre-render
        // decision below.
        if (TapjoyAppSettings.initialized) {
            ((AdController) this.target).state.unit.bridge.fireEvent("load", null);
        }
        AdState adState = ((AdController) this.target).state;
        AdUnit adUnit = adState.unit;
        TJPlacementData placementData = adState.request;
        Context context = adState.context;
        boolean preRendered = false;
        // Pre-renders only when the unit is not already pre-rendering, the placement allows it,
        // the shared count is below its maximum and app-set access is not restricted.
        if (!adUnit.preRendering && placementData.preRenderEnabled && AdCounter.preRenderedCount < AdCounter.maxPreRendered && !AppSetStore.isRestricted()) {
            TapjoyLog.log("TJAdUnit", "Pre-rendering ad unit for placement: " + placementData.placementName, 4);
            // Keeps the shared counter at or below maxPreRendered; with a maximum of 3 and a count
            // of 2 it becomes 3.
            if (AdCounter.preRenderedCount + 1 > AdCounter.maxPreRendered) {
                AdCounter.preRenderedCount = AdCounter.maxPreRendered;
            } else {
                AdCounter.preRenderedCount++;
            }
            // The unit is marked before the worker is posted, so a repeated request sees
            // preRendering and takes the else branch.
            adUnit.preRendering = true;
            Threads.post(new AdWorker(adUnit, context, placementData, true));
            preRendered = true;
        } else {
            // Without pre-rendering, the ready callback's state is told at once that content is
            // ready, if a callback is registered.
            AdStateHolder adStateHolder = adUnit.readyCallback;
            if (adStateHolder != null) {
                ((AdState) adStateHolder.state).onContentReady();
            }
        }
        // Records on the ad state whether a pre-render worker was started by this call.
        adState.preRendered = preRendered;
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher createDataFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public int getSampleWidth(Object obj) {
        return ((CacheEntry) obj).width;
    }

    @Override
    public Object wrapBytes(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public boolean isCacheable(Object obj) {
        return ((CacheEntry) obj).cacheable;
    }

    @Override
    public boolean isSelectedItem(MenuBuilder menuBuilder) {
        MenuBuilder menuBuilder2 = ((androidx.appcompat.widget.MenuPresenterState) this.target).menu;
        if (menuBuilder == menuBuilder2) {
            return false;
        }
        MenuCallback menuCallback = ((androidx.appcompat.widget.MenuPresenterState) this.target).callback;
        return menuCallback != null && menuCallback.isSelectedItem(menuBuilder);
    }

    /**
     * Collects the distinct root views of tracked views that are attached, shown and not under a
     * fully transparent ancestor, orders them by Z, and hands each to the collector; with no
     * registry nothing is visited.
     */
    @Override
    public void collectVisibleViews(View view, JSONObject jsonObject, ViewCollector viewCollector, boolean topLevel, boolean deep) {
        ArrayList arrayList = new ArrayList();
        TrackerRegistry trackerRegistry = TrackerRegistry.instance;
        if (trackerRegistry != null) {
            Collection trackedViews = Collections.unmodifiableCollection(trackerRegistry.trackers);
            // Sizes the identity map at twice the tracker count plus 3, so 4 trackers give 11.
            int capacity = (trackedViews.size() * 2) + 3;
            IdentityHashMap identityHashMap = new IdentityHashMap(capacity);
            nextView:
            for (TrackedView trackedView : (Collection<TrackedView>) trackedViews) {
                View view2 = (View) trackedView.viewRef.get();
                if (view2 != null && view2.isAttachedToWindow() && view2.isShown()) {
                    // Skip views that sit inside a fully transparent ancestor.
                    View view3 = view2;
                    while (view3 != null) {
                        if (view3.getAlpha() == 0.0f) {
                            continue nextView;
                        }
                        ViewParent parent = view3.getParent();
                        view3 = parent instanceof View ? (View) parent : null;
                    }
                    View rootView = view2.getRootView();
                    // Identity, not equals, decides duplicates, so each root window is added once
                    // even when several tracked views share it.
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap.put(rootView, rootView);
                        float rootZ = rootView.getZ();
                        int size = arrayList.size();
                        // Insertion sort by Z: the new root goes after every root whose Z is not
                        // greater, so existing Z values [0, 2] and a new 1 give [0, 1, 2], and
                        // equal Z keeps arrival order.
                        while (size > 0 && ((View) arrayList.get(size - 1)).getZ() > rootZ) {
                            size--;
                        }
                        arrayList.add(size, rootView);
                    }
                }
            }
        }
        // Roots are visited from lowest to highest Z, each with target as the ViewRecord.
        for (View rootView : (ArrayList<View>) arrayList) {
            ((ViewVisitor) viewCollector).visit(rootView, (ViewRecord) this.target, jsonObject, deep);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        String appSetId = ((AppSetIdInfo) obj).getId();
        TapjoyLog.log("TJAppSetId", String.format(Locale.ENGLISH, "Scope: %d. AppSetId: %s", Integer.valueOf(((AppSetIdInfo) obj).getScope()), appSetId), 3);
        AppSetStore appSetStore = (AppSetStore) ((ValueHolder) this.target).value;
        Context context = AppSetStore.appContext;
        // The id is stored in static state before AppSetTask is queued on the store's executor.
        AppSetStore.appSetId = appSetId;
        appSetStore.executor.execute(new AppSetTask(appSetStore, 1));
    }

    @Override
    public Loader createModelLoader(LoaderRegistry loaderRegistry) {
        switch (this.kind) {
            // Kind 16 expects Resources and wraps the registry's Uri to InputStream loader in a
            // ResourceLoader.
            case 16:
                return new ResourceLoader((Resources) this.target, loaderRegistry.build(Uri.class, InputStream.class));
            default:
                return new ModelLoaderFactory(this);
        }
    }

    /**
     * Interns a char slice in the fixed-size String[] target, which must have a power-of-two
     * length, as the 512 from the int constructor does; each slot keeps only its most recent
     * string.
     */
    public String internChars(char[] chars, int offset, int length) {
        int hash = 0;
        for (int i = offset; i < offset + length; i++) {
            hash = (hash * 31) + chars[i];
        }
        // The hash equals String.hashCode of the slice, then its high bits are folded down; for
        // "ab" the hash 3105 spreads to 3323, and masking with 511 picks slot 251.
        int spread = (hash >>> 20) ^ (hash >>> 12) ^ hash;
        int slot = (spread ^ ((spread >>> 7) ^ (spread >>> 4))) & (((String[]) this.target).length - 1);
        String cached = ((String[]) this.target)[slot];
        // A cached string is returned only when its length and every char match; any mismatch
        // falls through.
        if (cached != null && cached.length() == length) {
            int index = 0;
            while (true) {
                if (index >= length) {
                    return cached;
                }
                if (chars[offset + index] != cached.charAt(index)) {
                    break;
                }
                index++;
            }
        }
        // A collision or an empty slot stores the new string here, overwriting the old one.
        String created = new String(chars, offset, length);
        ((String[]) this.target)[slot] = created;
        return created;
    }

    /**
     * Formatting options come from the WriterConfig in target.
     */
    public void writeJson(JsonNode jsonNode, BufferedWriter bufferedWriter) throws IOException {
        JsonWriter jsonWriter = new JsonWriter(bufferedWriter, ((WriterConfig) this.target).format, ((WriterConfig) this.target).indent, ((WriterConfig) this.target).newline, ((WriterConfig) this.target).escaping);
        jsonWriter.write(jsonNode);
        // finish completes the output and out is then flushed so nothing stays buffered; the
        // writer is not closed.
        jsonWriter.finish();
        jsonWriter.out.flush();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 19 adds the FragmentHolder's own string form to the default text.
            case 19:
                return super.toString() + "{fragment=" + ((FragmentHolder) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 27 gets a 512-slot String array for internChars, whose mask relies on a power-of-two
     * length; every other kind gets an empty ArrayList.
     */
    public DelegatingHandler(int i) {
        this.kind = i;
        if (i != 27) {
            this.target = new ArrayList();
        } else {
            this.target = new String[512];
        }
    }

    @Override
    public JSONObject buildDeviceInfo(View view) {
        boolean noOutputDevice = false;
        JSONObject jsonObject = JsonFactory.create(0, 0, 0, 0);
        UiModeManager uiModeManager = UiModeHolder.uiModeManager;
        int currentModeType;
        int deviceType;
        // The television UI mode is a connected TV. Any other mode, or no manager, falls back to
        // device type 2.
        if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != Configuration.UI_MODE_TYPE_NORMAL && currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            deviceType = DeviceTypes.CTV;
        } else {
            deviceType = 2;
        }
        // The device type's ordinal indexes modeMap; only entry 1 sets noOutputDevice, and every
        // other entry leaves it false.
        switch (DeviceTypes.modeMap[EnumOrdinals.ordinal(deviceType)]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }
        // A failed put is only logged, and the object is returned either way.
        try {
            jsonObject.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            app.viewability.OmidLog.error("Error with setting output device status", e);
        }
        return jsonObject;
    }

    public DelegatingHandler(Context context, Uri uri) {
        this.kind = 6;
        // The client may be null; close must be called later to release it, and close and query2
        // both handle null.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public DelegatingHandler(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 8;
        // API 25 and later use UriClip; earlier versions use BaseUriClip.
        this.target = Build.VERSION.SDK_INT >= 25 ? new UriClip(uri, clipDescription, uri2) : new BaseUriClip(uri, clipDescription, uri2);
    }

    public DelegatingHandler(View view) {
        this.kind = 7;
        InsetsBase insetsBase;
        // API 30 and later use InsetsApi30 with its view field also set; older versions use
        // InsetsBase.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsApi30 insetsApi30 = new InsetsApi30(view);
            insetsBase = insetsApi30;
            insetsApi30.view = view;
        } else {
            insetsBase = new InsetsBase(view);
        }
        this.target = insetsBase;
    }

    /**
     * Wraps an existing controller with no view, giving the same kind 7 as the View constructor.
     */
    public DelegatingHandler(WindowInsetsController windowInsetsController) {
        this.kind = 7;
        InsetsApi30 insetsApi30 = new InsetsApi30(null);
        insetsApi30.controller = windowInsetsController;
        this.target = insetsApi30;
    }

    /**
     * Configures the behavior but leaves target null, so methods that cast target cannot be used
     * on this instance.
     */
    public DelegatingHandler(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 22;
        // Both alpha distances are clamped to the range 0 to 1, which leaves 0.1 and 0.6
        // unchanged.
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(0);
    }

    /**
     * Stores any delegate with any kind; the caller must pair them so the methods used cast target
     * correctly.
     */
    public DelegatingHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 29 holding the binding target, which matches no switch case.
     */
    public DelegatingHandler(BindingTarget bindingTarget) {
        this.kind = 29;
        this.target = bindingTarget;
    }
}
