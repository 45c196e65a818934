/*
 * Exercises several unrelated components that all hand out, or are driven by, objects of type
 * ViewBinder: editors of three disk caches (JournalCache, DiskCache, LruDiskStore), a connectivity
 * monitor, a state switcher bound to a DivView, and a text binder with static size and max-line
 * helpers. The cache tests write through an editor, commit or abort, then read back from the same
 * cache or a reopened one. The state tests build a small DivView tree and record which paths the
 * DivBinder receives. Files live in a TemporaryFolder that JUnit deletes after each test.
 */
package app.text;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adaptive.MaxLinesParams;
import app.div.StateSwitcher;
import app.core.BindingContext;
import app.json.parse.*;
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

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * An ExpressionResolver with no overrides; its resolver is passed to each DivView and to the
     * text binder.
     */
    private final BindingContext binding = new BindingContext(null, new ExpressionResolver() {
    });

    /**
     * Closing the buffered sink flushes the text into the underlying sink and closes that sink
     * too.
     */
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
        // Value count 1, so only index 0 is used below.
        JournalCache cache = new JournalCache(FileStore.SYSTEM, dir, 1);
        ViewBinder editor = cache.edit("k");
        write(editor.newInputStream(0), "hello");
        editor.commit();
        // A second commit on the same editor must be rejected.
        assertThrows(IllegalStateException.class, editor::commit);
        ViewBinder aborted = cache.edit("gone");
        write(aborted.newInputStream(0), "x");
        aborted.abort();
        // An aborted edit must leave no key.index.tmp file behind.
        assertFalse(new File(dir, "gone.0.tmp").exists());

        // A new instance on the same directory must rebuild its entries from disk: the committed
        // key is readable and the aborted one is absent.
        JournalCache reopened = new JournalCache(FileStore.SYSTEM, dir, 1);
        assertEquals("hello", read(reopened.get("k").get(0)));
        assertNull(reopened.get("gone"));
    }

    @Test
    public void journalCacheWriteThatFailsDetachesTheEditor() throws IOException {
        // The failing sink reaches the cache through CallbackAdapter kind 20 and releaseEntry().
        FileStore failing = new FileStore() {
            @Override
            public FileOutputSink sink(File file) {
                try {
                    return new FileOutputSink(file, false) {
                        @Override
                        public void write(okio.Buffer source, long byteCount) throws IOException {
                            throw new IOException("disk full");
                        }
                    };
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
        };
        JournalCache cache = new JournalCache(failing, folder.newFolder(), 1);
        ViewBinder editor = cache.edit("k");
        // No exception is expected here; the failure is kept inside the cache's editor.
        write(editor.newInputStream(0), "lost");
        editor.commit();
        // After the failed write, commit publishes nothing, and the key stays open to a new edit
        // rather than being held by the old editor.
        assertNull(cache.get("k"));
        assertNotNull(cache.edit("k"));
    }

    @Test
    public void diskCacheEditorCommitsBothValuesAndAbortLeavesNone() throws IOException {
        DiskCache cache = new DiskCache(new CacheFileSystem(), folder.newFolder());
        ViewBinder editor = cache.edit("img");
        // Only value 1 is written; value 0 is never opened.
        write(cache.fileSystem.sink(editor.newSnapshot(1)), "data");
        editor.commit();
        // An editor that has already committed can no longer abort.
        assertThrows(IllegalStateException.class, editor::abort);
        assertEquals("data", read(cache.get("img").get(1).file));
        // Commit is expected to leave the unwritten value 0 as an empty file, which reads back as
        // "".
        assertEquals("", read(cache.get("img").get(0).file));
        ViewBinder other = cache.edit("tmp");
        // Opening a value without writing it and then aborting must leave no entry.
        other.newSnapshot(0);
        other.abort();
        assertNull(cache.get("tmp"));
    }

    @Test
    public void lruDiskStoreEditorCommitsItsFileAndRejectsAnEmptyNewEntry() throws IOException {
        LruDiskStore store = new LruDiskStore(folder.newFolder(), 1);
        ViewBinder editor = store.edit("k");
        // This store's editor hands out a file that is written directly.
        Files.write(editor.getFile().toPath(), "v".getBytes("UTF-8"));
        editor.commit();
        assertEquals("v", read(store.get("k")[0]));
        // The bound method reference calls store.edit("new") at once, so edit itself must succeed;
        // only the commit of a new entry with nothing written throws, and the entry stays absent.
        assertThrows(IllegalStateException.class, store.edit("new")::commit);
        assertNull(store.get("new"));
    }

    @Test
    public void networkMonitorReportsEachChangeOfConnectivity() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        List<Boolean> changes = new ArrayList<>();
        // The manager is supplied lazily, and each reported change is appended to changes.
        ViewBinder monitor = new ViewBinder(new LazySupplier(() -> manager), changes::add);
        assertTrue(monitor.register());
        // This is the one callback that register() added, taken from the shadow.
        ConnectivityManager.NetworkCallback callback = Shadows.shadowOf(manager).getNetworkCallbacks().iterator().next();
        // Two losses in a row are reported once, so these three callbacks yield [false, true].
        callback.onLost(null);
        callback.onLost(null);
        callback.onAvailable(null);
        // The listener calls are only seen after the main looper has run its queued work.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(false, true), changes);
        monitor.unregister();
        // unregister must remove the callback it registered.
        assertTrue(Shadows.shadowOf(manager).getNetworkCallbacks().isEmpty());

        ViewBinder noManager = new ViewBinder(new LazySupplier(() -> null), connected -> { });
        // A supplier that returns null makes register throw instead of returning false.
        assertThrows(NullPointerException.class, noManager::register);
    }

    /**
     * Arguments alternate div id and state name; an odd count ends in
     * ArrayIndexOutOfBoundsException. The top-level state is always 1.
     */
    private static StatePath path(String... pairs) {
        List states = new ArrayList();
        for (int i = 0; i < pairs.length; i += 2) {
            states.add(new Tuple2(pairs[i], pairs[i + 1]));
        }
        return new StatePath(1, states);
    }

    /** Applies the updates in one batch to a DivView whose state view sits at [1 a:x]; the bound paths. */
    private List<StatePath> bulkSwitch(int kind, StatePath... updates) {
        DivView divView = new DivView(context);
        // "card" is the key under which the state manager's saved states are checked below.
        divView.divTag = new div.DivDataTag("card");
        divView.expressionResolver = binding.resolver;
        BoundView root = new BoundView(context);
        BoundView state = new BoundView(context);
        // The only state view in the tree sits at [1 a:x], so updates below that path are bound
        // there.
        state.path = path("a", "x");
        root.addView(state);
        divView.addView(root);
        List<StatePath> bound = new ArrayList<>();
        // The DivBinder only records each path it receives; kind selects the merge mode that the
        // two callers test.
        divView.viewComponent.stateSwitcher = new StateSwitcher(divView, new DivBinder() {
            @Override
            public void bind(BindingContext context, View view, DivElement div, StatePath path) {
                bound.add(path);
            }
        }, kind);
        ViewBinder switcher = new ViewBinder(divView);
        DivState divState = new DivState(new DivNode(), 1);
        // All updates run inside one runGuarded call, so they are handled as a single batch.
        switcher.runGuarded(() -> {
            for (StatePath update : updates) {
                switcher.update(divState, update, false);
            }
            return null;
        });
        // Every update is saved under the tag, including one that was folded into another.
        assertEquals(updates.length, divView.div2Component.getStateManager().saved.get("card").size());
        return bound;
    }

    @Test
    public void stateSwitchOnANewDivViewBindsTheStateDivAtTheRootPath() {
        DivView divView = new DivView(context);
        divView.expressionResolver = binding.resolver;
        BoundView root = new BoundView(context);
        divView.addView(root);
        DivState divState = new DivState(new DivNode(), 1);
        // The root path has no state pairs, so the root view itself is bound.
        new ViewBinder(divView).update(divState, new StatePath(1, new ArrayList<>()), false);
        assertSame(divState.div, root.div);
        assertEquals(new StatePath(1, new ArrayList<>()), root.path);
        assertSame(divView, root.bindingContext.divView);
    }

    @Test
    public void joinedStateSwitchSavesEachStateAndBindsOnceAtTheCommonPath() {
        // Kind 0: both updates lie under a:x, share the prefix [1 a:x], and are bound once there.
        assertEquals(Arrays.asList(path("a", "x")), bulkSwitch(0, path("a", "x", "b", "y"), path("a", "x", "c", "z")));
    }

    @Test
    public void multipleStateSwitchFoldsAPathIntoItsPrefix() {
        // Kind 1: [1 a:x b:y] falls under its prefix [1 a:x], so there is one bind, at a:x.
        assertEquals(Arrays.asList(path("a", "x")), bulkSwitch(1, path("a", "x", "b", "y"), path("a", "x")));
    }

    @Test
    public void textBinderSetsSpannedTextItsSizeAndEllipsis() {
        TextView view = new TextView(context);
        ViewBinder binder = new ViewBinder(new TextBindingHost(), new ChildBinder(), new TransitionHandler(), false);
        TextDiv div = new TextDiv();
        div.text = new ValueExpression("Hello world");
        div.fontSize = new ValueExpression(12L);
        div.fontSizeUnit = new ValueExpression(SizeUnit.PX);
        TextRange range = new TextRange();
        // The range end 99 is past the 11 chars of "Hello world", and the spans below end at 11.
        range.start = new ValueExpression(6L);
        range.end = new ValueExpression(99L);
        range.fontSize = new ValueExpression(20L);
        range.textColor = new ValueExpression(0xFFFF0000);
        range.underline = new ValueExpression(LineStyle.SINGLE);
        div.ranges = Arrays.asList(range);
        binder.applyTextContent(view, binding, div);
        // 18 px with a last argument of 0.0 replaces the 12 px from the div.
        ViewBinder.applyTextSize(view, 18L, SizeUnit.PX, 0.0);

        Spanned text = (Spanned) view.getText();
        assertEquals("Hello world", text.toString());
        AbsoluteSizeSpan size = text.getSpans(0, 11, AbsoluteSizeSpan.class)[0];
        assertEquals(20, size.getSize());
        assertEquals(6, text.getSpanStart(size));
        assertEquals(11, text.getSpanEnd(size));
        assertEquals(0xFFFF0000, text.getSpans(0, 11, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(1, text.getSpans(0, 11, UnderlineSpan.class).length);
        assertEquals(18f, view.getTextSize(), 0f);

        EllipsizedTextView ellipsized = new EllipsizedTextView(context);
        binder.applyEllipsis(ellipsized, binding, div);
        // With no ellipsis in the div, the default is U+2026, a single ellipsis character.
        assertEquals("\u2026", ellipsized.getEllipsis());
        div.ellipsis = new EllipsisSpec();
        div.ellipsis.text = new ValueExpression("more");
        binder.applyEllipsis(ellipsized, binding, div);
        assertEquals("more", ellipsized.getEllipsis().toString());
    }

    @Test
    public void maxLinesAdaptOnlyWithBothValues() {
        AdaptiveTextView view = new AdaptiveTextView(context);
        // Only a max-line count is given: plain max lines, with no adaptive params.
        ViewBinder.bindMaxLines(view, 3L, null);
        assertEquals(3, view.getMaxLines());
        assertNull(view.getAdaptiveMaxLines$div_release());
        // Both values are given, so adaptive max lines are built from (3, 2).
        ViewBinder.bindMaxLines(view, 3L, 2L);
        assertEquals(new MaxLinesParams(3, 2), view.getAdaptiveMaxLines$div_release().params);
        // 5 000 000 000 is beyond int range and is clamped to Integer.MAX_VALUE.
        ViewBinder.bindMaxLines(view, 5_000_000_000L, null);
        assertEquals(Integer.MAX_VALUE, view.getMaxLines());
    }
}
