/*
 * Acts in one of several roles, picked by the constructor and stored in mode: an editor for
 * entries of three kinds of disk cache, a default-network connectivity monitor, a refresher that
 * rebinds div state paths, or a set of TextView styling helpers. The shared fields mean something
 * different in each role, so a method only works on an instance built by the matching constructor,
 * and it casts the fields to match. Editors mark which value slots they wrote and end with commit
 * or abort. Those calls hand the entry back to its cache only while the entry still names this
 * editor. State refresh gathers paths through update, and runGuarded folds the updates made inside
 * it into one refresh. The static helpers turn resolved div expressions into pixels, clamped ints,
 * paint flags, shaders and shadows.
 */
package app.text;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import adaptive.AdaptiveMaxLines;
import adaptive.ClipContainer;
import adaptive.MaxLinesParams;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

import app.core.Log2;

import app.bindings.CallbackAdapter;


import closing.Closer;

import collect.IterableOps;
import collect.ListOps;
import collect.MutableOps;

import datastore.ActionLambda;

import diskcache.LruDiskStore;
import diskcache.StoreEntry;

import app.core.BindingContext;
import div.ChildBinder;
import div.DivBinder;
import app.view.DivView;
import div.EmptyAction;

import widgets.EllipsizedTextView;

import files.FileStore;

import gradient.RadiusValue;

import httpcache.JournalCache;
import httpcache.JournalEntry;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;

import listeners.AttachStateListener;

import kotlin.jvm.internal.markers.KMutableList;
import kotlin.jvm.internal.markers.KMappedMarker;

import monitor.ConnectivityListener;
import monitor.NetworkMonitor;

import network.DefaultNetworkCallback;

import ordering.PathComparator;

import predraw.PreDrawCallback;

import app.ui.util.BufferedStream;

import app.json.parse.CenterSpec;
import app.json.parse.DivElement;
import app.json.parse.DivNode;
import app.json.parse.DivState;
import app.json.parse.EllipsisSpec;
import app.json.parse.FixedCenter;
import app.json.parse.FixedRadius;
import app.json.parse.HorizontalAlignment;
import app.json.parse.LineStyle;
import app.json.parse.PointSpec;
import app.json.parse.RadiusKind;
import app.json.parse.RadiusSpec;
import app.json.parse.RelativeCenter;
import app.json.parse.RelativeRadius;
import app.json.parse.ShadowSpec;
import app.json.parse.SizeUnit;
import app.json.parse.TextDiv;
import app.json.parse.VerticalAlignment;

import shader.AbsoluteCenter;
import shader.AbsoluteRadius;
import shader.FractionCenter;
import shader.LinearGradientShader;
import shader.NamedRadius;
import shader.RadialCenter;
import shader.RadialGradientShader;

import states.StateManager;
import states.StatePath;
import states.StatePaths;

import streams.DiscardingSink;
import streams.FileOutputSink;
import streams.OutputSink;
import streams.StoragePath;

import supply.LazySupplier;

import app.div.DivStateSwitcher;
import app.div.StateSwitcher;

import textbinding.LinearGradientLayoutListener;
import textbinding.RadialGradientLayoutListener;
import textbinding.TextBindingHost;
import textbinding.TextSpanBuilder;

import util.Preconditions;

import transition.TransitionHandler;

import tuples.Tuple2;

import widgets.AdaptiveTextView;
import widgets.BoundView;

import functions.Action;

import expression.Expression;
import expression.ExpressionResolver;

import text.spans.ShadowParams;

public final class ViewBinder implements NetworkMonitor {
    /**
     * Role selector set by each constructor: 0 edits a DiskCache entry, 1 holds a Volley result or
     * error, 2 edits an LruDiskStore entry, 3 monitors connectivity, 4 refreshes div states, 5
     * binds text, and 6 edits a JournalCache entry; abort and commit treat every mode other than 0
     * and 2 as the journal case.
     */
    public int mode;
    /**
     * Meaning depends on mode: the editor-closed flag in modes 0, 2 and 6, whether a network was
     * active at registration in mode 3, the reentrancy guard of runGuarded in mode 4, and the
     * constructor's reusable flag in mode 5, which applyHyphenation reads.
     */
    public boolean closed;
    /**
     * The cache entry being edited, the pending DivState in mode 4 (null when nothing is pending),
     * the connectivity listener in mode 3, or the text binding host in mode 5.
     */
    public Object entry;
    /**
     * Per-slot written flags for editors (null for LruDiskStore and JournalCache entries that are
     * already readable), the list of pending state paths in mode 4, the ConnectivityManager
     * supplier in mode 3, or the child binder in mode 5.
     */
    public final Object holder;
    public final Object owner;

    /**
     * Mode 1 wrapper for a failed request; the error is kept in owner and entry stays null.
     */
    public ViewBinder(VolleyError source) {
        mode = 1;
        closed = false;
        this.entry = null;
        holder = null;
        owner = source;
    }

    /**
     * Mode 1 wrapper for a successful response, pairing the parsed result with its cache entry.
     */
    public ViewBinder(Object entry, Cache.Entry callback) {
        mode = 1;
        closed = false;
        this.entry = entry;
        holder = callback;
        owner = null;
    }

    /**
     * Mode 0 editor; holder gets two written flags, one per value slot, and closed starts false,
     * so finish and newSnapshot accept calls until the first finish.
     */
    public ViewBinder(DiskCache editorApplyCallback, CacheEntry entry) {
        mode = 0;
        owner = editorApplyCallback;
        this.entry = entry;
        holder = new boolean[2];
    }

    /**
     * Mode 4 refresher for one DivView; entry starts null, meaning no pending state, and the paths
     * list starts empty.
     */
    public ViewBinder(DivView divView) {
        mode = 4;
        owner = divView;
        holder = new ArrayList();
    }

    /**
     * Mode 5 text binder; closed here carries the reusable argument and does not mark anything as
     * closed.
     */
    public ViewBinder(TextBindingHost entry, ChildBinder divBinder, TransitionHandler divTransitionHandler, boolean reusable) {
        mode = 5;
        this.entry = entry;
        holder = divBinder;
        owner = divTransitionHandler;
        closed = reusable;
    }

    public ViewBinder(LruDiskStore store, StoreEntry storeEntry) {
        mode = 2;
        owner = store;
        this.entry = storeEntry;
        // Only an entry that is not yet readable needs written flags, one per value the store
        // keeps; a readable entry leaves holder null, and getFile checks readable before touching
        // it.
        holder = storeEntry.readable ? null : new boolean[store.valueCount];
    }

    public ViewBinder(LruDiskStore store, StoreEntry storeEntry, int editor) {
        this(store, storeEntry);
    }

    public ViewBinder(JournalCache cache, JournalEntry journalEntry) {
        mode = 6;
        owner = cache;
        entry = journalEntry;
        // Same rule as the LruDiskStore editor: written flags exist only for entries that have
        // never been readable.
        holder = journalEntry.readable ? null : new boolean[cache.valueCount];
    }

    public ViewBinder(LazySupplier supplier, ConnectivityListener listener) {
        mode = 3;
        // The callback wraps this object, and register and unregister pass that same instance to
        // the ConnectivityManager, so removal matches the registration.
        owner = new DefaultNetworkCallback(this, 2);
        holder = supplier;
        entry = listener;
    }

    /**
     * Records in closed whether a network is active before registering, so the initial state is
     * known before any callback arrives. Returns false instead of throwing if registration fails
     * with a RuntimeException, logging only when WARN (level 5) is enabled for the tag.
     */
    @Override
    public final boolean register() {
        Object supplier = this.holder;
        this.closed = ((ConnectivityManager) ((LazySupplier) supplier).get()).getActiveNetwork() != null;
        try {
            ((ConnectivityManager) ((LazySupplier) supplier).get()).registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) this.owner);
            return true;
        } catch (RuntimeException e) {
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e);
            }
            return false;
        }
    }

    /**
     * Must receive the same callback instance that register added, which is why it is kept in
     * owner for the object's lifetime.
     */
    @Override
    public final void unregister() {
        ((ConnectivityManager) ((LazySupplier) this.holder).get()).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) this.owner);
    }

    /**
     * Discards the edit for the current mode. In the journal case a second call throws because
     * closed is already set. The entry is only rolled back while its currentEditor is still this
     * editor, but the editor is marked closed either way.
     */
    public final void abort() {
        switch (this.mode) {
            case 0:
                finish(false);
                break;
            case 2:
                LruDiskStore.completeEdit((LruDiskStore) this.owner, this, false);
                break;
            default:
                JournalCache cache = (JournalCache) this.owner;
                synchronized (cache) {
                    if (this.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    if (Preconditions.areSame(((JournalEntry) this.entry).currentEditor, this)) {
                        cache.completeEdit(this, false);
                    }
                    this.closed = true;
                }
                break;
        }
    }

    /**
     * Needs API 26 or later; on older devices the view's hyphenation setting is left as it is.
     */
    public final void applyHyphenation(TextView textView, String text) {
        if (Build.VERSION.SDK_INT >= 26) {
            int hyphenationFrequency = textView.getHyphenationFrequency();
            boolean enabled = this.closed;
            int frequency = 0;
            // a soft hyphen near the start of the text turns hyphenation on
            if (enabled && TextUtils.indexOf(text, '\u00ad', 0, Math.min(text.length(), 10)) > 0) {
                frequency = 1;
            }
            // Only calls the setter when the value actually changes, so repeated binds with the
            // same text leave the view untouched.
            if (hyphenationFrequency != frequency) {
                textView.setHyphenationFrequency(frequency);
            }
        }
    }

    /**
     * Resolves the text, font size, unit and the optional family and line height against the
     * context's resolver, then builds styled spans from the div's ranges and images; absent family
     * or line height are passed as null.
     */
    public final void applyTextContent(TextView textView, BindingContext bindingContext, TextDiv textDiv) {
        ExpressionResolver expressionResolver = bindingContext.resolver;
        Expression expression = textDiv.text;
        TextSpanBuilder spanBuilder = new TextSpanBuilder(this, bindingContext, textView, (String) expression.evaluate(expressionResolver), ((Number) textDiv.fontSize.evaluate(expressionResolver)).longValue(), (SizeUnit) textDiv.fontSizeUnit.evaluate(expressionResolver), textDiv.fontFamily != null ? (String) textDiv.fontFamily.evaluate(expressionResolver) : null, textDiv.lineHeight != null ? (Long) textDiv.lineHeight.evaluate(expressionResolver) : null, textDiv.ranges, null, textDiv.images);
        spanBuilder.callback = new ActionLambda(textView, 16);
        spanBuilder.build();
    }

    /**
     * Completes the edit successfully for the current mode; in the journal case the edit is
     * applied only while this is still the entry's editor, and a second commit throws because
     * closed is set.
     */
    public final void commit() {
        switch (this.mode) {
            case 0:
                finish(true);
                break;
            case 2:
                LruDiskStore.completeEdit((LruDiskStore) this.owner, this, true);
                this.closed = true;
                break;
            default:
                JournalCache cache = (JournalCache) this.owner;
                synchronized (cache) {
                    if (this.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    if (Preconditions.areSame(((JournalEntry) this.entry).currentEditor, this)) {
                        cache.completeEdit(this, true);
                    }
                    this.closed = true;
                }
                break;
        }
    }

    /**
     * Throws once the editor is closed, so finish can succeed only once per editor. If another
     * editor has taken over the entry, nothing is applied, but this editor is still marked closed.
     */
    public final void finish(boolean success) {
        DiskCache cache = (DiskCache) this.owner;
        synchronized (cache) {
            if (this.closed) {
                throw new IllegalStateException("editor is closed");
            }
            if (Preconditions.areSame(((CacheEntry) this.entry).currentEditor, this)) {
                DiskCache.completeEdit(cache, this, success);
            }
            this.closed = true;
        }
    }

    /**
     * Hands a journal entry back only when this editor still owns it. Depending on
     * civilizedFileSystem, the cache either rolls the edit back at once or marks the entry zombie
     * and leaves it to the cache.
     */
    public final void releaseEntry() {
        if (Preconditions.areSame(((JournalEntry) this.entry).currentEditor, this)) {
            Object cache = this.owner;
            if (((JournalCache) cache).civilizedFileSystem) {
                ((JournalCache) cache).completeEdit(this, false);
            } else {
                ((JournalEntry) this.entry).zombie = true;
            }
        }
    }

    /**
     * Marks slot index as written and returns its dirty path. An index outside the two-slot flags
     * array throws ArrayIndexOutOfBoundsException. The call holds the cache lock so the written
     * flag and the file check cannot interleave with another edit.
     */
    public final StoragePath newSnapshot(int index) {
        DiskCache cache = (DiskCache) this.owner;
        synchronized (cache) {
            if (this.closed) {
                throw new IllegalStateException("editor is closed");
            }
            ((boolean[]) this.holder)[index] = true;
            StoragePath snapshot = (StoragePath) ((CacheEntry) this.entry).dirtyFiles.get(index);
            CacheFileSystem fileSystem = cache.fileSystem;
            // Opening and at once closing a sink creates an empty file, so the returned path
            // exists even if the caller never writes to it.
            if (!fileSystem.exists(snapshot)) {
                Closer.closeQuietly(fileSystem.sink(snapshot));
            }
            return snapshot;
        }
    }

    /**
     * Works only for the editor the entry currently names; any other caller gets
     * IllegalStateException. It creates the store directory so the caller can write the returned
     * dirty file straight away.
     */
    public final File getFile() {
        File file;
        synchronized ((LruDiskStore) this.owner) {
            StoreEntry storeEntry = (StoreEntry) this.entry;
            if (storeEntry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!storeEntry.readable) {
                ((boolean[]) this.holder)[0] = true;
            }
            file = storeEntry.dirtyFiles[0];
            ((LruDiskStore) this.owner).directory.mkdirs();
        }
        return file;
    }

    /**
     * Returns a sink for value slot index. The sink discards all writes when this editor no longer
     * owns the entry or the file cannot be opened, so a stale editor writes nothing to disk.
     */
    public final OutputSink newInputStream(int index) {
        JournalCache cache = (JournalCache) this.owner;
        synchronized (cache) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            if (Preconditions.areSame(((JournalEntry) this.entry).currentEditor, this)) {
                JournalEntry journalEntry = (JournalEntry) this.entry;
                if (!journalEntry.readable) {
                    boolean[] written = (boolean[]) this.holder;
                    Preconditions.checkNotNull(written);
                    written[index] = true;
                }
                File file = (File) journalEntry.dirtyFiles.get(index);
                FileOutputSink sink;
                try {
                    // makes the checked exception of the file system catchable here
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    sink = ((FileStore) cache.fileSystem).sink(file);
                } catch (FileNotFoundException unused) {
                    return new DiscardingSink();
                }
                // Wraps the real file sink so that a failure while writing reaches the cache
                // through the callback adapter.
                return new CallbackSink(sink, new CallbackAdapter(20, cache, this), 1);
            }
            return new DiscardingSink();
        }
    }

    /**
     * Rebinds the views for the paths gathered since the last refresh, then clears both the
     * pending state and the path list. When the view has no children yet, it waits for a layout
     * pass instead of binding.
     */
    public final void refresh() {
        DivView divView = (DivView) this.owner;
        if (divView.getChildCount() == 0) {
            if (ViewCompat.isLaidOut(divView) && !divView.isLayoutRequested()) {
                // runGuarded calls refresh again with closed set; if there are still no children,
                // that inner call reaches runGuarded once more, finds closed true and returns, so
                // the recursion stops after one level.
                runGuarded(EmptyAction.INSTANCE);
            } else {
                divView.addOnLayoutChangeListener(
                        new RefreshOnLayout(this));
            }
            return;
        }
        DivState divState = (DivState) this.entry;
        // No update has been recorded since the last refresh, so there is nothing to rebind.
        if (divState == null) {
            return;
        }
        DivStateSwitcher stateSwitcher = divView.getViewComponent$div_release().getStateSwitcher();
        List paths = (List) this.holder;
        Preconditions.checkParameter(paths, "<this>");
        List list;
        // Binds from an unmodifiable snapshot of mutable lists, so the bind calls below cannot
        // alter the list being iterated; read-only Kotlin lists are used as they are.
        if (paths instanceof List && (!(paths instanceof KMappedMarker) || paths instanceof KMutableList)) {
            list = Collections.unmodifiableList(new ArrayList<>((Collection) paths));
            Preconditions.checkValue(list, "{\n        Collections.un\u2026st(ArrayList(this))\n    }");
        } else {
            list = paths;
        }

        ExpressionResolver expressionResolver = divView.getExpressionResolver();
        StateSwitcher switcher = (StateSwitcher) stateSwitcher;
        int kind = switcher.kind;
        DivElement stateDiv = divState.div;
        long stateId = divState.stateId;
        DivBinder divBinder = switcher.divBinder;
        DivView switcherView = switcher.divView;
        // Kind 0 reduces all pending paths to one shared path and binds once. Every other kind
        // binds each distinct target separately.
        switch (kind) {
            case 0: {
                Preconditions.checkParameter(expressionResolver, "resolver");
                View target = switcherView.getChildAt(0);
                // The fallback path: the top-level state with no nested states, which means
                // binding the whole state from the root view.
                StatePath rootPath = new StatePath(stateId, new ArrayList<>());
                int size = list.size();
                StatePath current;
                if (size != 0) {
                    if (size != 1) {
                        // Folds the paths pairwise into their common prefix; a path with a
                        // different top-level state id resets the running result to rootPath.
                        Iterator iterator = ((Iterable) list).iterator();
                        if (!iterator.hasNext()) {
                            throw new UnsupportedOperationException("Empty collection can't be reduced.");
                        }
                        Object next = iterator.next();
                        while (iterator.hasNext()) {
                            StatePath otherPath = (StatePath) iterator.next();
                            StatePath somePath = (StatePath) next;
                            Preconditions.checkParameter(somePath, "somePath");
                            Preconditions.checkParameter(otherPath, "otherPath");
                            long otherId = otherPath.topLevelStateId;
                            long someId = somePath.topLevelStateId;
                            StatePath commonPath;
                            common: {
                                // Example: for top-level id 5 with states [(a,x),(b,y)] and
                                // [(a,x),(c,z)], the states match only at index 0, so the result
                                // is id 5 with [(a,x)].
                                if (someId == otherId) {
                                    ArrayList commonStates = new ArrayList<>();
                                    int index = 0;
                                    for (Object item : somePath.states) {
                                        int nextIndex = index + 1;
                                        if (index < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        Tuple2 state = (Tuple2) item;
                                        Tuple2 otherState = (Tuple2) ListOps.getOrNullAt(index, otherPath.states);
                                        if (otherState != null && Preconditions.areSame(state, otherState)) {
                                            commonStates.add(state);
                                            index = nextIndex;
                                            continue;
                                        }
                                        commonPath = new StatePath(someId, commonStates);
                                        break common;
                                    }
                                    commonPath = new StatePath(someId, commonStates);
                                } else {
                                    commonPath = null;
                                }
                            }
                            if (commonPath == null) {
                                next = rootPath;
                            } else {
                                next = commonPath;
                            }
                        }
                        current = (StatePath) next;
                    } else {
                        current = (StatePath) ListOps.firstOf(list);
                    }
                } else {
                    current = rootPath;
                }
                // A non-empty shared path is resolved to its deepest bound view. If findTarget
                // returns null, the switch ends without binding, but the pending state is still
                // cleared below.
                if (!current.states.isEmpty()) {
                    Preconditions.checkValue(target, "rootView");
                    Tuple2 targetWithDiv = StatePaths.findTarget(target, divState, current, expressionResolver);
                    if (targetWithDiv == null) {
                        break;
                    }
                    BoundView targetView = (BoundView) targetWithDiv.first;
                    DivNode targetDiv = (DivNode) targetWithDiv.second;
                    if (targetView != null) {
                        stateDiv = targetDiv;
                        target = targetView;
                    } else {
                        // A match without a view falls back to the root view and the state's own
                        // div, with the root path.
                        current = rootPath;
                    }
                } else {
                    current = rootPath;
                }
                Preconditions.checkValue(target, "view");
                // Prefers the binding context attached to the target view and uses the switcher
                // view's context only when the target has none.
                BindingContext targetContext = Log2.findBindingContext(target);
                divBinder.bind(targetContext == null ? switcherView.getBindingContext$div_release() : targetContext, target, stateDiv, current.copy());
                divBinder.complete();
                break;
            }
            default: {
                Preconditions.checkParameter(expressionResolver, "resolver");
                View rootView = switcherView.getChildAt(0);
                if (!list.isEmpty()) {
                    // After sorting, a path whose states extend the previously kept path is
                    // replaced by that shorter path, and unique then removes the duplicates. For
                    // example, [A:(a,x)] and [A:(a,x),(b,y)] reduce to [A:(a,x)], because
                    // rebinding the shorter path also covers the longer one.
                    List sorted = ListOps.sortedWith((Iterable) list, new PathComparator(7));
                    Object previous = ListOps.firstOf(sorted);
                    int capacity = IterableOps.sizeOrDefault(sorted, 9);
                    List reduced;
                    if (capacity == 0) {
                        reduced = CollectionsKt.listOf(previous);
                    } else {
                        ArrayList kept = new ArrayList<>(capacity + 1);
                        kept.add(previous);
                        // a path whose states start with the previous path's states is dropped
                        for (StatePath other : (Iterable<StatePath>) sorted) {
                            StatePath last = (StatePath) previous;
                            Preconditions.checkParameter(other, "other");
                            long lastId = last.topLevelStateId;
                            keepLast: {
                                takeOther: {
                                    if (lastId == other.topLevelStateId) {
                                        List lastStates = last.states;
                                        int size = lastStates.size();
                                        List otherStates = other.states;
                                        // Only a strictly shorter path with the same top-level id
                                        // can absorb the other; in every other case the other path
                                        // becomes the new previous and is kept.
                                        if (size < otherStates.size()) {
                                            int index = 0;
                                            for (Object item : lastStates) {
                                                int nextIndex = index + 1;
                                                if (index < 0) {
                                                    CollectionsKt.throwIndexOverflow();
                                                    throw null;
                                                }
                                                Tuple2 state = (Tuple2) item;
                                                Tuple2 otherState = (Tuple2) otherStates.get(index);
                                                if (Preconditions.areSame((String) state.first, (String) otherState.first)
                                                        && Preconditions.areSame((String) state.second, (String) otherState.second)) {
                                                    index = nextIndex;
                                                    previous = last;
                                                    continue;
                                                }
                                                break takeOther;
                                            }
                                            break keepLast;
                                        }
                                    }
                                }
                                previous = other;
                            }
                            kept.add(previous);
                        }
                        reduced = kept;
                    }
                    list = ListOps.toMutableList(ListOps.unique((Iterable) reduced));
                }
                // Paths with no nested states are skipped here; if nothing else binds, they are
                // covered by the root bind below.
                ArrayList<StatePath> nonEmptyPaths = new ArrayList<>();
                for (Object item : (Iterable) list) {
                    if (!((StatePath) item).states.isEmpty()) {
                        nonEmptyPaths.add((StatePath) item);
                    }
                }
                LinkedHashSet boundViews = new LinkedHashSet<>();
                for (StatePath statePath : nonEmptyPaths) {
                    Preconditions.checkValue(rootView, "rootView");
                    Tuple2 targetWithDiv = StatePaths.findTarget(rootView, divState, statePath, expressionResolver);
                    // If any path no longer resolves, the whole refresh is abandoned: the pending
                    // state and paths are cleared and complete() is never called.
                    if (targetWithDiv == null) {
                        this.entry = null;
                        paths.clear();
                        return;
                    }
                    BoundView targetView = (BoundView) targetWithDiv.first;
                    DivNode targetDiv = (DivNode) targetWithDiv.second;
                    // Each view is bound at most once, even when several paths resolve to it; the
                    // LinkedHashSet keeps the views in path order.
                    if (targetView != null && !boundViews.contains(targetView)) {
                        BindingContext bindingContext = targetView.getBindingContext();
                        if (bindingContext == null) {
                            bindingContext = switcherView.getBindingContext$div_release();
                        }
                        divBinder.bind(bindingContext, targetView, targetDiv, statePath.copy());
                        boundViews.add(targetView);
                    }
                }
                // Nothing specific was bound, for example because every path was empty, so the
                // whole state is bound from the root view with an empty path.
                if (boundViews.isEmpty()) {
                    BindingContext rootContext = switcherView.getBindingContext$div_release();
                    Preconditions.checkValue(rootView, "rootView");
                    divBinder.bind(rootContext, rootView, stateDiv, new StatePath(stateId, new ArrayList<>()));
                }
                divBinder.complete();
                break;
            }
        }
        // Clears the pending state on every path through the switch, so each recorded update is
        // applied at most once.
        this.entry = null;
        paths.clear();
    }

    /**
     * Uses closed as a reentrancy guard: update calls made inside function only record their
     * paths, and the single refresh afterwards applies them all. A nested runGuarded call returns
     * without running its function.
     */
    public final void runGuarded(Action function) {
        Preconditions.checkParameter(function, "function");
        if (this.closed) {
            return;
        }
        this.closed = true;
        function.invoke();
        refresh();
        this.closed = false;
    }

    /**
     * Records a state change and persists each path through the state manager under the view's tag
     * id. It refreshes at once unless it runs inside runGuarded.
     */
    public final void update(DivState path, StatePath statePath, boolean temporary) {
        List newPaths = CollectionsKt.listOf(statePath);
        DivState current = (DivState) this.entry;
        Object paths = this.holder;
        // Paths recorded for a different pending DivState are dropped, so one refresh never mixes
        // paths from two states; the same state keeps adding to the list.
        if (current != null && !Preconditions.areSame(path, current)) {
            ((List) paths).clear();
        }
        this.entry = path;
        MutableOps.addAll((Iterable) newPaths, (Collection) paths);
        DivView divView = (DivView) this.owner;
        for (StatePath item : (Iterable<StatePath>) newPaths) {
            StateManager stateManager = divView.getDiv2Component$div_release().getStateManager();
            String tagId = divView.getDivTag().id;
            Preconditions.checkValue(tagId, "divTag.id");
            stateManager.updateState(tagId, item, temporary);
        }
        if (this.closed) {
            return;
        }
        refresh();
    }

    /**
     * A fixed center is converted to pixels with the display metrics. A relative center is kept as
     * a fraction narrowed to float. Any other subtype throws NoWhenBranchMatchedException.
     */
    public static RadialCenter createDimension(CenterSpec centerSpec, DisplayMetrics displayMetrics, ExpressionResolver resolver) {
        if (centerSpec instanceof FixedCenter) {
            return new AbsoluteCenter(Log2.toPixels((Number) ((FixedCenter) centerSpec).fixedValue.value.evaluate(resolver), displayMetrics));
        }
        if (!(centerSpec instanceof RelativeCenter)) {
            throw new NoWhenBranchMatchedException();
        }
        double relative = ((Number) ((RelativeCenter) centerSpec).relativeValue.value.evaluate(resolver)).doubleValue();
        return new FractionCenter((float) relative);
    }

    /**
     * A fixed radius becomes an absolute pixel value. A relative radius maps its enum ordinals 0,
     * 1, 2 and 3 to kinds 1, 2, 3 and 4, and any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public static RadiusValue createRadius(RadiusSpec radiusSpec, DisplayMetrics displayMetrics, ExpressionResolver resolver) {
        RadiusValue radius;
        if (radiusSpec instanceof FixedRadius) {
            float pixels = Log2.toPixels((Number) ((FixedRadius) radiusSpec).fixedValue.value.evaluate(resolver), displayMetrics);
            radius = new AbsoluteRadius(pixels);
        } else {
            if (!(radiusSpec instanceof RelativeRadius)) {
                throw new NoWhenBranchMatchedException();
            }
            int ordinal = ((RadiusKind) ((RelativeRadius) radiusSpec).relativeValue.value.evaluate(resolver)).ordinal();
            int kind = 1;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    kind = 3;
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        kind = 4;
                    }
                } else {
                    kind = 2;
                }
            }
            radius = new NamedRadius(kind);
        }
        return radius;
    }

    /**
     * The shader needs the final size, so it is applied now only when the view is laid out with no
     * layout pending. Otherwise a layout listener takes the angle, colors and this binder and
     * handles it after layout. The height is the content height: 100 px with 8 px top and bottom
     * padding gives 84.
     */
    public final void applyGradient(TextView view, long angle, List list) {
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            Paint paint = view.getPaint();
            paint.setShader(
                    LinearGradientShader.createLinearGradient(
                            angle,
                            ListOps.toIntArray((Collection) list),
                            getAvailableWidth(this, view),
                            view.getHeight()
                                    - view.getPaddingBottom()
                                    - view.getPaddingTop()));
            return;
        }
        view.addOnLayoutChangeListener(new LinearGradientLayoutListener(angle, view, this, list));
    }

    /**
     * Same timing rule as applyGradient: the radial shader is applied at once after layout, or
     * else handed to a layout listener with the same radius, centers and colors.
     */
    public final void applyBackgroundShader(TextView view, RadiusValue radius, RadialCenter start, RadialCenter end, List list) {
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            Paint paint = view.getPaint();
            paint.setShader(
                    RadialGradientShader.createRadialGradient(
                            radius,
                            start,
                            end,
                            ListOps.toIntArray((Collection) list),
                            getAvailableWidth(this, view),
                            view.getHeight()
                                    - view.getPaddingBottom()
                                    - view.getPaddingTop()));
            return;
        }
        view.addOnLayoutChangeListener(new RadialGradientLayoutListener(view, this, start, end, radius, list));
    }

    /**
     * The gradient spans only the drawn text, not the whole view. With width 300 and 16 px padding
     * on each side, content width is 268, and text measuring 120 px gives 120. Calling getClass on
     * viewBinder throws NullPointerException when it is null.
     */
    public static final int getAvailableWidth(ViewBinder viewBinder, TextView view) {
        viewBinder.getClass();
        String text = view.getText().toString();

        return Math.min(view.getWidth() - view.getPaddingRight() - view.getPaddingLeft(), (int) view.getPaint().measureText(text));
    }

    /**
     * With no ellipsis spec, a plain ellipsis character is used. Otherwise the spec's text is
     * styled with the div's own font settings plus the spec's ranges, actions and images.
     */
    public final void applyEllipsis(EllipsizedTextView textView, BindingContext bindingContext, TextDiv textDiv) {
        EllipsisSpec ellipsis = textDiv.ellipsis;
        if (ellipsis == null) {
            textView.setEllipsis("…");
            return;
        }
        ExpressionResolver expressionResolver = bindingContext.resolver;
        TextSpanBuilder spanBuilder = new TextSpanBuilder(this, bindingContext, textView, (String) ellipsis.text.evaluate(expressionResolver), ((Number) textDiv.fontSize.evaluate(expressionResolver)).longValue(), (SizeUnit) textDiv.fontSizeUnit.evaluate(expressionResolver), textDiv.fontFamily != null ? (String) textDiv.fontFamily.evaluate(expressionResolver) : null, textDiv.lineHeight != null ? (Long) textDiv.lineHeight.evaluate(expressionResolver) : null, ellipsis.ranges, ellipsis.actions, ellipsis.images);
        spanBuilder.callback = new ActionLambda(textView, 15);
        spanBuilder.build();
    }

    /**
     * Clamps the long size to int: shifting right by 31 gives 0 or -1 only when the value fits.
     * For example, 3000000000 shifts to 1 and becomes Integer.MAX_VALUE, and -3000000000 shifts to
     * -2 and becomes Integer.MIN_VALUE. Spacing is then applied against the clamped size.
     */
    public static void applyTextSize(TextView textView, long textSize, SizeUnit unit, double spacing) {
        long high = textSize >> 31;
        int size;
        if (high == 0L || high == -1L) {
            size = (int) textSize;
        } else if (textSize > 0L) {
            size = Integer.MAX_VALUE;
        } else {
            size = Integer.MIN_VALUE;
        }
        Log2.applyFontSize(textView, size, unit);
        Log2.applySpacing(textView, spacing, size);
    }

    /**
     * Detaches any previous adaptive helper first, so its listeners cannot keep acting on the
     * view. Adaptive behaviour is used only when both limits are given; otherwise it sets a plain
     * max line count, unlimited when maxLines is null.
     */
    public static void bindMaxLines(AdaptiveTextView textView, Long maxLines, Long collapsedLines) {
        int first;
        int second;
        AdaptiveMaxLines adaptiveMaxLines = textView.getAdaptiveMaxLines$div_release();
        if (adaptiveMaxLines != null) {
            AttachStateListener attachListener = adaptiveMaxLines.attachListener;
            if (attachListener != null) {
                adaptiveMaxLines.textView.removeOnAttachStateChangeListener(attachListener);
            }
            adaptiveMaxLines.attachListener = null;
            adaptiveMaxLines.reset();
        }
        if (maxLines == null || collapsedLines == null) {
            if (maxLines != null) {
                long maxValue = maxLines.longValue();
                long high = maxValue >> 31;
                // Uses the same shift-by-31 clamp as applyTextSize, so an oversized value
                // saturates instead of wrapping.
                first = (high == 0L || high == -1L) ? (int) maxValue : maxValue > 0L ? Integer.MAX_VALUE : Integer.MIN_VALUE;
            } else {
                first = Integer.MAX_VALUE;
            }
            textView.setMaxLines(first);
            return;
        }
        AdaptiveMaxLines adaptiveMaxLines2 = new AdaptiveMaxLines(textView);
        long maxValue = maxLines.longValue();
        long maxHigh = maxValue >> 31;
        // Starts at Integer.MIN_VALUE and is raised to Integer.MAX_VALUE only for a large positive
        // collapsed count, giving the same clamp as for the first value.
        int clamped = Integer.MIN_VALUE;
        if (maxHigh == 0L || maxHigh == -1L) {
            first = (int) maxValue;
        } else if (maxValue > 0L) {
            first = Integer.MAX_VALUE;
        } else {
            first = Integer.MIN_VALUE;
        }
        long collapsedValue = collapsedLines.longValue();
        long collapsedHigh = collapsedValue >> 31;
        if (collapsedHigh == 0L || collapsedHigh == -1L) {
            second = (int) collapsedValue;
        } else {
            if (collapsedValue > 0L) {
                clamped = Integer.MAX_VALUE;
            }
            second = clamped;
        }
        MaxLinesParams params = new MaxLinesParams(first, second);
        // The helper is new, so this compares its initial params with the requested ones.
        // Listeners are installed only when they differ.
        if (!Preconditions.areSame(adaptiveMaxLines2.params, params)) {
            adaptiveMaxLines2.params = params;
            WeakHashMap viewMap = BufferedStream.viewMap;
            View view = adaptiveMaxLines2.textView;
            // The pre-draw listener can be added only while the view is attached, since it hooks
            // into the view's tree observer. The attach listener is always added so the helper can
            // react when attachment changes later.
            if (view.isAttachedToWindow() && adaptiveMaxLines2.preDrawListener == null) {
                PreDrawCallback preDrawListener = new PreDrawCallback(adaptiveMaxLines2, 2);
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                Preconditions.checkValue(viewTreeObserver, "textView.viewTreeObserver");
                viewTreeObserver.addOnPreDrawListener(preDrawListener);
                adaptiveMaxLines2.preDrawListener = preDrawListener;
            }
            if (adaptiveMaxLines2.attachListener == null) {
                AttachStateListener attachListener = new AttachStateListener(adaptiveMaxLines2, 4);
                view.addOnAttachStateChangeListener(attachListener);
                adaptiveMaxLines2.attachListener = attachListener;
            }
        }
        textView.setAdaptiveMaxLines$div_release(adaptiveMaxLines2);
    }

    /**
     * Ordinal 0 clears and ordinal 1 sets Paint.STRIKE_THRU_TEXT_FLAG (0x10), leaving the other
     * paint flags intact. Any other ordinal leaves the view unchanged.
     */
    public static void applyStrike(TextView textView, LineStyle lineStyle) {
        int ordinal = lineStyle.ordinal();
        int flags;
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            flags = textView.getPaintFlags() | 0x10;
        } else {
            flags = textView.getPaintFlags() & ~0x10;
        }
        textView.setPaintFlags(flags);
    }

    /**
     * Gravity positions the text from both axes. Text alignment maps ordinal 1 to center (4),
     * ordinals 2 and 4 to view end (6), and ordinal 0, 3 or any other to view start (5).
     */
    public static void applyAlignment(TextView textView, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment) {
        textView.setGravity(Log2.toGravity(horizontalAlignment, verticalAlignment));
        int ordinal = horizontalAlignment.ordinal();
        int alignment = 5;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2 || ordinal != 3 && ordinal == 4) {
                    alignment = 6;
                }
            } else {
                alignment = 4;
            }
        }
        textView.setTextAlignment(alignment);
    }

    /**
     * The focused entry must come first, because ColorStateList picks the first state set that
     * matches, and the empty set matches every state. Without a focused color both entries are the
     * same.
     */
    public static void applyTextColor(TextView textView, int color, Integer focusedColor) {
        int[][] states = {new int[]{android.R.attr.state_focused}, new int[0]};
        int[] colors = new int[2];
        colors[0] = focusedColor != null ? focusedColor.intValue() : color;
        colors[1] = color;
        textView.setTextColor(new ColorStateList(states, colors));
    }

    /**
     * A shadow is drawn outside the view's bounds, so clipping is turned off on the view and on a
     * ClipContainer parent while a shadow is shown. It is turned back on when the shadow is
     * removed, and a shadow layer with radius 0 removes the shadow.
     */
    public static void applyShadow(TextView textView, ShadowParams shadowParams) {
        ClipContainer container = null;
        if (shadowParams == null) {
            ViewParent parent = textView.getParent();
            if (parent instanceof ClipContainer) {
                container = (ClipContainer) parent;
            }
            if (container != null) {
                container.setClipChildren(true);
                container.setClipToPadding(true);
            }
            textView.setClipToOutline(true);
            textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            return;
        }
        ViewParent parent2 = textView.getParent();
        if (parent2 instanceof ClipContainer) {
            container = (ClipContainer) parent2;
        }
        if (container != null) {
            container.setClipChildren(false);
            container.setClipToPadding(false);
        }
        textView.setClipToOutline(false);
        textView.setShadowLayer(shadowParams.radius, shadowParams.offsetX, shadowParams.offsetY, shadowParams.color);
    }

    /**
     * Ordinal 0 clears and ordinal 1 sets Paint.UNDERLINE_TEXT_FLAG (8), leaving the other paint
     * flags intact. Any other ordinal leaves the view unchanged.
     */
    public static void applyUnderline(TextView textView, LineStyle lineStyle) {
        int ordinal = lineStyle.ordinal();
        int flags;
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            flags = textView.getPaintFlags() | 8;
        } else {
            flags = textView.getPaintFlags() & ~8;
        }
        textView.setPaintFlags(flags);
    }

    /**
     * Resolves the blur and offsets to pixels. The resolved alpha fraction is scaled by
     * baseColor's alpha byte, and setAlpha then replaces the alpha of the resolved color. For
     * example, alpha 0.5 with a base alpha of 255 gives (int) 127.5 = 127.
     */
    public static ShadowParams createShadow(ShadowSpec shadowSpec, ExpressionResolver expressionResolver, DisplayMetrics displayMetrics, int baseColor) {
        float blur = Log2.toPixels((Number) shadowSpec.blur.evaluate(expressionResolver), displayMetrics);
        PointSpec offset = shadowSpec.offset;
        float offsetX = Log2.resolvePixels(offset.x, displayMetrics, expressionResolver);
        float offsetY = Log2.resolvePixels(offset.y, displayMetrics, expressionResolver);
        Paint paint = new Paint();
        paint.setColor(((Number) shadowSpec.color.evaluate(expressionResolver)).intValue());
        paint.setAlpha((int) (((Number) shadowSpec.alpha.evaluate(expressionResolver)).doubleValue() * (baseColor >>> 24)));
        return new ShadowParams(offsetX, offsetY, blur, paint.getColor());
    }
}
