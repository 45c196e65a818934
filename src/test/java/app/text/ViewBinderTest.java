package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adaptive.AdaptiveMaxLines;
import adaptive.MaxLinesParams;
import app.alsara.AlsaRaContext;
import app.core.BindingContext;
import app.json.parse.DivNode;
import app.json.parse.DivState;
import app.json.parse.EllipsisSpec;
import app.json.parse.HorizontalAlignment;
import app.json.parse.LineStyle;
import app.json.parse.SizeUnit;
import app.json.parse.TextDiv;
import app.json.parse.TextRange;
import app.json.parse.VerticalAlignment;
import app.view.DivView;
import diskcache.LruDiskStore;
import div.ChildBinder;
import div.DivBinder;
import expression.ExpressionResolver;
import expression.ValueExpression;
import files.FileStore;
import httpcache.JournalCache;
import okio.BufferedSink;
import okio.Okio;
import states.StatePath;
import streams.FileOutputSink;
import streams.StoragePath;
import supply.LazySupplier;
import textbinding.TextBindingHost;
import transition.TransitionHandler;
import tuples.Tuple2;
import widgets.AdaptiveTextView;
import widgets.BoundView;
import widgets.EllipsizedTextView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewBinderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = ApplicationProvider.getApplicationContext();
    private final ExpressionResolver resolver = new ExpressionResolver() {
    };

    private static void write(okio.Sink sink, String text) throws IOException {
        try (BufferedSink out = Okio.buffer(sink)) {
            out.writeUtf8(text);
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void journalCacheKeepsACommittedEntryAcrossReopeningAndNoAbortedOne() throws IOException {
        File dir = folder.newFolder();
        JournalCache cache = new JournalCache(FileStore.SYSTEM, dir, 1);
        ViewBinder editor = cache.edit("k");
        write(editor.newInputStream(0), "hello");
        editor.commit();
        assertThrows(IllegalStateException.class, editor::commit);

        ViewBinder aborted = cache.edit("gone");
        write(aborted.newInputStream(0), "x");
        aborted.abort();
        assertFalse(new File(dir, "gone.0.tmp").exists());

        JournalCache reopened = new JournalCache(FileStore.SYSTEM, dir, 1);
        assertEquals("hello", read(reopened.get("k").get(0)));
        assertNull(reopened.get("gone"));
    }

    @Test
    public void journalCacheWriteThatFailsDetachesTheEditor() throws IOException {
        // The failing sink reaches the cache through CallbackAdapter kind 20 and releaseEntry().
        FileStore failing = new FileStore() {
            @Override
            public FileOutputSink sink(File file) throws FileNotFoundException {
                return new FileOutputSink(file, false) {
                    @Override
                    public void write(okio.Buffer source, long byteCount) throws IOException {
                        throw new IOException("disk full");
                    }
                };
            }
        };
        JournalCache cache = new JournalCache(failing, folder.newFolder(), 1);
        ViewBinder editor = cache.edit("k");
        write(editor.newInputStream(0), "lost");
        editor.commit();
        assertNull(cache.get("k"));
        assertNotNull(cache.edit("k"));
    }

    @Test
    public void diskCacheEditorWritesBothValuesAndAbortLeavesNone() throws IOException {
        DiskCache cache = new DiskCache(new CacheFileSystem(), folder.newFolder());
        ViewBinder editor = cache.edit("img");
        write(cache.fileSystem.sink(editor.newSnapshot(1)), "data");
        editor.commit();
        assertThrows(IllegalStateException.class, editor::abort);
        List<StoragePath> files = cache.get("img");
        assertEquals("data", read(files.get(1).file));
        assertEquals("", read(files.get(0).file));

        ViewBinder other = cache.edit("tmp");
        other.newSnapshot(0);
        other.abort();
        assertNull(cache.get("tmp"));
    }

    @Test
    public void lruDiskStoreEditorCommitsItsFileAndRejectsAnEmptyNewEntry() throws IOException {
        LruDiskStore store = new LruDiskStore(folder.newFolder(), 1);
        ViewBinder editor = store.edit("k");
        Files.write(editor.getFile().toPath(), "v".getBytes("UTF-8"));
        editor.commit();
        assertEquals("v", read(store.get("k")[0]));

        ViewBinder empty = store.edit("new");
        assertThrows(IllegalStateException.class, empty::commit);
        assertNull(store.get("new"));
    }

    @Test
    public void networkMonitorReportsEachChangeOfConnectivity() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        List<Boolean> changes = new ArrayList<>();
        ViewBinder monitor = new ViewBinder(new LazySupplier(() -> manager), changes::add);
        assertTrue(monitor.register());
        ConnectivityManager.NetworkCallback callback = Shadows.shadowOf(manager).getNetworkCallbacks().iterator().next();
        Network network = manager.getActiveNetwork();
        callback.onLost(network);
        callback.onLost(network);
        callback.onAvailable(network);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(false, true), changes);

        monitor.unregister();
        assertTrue(Shadows.shadowOf(manager).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void networkMonitorWithNoConnectivityManagerFailsToRegister() {
        ViewBinder monitor = new ViewBinder(new LazySupplier(() -> null), connected -> { });
        assertThrows(NullPointerException.class, monitor::register);
    }

    private static StatePath path(String... pairs) {
        List states = new ArrayList();
        for (int i = 0; i < pairs.length; i += 2) {
            states.add(new Tuple2(pairs[i], pairs[i + 1]));
        }
        return new StatePath(1, states);
    }

    /** A DivView with a root child holding one state view bound at [1 a:x]; returns the bound paths. */
    private List<StatePath> bulkSwitch(int kind, StatePath... updates) {
        DivView divView = new DivView(context);
        divView.divTag = new div.DivDataTag("card");
        BoundView root = new BoundView(context);
        BoundView state = new BoundView(context);
        state.path = path("a", "x");
        state.div = new DivNode();
        root.addView(state);
        divView.addView(root);
        List<StatePath> bound = new ArrayList<>();
        DivBinder binder = new DivBinder() {
            @Override
            public void bind(BindingContext context, View view, app.json.parse.DivElement div, StatePath path) {
                bound.add(path);
            }
        };
        divView.viewComponent.stateSwitcher = new AlsaRaContext(divView, binder, kind);
        ViewBinder switcher = new ViewBinder(divView);
        DivState divState = new DivState(new DivNode(), 1);
        switcher.runGuarded(() -> {
            for (StatePath update : updates) {
                switcher.update(divState, update, false);
            }
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(updates.length, divView.div2Component.getStateManager().saved.get("card").size());
        return bound;
    }

    @Test
    public void bulkStateSwitchSavesEachStateAndBindsOnceAtTheCommonPath() {
        List<StatePath> bound = bulkSwitch(0, path("a", "x", "b", "y"), path("a", "x", "c", "z"));
        assertEquals(Arrays.asList(path("a", "x")), bound);
    }

    @Test
    public void multipleStateSwitchFoldsAPathIntoItsPrefix() {
        List<StatePath> bound = bulkSwitch(1, path("a", "x", "b", "y"), path("a", "x"));
        assertEquals(Arrays.asList(path("a", "x")), bound);
    }

    private TextDiv textDiv(String text) {
        TextDiv div = new TextDiv();
        div.text = new ValueExpression(text);
        div.fontSize = new ValueExpression(12L);
        div.fontSizeUnit = new ValueExpression(SizeUnit.PX);
        return div;
    }

    @Test
    public void textBinderSetsSpannedTextSizeAndLines() {
        TextView view = new TextView(context);
        ViewBinder binder = new ViewBinder(new TextBindingHost(), new ChildBinder(), new TransitionHandler(), false);
        TextDiv div = textDiv("Hello world");
        TextRange range = new TextRange();
        range.start = new ValueExpression(6L);
        range.end = new ValueExpression(99L);
        range.fontSize = new ValueExpression(20L);
        range.textColor = new ValueExpression(0xFFFF0000);
        range.underline = new ValueExpression(LineStyle.SINGLE);
        div.ranges = Arrays.asList(range);
        binder.applyTextContent(view, new BindingContext(null, resolver), div);
        ViewBinder.applyTextSize(view, 18L, SizeUnit.PX, 0.0);
        ViewBinder.bindMaxLines(new AdaptiveTextView(context), null, null);

        Spanned text = (Spanned) view.getText();
        assertEquals("Hello world", text.toString());
        AbsoluteSizeSpan size = text.getSpans(0, 11, AbsoluteSizeSpan.class)[0];
        assertEquals(20, size.getSize());
        assertEquals(6, text.getSpanStart(size));
        assertEquals(11, text.getSpanEnd(size));
        assertEquals(0xFFFF0000, text.getSpans(0, 11, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(1, text.getSpans(0, 11, UnderlineSpan.class).length);
        assertEquals(18f, view.getTextSize(), 0f);
    }

    @Test
    public void maxLinesAreCappedOnlyWithBothValues() {
        AdaptiveTextView view = new AdaptiveTextView(context);
        ViewBinder.bindMaxLines(view, 3L, null);
        assertEquals(3, view.getMaxLines());
        assertNull(view.getAdaptiveMaxLines$div_release());

        ViewBinder.bindMaxLines(view, 3L, 2L);
        AdaptiveMaxLines adaptive = view.getAdaptiveMaxLines$div_release();
        assertEquals(new MaxLinesParams(3, 2), adaptive.params);
        assertNotNull(adaptive.attachListener);
        ViewBinder.bindMaxLines(view, 5_000_000_000L, null);
        assertEquals(Integer.MAX_VALUE, view.getMaxLines());
    }

    @Test
    public void ellipsisIsThePlainCharacterOrTheSpecsText() {
        EllipsizedTextView view = new EllipsizedTextView(context);
        ViewBinder binder = new ViewBinder(new TextBindingHost(), new ChildBinder(), new TransitionHandler(), false);
        TextDiv div = textDiv("long text");
        binder.applyEllipsis(view, new BindingContext(null, resolver), div);
        assertEquals("\u2026", view.getEllipsis());
        div.ellipsis = new EllipsisSpec();
        div.ellipsis.text = new ValueExpression("more");
        binder.applyEllipsis(view, new BindingContext(null, resolver), div);
        assertEquals("more", view.getEllipsis().toString());
    }

    @Test
    public void alignmentAndLineStylesMapToGravityAndPaintFlags() {
        TextView view = new TextView(context);
        ViewBinder.applyAlignment(view, HorizontalAlignment.END, VerticalAlignment.BOTTOM);
        assertEquals(Gravity.END | Gravity.BOTTOM, view.getGravity());
        assertEquals(View.TEXT_ALIGNMENT_VIEW_END, view.getTextAlignment());
        ViewBinder.applyAlignment(view, HorizontalAlignment.CENTER, VerticalAlignment.TOP);
        assertEquals(View.TEXT_ALIGNMENT_CENTER, view.getTextAlignment());

        ViewBinder.applyStrike(view, LineStyle.SINGLE);
        ViewBinder.applyUnderline(view, LineStyle.SINGLE);
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG | Paint.UNDERLINE_TEXT_FLAG, view.getPaintFlags() & 0x18);
        ViewBinder.applyStrike(view, LineStyle.NONE);
        assertEquals(Paint.UNDERLINE_TEXT_FLAG, view.getPaintFlags() & 0x18);
    }
}
