/*
 * Drives DelegatingHandler through the roles its constructors select: each test builds one from a
 * target object and an integer kind, or from arguments of other types, then calls that role's
 * method and checks the result or what changed on the target. Roles covered are view elevation,
 * submenu closing, pager paging, font queries, image loaders, decoders and digests, string
 * interning, JSON writing, visible-view walks, device info, ad preloading and storing the app-set
 * id. Static state some roles read, such as the tracker registry, the UI mode holder, the ad
 * counters and the SDK settings, is set in try blocks and restored in finally.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.appset.AppSetIdInfo;
import com.my.target.ValueHolder;

import ads.*;
import app.json.parse.BorderSpec;
import app.json.parse.ShadowSpec;
import app.tapjoy.TapjoyAppSettings;
import callback.AdStateHolder;
import digest.DigestWrapper;
import expression.ExpressionResolver;
import expression.ValueExpression;
import holder.ProviderHolder;
import jsontree.JsonNode;
import jsonwrite.WriterConfig;
import loader.Loader;
import loader.ModelLoaderFactory;
import loader.ResourceLoader;
import pair.PairProvider;
import pair.PairSource;
import po.abia.libs.master.skins.R;
import tracked.TrackedView;
import tracking.TrackerRegistry;
import uimode.UiModeHolder;
import viewstate.ViewCollector;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The merged handler's roles, each through the kind and target its callers give it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DelegatingHandlerTest {
    /**
     * Robolectric's application, used as the Context for views and as the owner of the shared
     * preferences checked in the last test.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private final ExpressionResolver resolver = new ExpressionResolver() { };

    @Test
    public void elevationComesFromTheThemeOnlyForAShadowWithoutItsOwnSpec() {
        View view = new View(context);
        BorderSpec border = new BorderSpec();
        border.hasShadow = new ValueExpression(Boolean.TRUE);
        // With hasShadow true and no shadow spec of its own, the elevation comes from the theme
        // dimension div_shadow_elevation.
        DelegatingHandler.applyElevation(view, resolver, border);
        assertEquals(context.getResources().getDimension(R.dimen.div_shadow_elevation), view.getElevation(), 0f);
        border.shadow = new ShadowSpec();
        // Once the border carries its own ShadowSpec, the theme elevation no longer applies and
        // the elevation is 0.
        DelegatingHandler.applyElevation(view, resolver, border);
        assertEquals(0f, view.getElevation(), 0f);
        view.setElevation(3f);
        // A null border also clears an elevation set earlier, here 3, back to 0.
        DelegatingHandler.applyElevation(view, resolver, null);
        assertEquals(0f, view.getElevation(), 0f);
    }

    @Test
    public void aClosingSubmenuClosesItsRootAndTheCallbackDecidesOtherMenus() {
        MenuBuilder root = new MenuBuilder(context);
        MenuBuilder sub = (MenuBuilder) root.addSubMenu("more");
        List<String> calls = new ArrayList<>();
        // The root's presenter is a dynamic proxy that records each onCloseMenu call with its
        // second argument, the all-menus-closing flag.
        MenuPresenter rootPresenter = (MenuPresenter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {MenuPresenter.class}, (p, m, a) -> {
            if (m.getName().equals("onCloseMenu")) {
                calls.add("root closed, all " + a[1]);
            }
            // Primitive return types get false or 0, since a null returned for a boolean or int
            // method would fail when unboxed.
            return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
        });
        root.addMenuPresenter(rootPresenter);
        androidx.appcompat.widget.MenuPresenterState presenter = new androidx.appcompat.widget.MenuPresenterState();
        presenter.menu = root;
        presenter.callback = new menu.MenuCallback() {
            @Override
            public void onMenuModeChanged(MenuBuilder menu, boolean all) {
                calls.add("told, all " + all);
            }

            @Override
            public boolean isSelectedItem(MenuBuilder menu) {
                return true;
            }
        };
        DelegatingHandler handler = new DelegatingHandler(presenter, 0);
        // Closing the submenu with all true first closes the root with false, then passes true on
        // to the callback, as the expected call order shows.
        handler.onMenuModeChanged(sub, true);
        assertEquals(List.of("root closed, all false", "told, all true"), calls);
        // For the root menu the handler answers false itself, although the callback would say
        // true; the submenu gets the callback's answer.
        assertFalse(handler.isSelectedItem(root));
        assertTrue(handler.isSelectedItem(sub));
    }

    @Test
    public void advancePageMovesOneItemOnlyWhileUserInputIsEnabled() {
        ViewPager2 pager = new ViewPager2(context);
        // Three blank pages, so there is a page after the first to move to.
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        androidx.viewpager2.widget.PageAwareAccessibilityProvider provider = new androidx.viewpager2.widget.PageAwareAccessibilityProvider();
        provider.pager = pager;
        DelegatingHandler handler = new DelegatingHandler(provider, 0);
        // advancePage reports the action handled and moves the pager from item 0 to item 1.
        assertTrue(handler.advancePage(pager));
        assertEquals(1, pager.getCurrentItem());
        pager.setUserInputEnabled(false);
        // With user input disabled it still returns true but leaves the pager on item 1.
        assertTrue(handler.advancePage(pager));
        assertEquals(1, pager.getCurrentItem());
    }

    /** A font provider that answers with the selection and arguments it was asked. */
    public static final class FontsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Echoes the selection and the first argument back, so the test sees exactly what the
            // handler sent.
            MatrixCursor cursor = new MatrixCursor(new String[] {"selection", "arg"});
            cursor.addRow(new Object[] {selection, args[0]});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void fontQueryAsksTheProviderByNameAndYieldsNullWithoutOne() {
        // Registers FontsProvider under the authority fonts.test, which the content URI below
        // names.
        Robolectric.setupContentProvider(FontsProvider.class, "fonts.test");
        Uri uri = Uri.parse("content://fonts.test/fonts");
        DelegatingHandler fonts = new DelegatingHandler(context, uri);
        // query2 gets no projection and one argument; the handler supplies the selection itself.
        try (Cursor cursor = fonts.query2(uri, null, new String[] {"name=Roboto"})) {
            assertTrue(cursor.moveToFirst());
            // The selection is fixed as query = ?, and the caller's argument fills the placeholder
            // unchanged.
            assertEquals("query = ?", cursor.getString(0));
            assertEquals("name=Roboto", cursor.getString(1));
        }
        fonts.close();

        Uri missing = Uri.parse("content://no.such.provider/fonts");
        DelegatingHandler none = new DelegatingHandler(context, missing);
        // An authority no provider answers for gives null rather than an exception.
        assertNull(none.query2(missing, null, new String[] {"name=Roboto"}));
        none.close();
    }

    @Test
    public void imageLoadingRolesBuildTheirLoadersFetchersAndStreams() throws Exception {
        Loader uriLoader = new Loader() { };
        List<Class> asked = new ArrayList<>();
        // The ResourceLoader keeps whatever loader the factory returns for the model and data
        // classes it asks about.
        assertSame(uriLoader, ((ResourceLoader) new DelegatingHandler(context.getResources(), 16).createModelLoader((model, data) -> {
            asked.add(model);
            asked.add(data);
            return uriLoader;
        })).uriLoader);
        // The factory is asked once, for Uri models loaded as InputStream data.
        assertEquals(List.of(Uri.class, InputStream.class), asked);

        // Built from 0 alone and given no factory, the handler yields a loader whose converter
        // turns byte arrays into InputStreams.
        ModelLoaderFactory byteLoader = (ModelLoaderFactory) new DelegatingHandler(0).createModelLoader(null);
        assertEquals(InputStream.class, byteLoader.converter.getDataClass());
        // Wrapping bytes 1, 2 gives a stream that reads back those two bytes.
        assertArrayEquals(new byte[] {1, 2}, ((InputStream) byteLoader.converter.wrapBytes(new byte[] {1, 2})).readAllBytes());

        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {7, 8, 9});
        buffer.position(2);
        // A buffer left at position 2 comes back rewound to position 0.
        assertEquals(0, ((ByteBuffer) new DelegatingHandler(buffer, 0).rewindAndGet()).position());
    }

    @Test
    public void providersDigestsInternedStringsAndJsonOutput() throws Exception {
        ProviderHolder holder = new ProviderHolder();
        holder.first = new PairSource() { };
        assertSame(holder.first, ((PairProvider) new DelegatingHandler(holder, 12).createDecoder()).source);
        DelegatingHandler digests = new DelegatingHandler(0);
        DigestWrapper digest = (DigestWrapper) digests.createDecoder();
        assertEquals("SHA-256", digest.digest.getAlgorithm());
        // Two createDecoder calls do not share one digest instance, so one decoder's state cannot
        // leak into another.
        assertNotSame(digest.digest, ((DigestWrapper) digests.createDecoder()).digest);

        com.google.android.play.core.assetpacks.ContextSupplier app = () -> context;
        assertSame(context, ((com.google.android.play.core.assetpacks.AssetPackContext) new DelegatingHandler(app, 0).createAssetPackProvider()).context);

        DelegatingHandler strings = new DelegatingHandler(27);
        // Interns the two characters at offset 1 of xaby, which are ab.
        String ab = strings.internChars("xaby".toCharArray(), 1, 2);
        assertEquals("ab", ab);
        // Equal content from another array comes back as the same String instance, so equal text
        // is stored once.
        assertSame(ab, strings.internChars("ab".toCharArray(), 0, 2));
        // Different content of the same length gives its own string, not a hit on ab.
        assertEquals("ba", strings.internChars("ba".toCharArray(), 0, 2));

        WriterConfig config = new WriterConfig();
        config.format = true;
        config.indent = 2;
        config.newline = "\r\n";
        StringWriter out = new StringWriter();
        // The writer puts each member on its own line with two spaces of indent, ends lines with
        // the configured CRLF, adds one after the closing brace, and leaves the slash in a/b
        // unescaped.
        new DelegatingHandler(config, 0).writeJson(new JsonNode(new JSONObject().put("url", "a/b")), new BufferedWriter(out));
        assertEquals("{\r\n  \"url\": \"a/b\"\r\n}\r\n", out.toString());
    }

    @Test
    public void viewWalkVisitsVisibleRootsInZOrderAndDeviceInfoTellsATv() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View shown = new View(activity);
        activity.setContentView(shown);
        FrameLayout dialogContent = new FrameLayout(activity);
        View inDialog = new View(activity);
        dialogContent.addView(inDialog);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(dialogContent);
        dialog.show();
        // Idling the main looper lets the dialog's window attach before the walk.
        shadowOf(Looper.getMainLooper()).idle();
        // With the activity's root lifted to Z 1000, the walk lists the dialog root before the
        // activity root.
        shown.getRootView().setTranslationZ(1000f);

        List<TrackedView> trackers = TrackerRegistry.instance.trackers;
        // A detached view and a second tracker for shown are added on purpose: neither adds a root
        // of its own to the result.
        for (View view : new View[] {shown, new View(activity), inDialog, shown}) {
            trackers.add(new TrackedView(view));
        }
        DelegatingHandler processor = new DelegatingHandler(0);
        List<View> visited = new ArrayList<>();
        ViewCollector collector = (view, record, state, deep) -> {
            assertSame(processor, record);
            visited.add(view);
        };
        try {
            DelegatingHandler walk = new DelegatingHandler(processor, 25);
            walk.collectVisibleViews(null, new JSONObject(), collector, true, false);
            // Each visible root is collected once, however many trackers point into it.
            assertEquals(List.of(inDialog.getRootView(), shown.getRootView()), visited);
            // A view under a fully transparent parent is not measured.
            dialogContent.setAlpha(0f);
            visited.clear();
            walk.collectVisibleViews(null, new JSONObject(), collector, true, false);
            assertEquals(List.of(shown.getRootView()), visited);
        } finally {
            // The registry's tracker list is shared static state, so it is emptied even when an
            // assertion fails.
            trackers.clear();
        }

        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Device info reads the UI mode through this static holder, so the test installs the
        // shadowed manager and clears it afterwards.
        UiModeHolder.uiModeManager = uiMode;
        try {
            // Mode type 4 is the platform's television type, reported as noOutputDevice true.
            shadowOf(uiMode).setCurrentModeType(4);
            assertTrue(processor.buildDeviceInfo(null).optBoolean("noOutputDevice"));
            shadowOf(uiMode).setCurrentModeType(1);
            // Type 1, the normal type, must give false with the key present; the default true
            // makes a missing key fail.
            assertFalse(processor.buildDeviceInfo(null).optBoolean("noOutputDevice", true));
        } finally {
            UiModeHolder.uiModeManager = null;
        }
    }

    @Test
    public void preloadRequestPreRendersAnUnitOnceThenReportsItsContentReady() {
        AdUnit unit = new AdUnit();
        TJPlacementData request = new TJPlacementData();
        request.url = "http://127.0.0.1/ad";
        request.preRenderEnabled = true;
        AdState state = new AdState();
        state.unit = unit;
        state.request = request;
        state.context = context;
        unit.readyCallback = new AdStateHolder();
        unit.readyCallback.state = state;
        AdController controller = new AdController();
        controller.state = state;
        // The unit is built and has loaded once, not pre-rendered.
        new AdWorker(unit, context, request, false).run();
        // Keep the SDK's static flag and counters so the finally block can restore them for later
        // tests.
        boolean initialized = TapjoyAppSettings.initialized;
        int count = AdCounter.preRenderedCount;
        int max = AdCounter.maxPreRendered;
        TapjoyAppSettings.initialized = true;
        AdCounter.preRenderedCount = 0;
        // A counter at 0 with a ceiling of 2 leaves room for this unit to be pre-rendered.
        AdCounter.maxPreRendered = 2;
        try {
            DelegatingHandler handler = new DelegatingHandler(controller, 0);
            handler.onPreloadRequest(0);
            // The first request runs script containing load in the unit's web view and counts one
            // pre-render.
            assertTrue(shadowOf(unit.webView).getLastEvaluatedJavascript().contains("\"load\""));
            assertTrue(state.preRendered);
            assertEquals(1, AdCounter.preRenderedCount);
            // A second request before the pre-render has run finds the unit pre-rendering.
            handler.onPreloadRequest(0);
            // The second request clears preRendered, marks the content ready, and leaves the
            // counter at 1.
            assertFalse(state.preRendered);
            assertTrue(state.contentReady);
            assertEquals(1, AdCounter.preRenderedCount);
            shadowOf(Looper.getMainLooper()).idle();
            // Once the posted main-looper work runs, the unit is flagged as pre-rendering.
            assertTrue(unit.preRendering);
        } finally {
            TapjoyAppSettings.initialized = initialized;
            AdCounter.preRenderedCount = count;
            AdCounter.maxPreRendered = max;
        }
    }

    @Test
    public void appSetIdIsKeptAndSavedInTheSdkPreferences() throws Exception {
        ValueHolder holder = new ValueHolder();
        holder.value = new AppSetStore();
        AppSetStore.appContext = context;
        try {
            // The handler passes the id from AppSetIdInfo to the store held in the ValueHolder.
            new DelegatingHandler(holder, 0).onSuccess(new AppSetIdInfo("set-1", 1));
            assertEquals("set-1", AppSetStore.appSetId);
            SharedPreferences prefs = context.getSharedPreferences("tjcPrefrences", 0);
            // The preference write may land after onSuccess returns, so the test polls up to 100
            // times at 20 ms, about two seconds.
            for (int i = 0; i < 100 && prefs.getString("app_set_id", null) == null; i++) {
                Thread.sleep(20);
            }
            assertEquals("set-1", prefs.getString("app_set_id", null));
        } finally {
            // appContext is static, so it is cleared whatever the outcome.
            AppSetStore.appContext = null;
        }
    }
}
