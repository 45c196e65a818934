/*
 * A single class that plays one of many roles, chosen by the constructor called, and keeps its
 * collaborators in four untyped fields whose meaning depends on `kind`. The roles shown include
 * binding images and typefaces from expression-evaluated data, running queued async tasks one at a
 * time on a single-thread pool, wrapping database deletes and inserts in transactions, ordering a
 * dependency graph, and adapting compat action modes and menus to a platform
 * `ActionMode.Callback`. Each method casts the shared fields to the type its role expects, so
 * calling it on an instance built by another constructor fails with a `ClassCastException`.
 * `getInstance` lazily creates one process-wide tracker instance.
 */
package app.binding;

import actionmode.ActionModeCallback;
import actionmode.ActionModeWrapper;
import actionmode.CompatActionMode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Interpolator;

import binders.BaseBinder;
import binders.ImageCallback;
import binders.ImageDownloadCallback;

import callbacks.KindAction;

import kotlinx.coroutines.channels.ChannelKt;

import util.Preconditions;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import datastore.ActionLambda;
import datastore.CompletionLambda;
import datastore.MessageIgnoringLambda;
import datastore.ReadStateSuspendLambda;

import db.Database;
import db.InsertionAdapter;
import db.SharedStatement;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import app.core.BindingContext;
import app.view.DivView;
import div.PlaceholderLoader;
import div.TypefaceResolver;

import executor.TaskExecutor;

import expression.Expression;
import expression.ExpressionResolver;

import fetch.FetchTask;

import fontmeta.MetadataList;

import functions.FunctionProvider;

import images.ImageLoader;
import images.LoadReference;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.bindings.ValueLambda;

import layout.LayoutPart;


import menu.CompatMenu;
import menu.MenuItemWrapper;
import menu.MenuWrapper;

import app.tasks.EmojiInfo;
import app.tasks.EmojiNode;

import app.json.parse.InterpolatorType;
import model.AppearanceAnimation;
import model.BlendMode;
import model.DivImage;
import app.json.parse.TextDiv;
import model.FontWeight;

import po.abia.libs.master.skins.R;

import records.RecordInsertionAdapter;
import records.RecordStatement;
import records.StoredRecord;

import errors.ErrorCollector;
import errors.ErrorCollectorRegistry;

import androidx.core.util.Pools;
import androidx.constraintlayout.solver.SolverVariable;

import sqlite.Statement;

import support.CompatMenuItem;

import svg.SvgTask;

import app.ui.util.SwitchCallback;

import app.core.Log2;
import util.Owner;

import app.variables.VariableProvider;
import app.variables.VariableProvider;

import widgets.ImageWidget;
import widgets.TextWidget;

import warnings.WarningSender;

public final class MultiBinder implements ActionModeCallback {
    // Selects which of the combined roles this instance serves; the shared fields change meaning with it
    public final int kind;
    /**
     * Role-dependent slots. For example, with kind 1 `primary` is the platform callback,
     * `secondary` the context, `tertiary` the wrapper cache and `extra` the menu map. With kinds
     * 10 and 11, `extra` is the task currently running.
     */
    public Object primary;
    public final Object secondary;
    public Object tertiary;
    public Object extra;

    /**
     * Written only by `getInstance`, which guards it with the class lock.
     */
    public static MultiBinder instance;

    /**
     * Builds the empty containers for the container-only roles. Kind 13 sets only `secondary` and
     * `tertiary`, so `primary` and `extra` stay null.
     */
    public MultiBinder(int kind) {
        this.kind = kind;

        int i = 0;
        switch (kind) {
            case 3:
                // Kind 3: `secondary` maps each vertex to its list of dependencies, which `visit`
                // reads.
                primary = new Pools.SimplePool(10);
                secondary = new SimpleArrayMap();
                tertiary = new ArrayList();
                extra = new HashSet();
                break;
            case 6:
                primary = new ArrayMap();
                secondary = new SparseArray();
                tertiary = new LongSparseArray();
                extra = new ArrayMap();
                break;
            case 9:
                primary = null;
                secondary = new ArrayList();
                tertiary = null;
                extra = "";
                break;
            case 10: {
                tertiary = new ArrayDeque();
                extra = null;
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                primary = queue;
                // One core and one maximum thread, fed by the queue stored in `primary`, so tasks
                // handed over by `drainQueue` run one after another in submission order.
                secondary = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
                break;
            }
            case 11: {
                tertiary = new ArrayDeque();
                extra = null;
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                primary = queue;
                secondary = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
                break;
            }
            case 13:
                secondary = null;
                tertiary = new SwitchCallback(0);
                break;
            default:
                // The default role gets three pools of up to 256 objects each, plus a fixed array
                // of 32 `SolverVariable` slots.
                primary = new Pools.SimplePool(256);
                secondary = new Pools.SimplePool(256);
                tertiary = new Pools.SimplePool(256);
                extra = new SolverVariable[32];
                break;
        }
    }

    /**
     * Kind 1, the action-mode adapter. `tertiary` caches one wrapper per compat action mode, and
     * `extra` maps each compat menu to its wrapper.
     */
    public MultiBinder(Context context, ActionMode.Callback callback) {
        super();
        kind = 1;
        secondary = context;
        primary = callback;
        tertiary = new ArrayList<>();
        extra = new SimpleArrayMap();
    }

    public MultiBinder(Context context, TaskExecutor config) {
        super();
        kind = 0;
        // The four trackers receive the application context, not the context passed in.
        context = context.getApplicationContext();
        primary = new PrimaryTracker(context, config);
        secondary = new SecondaryTracker(context, config);
        tertiary = new TertiaryTracker(context, config);
        extra = new ExtraTracker(context, config);
    }

    /**
     * Kind 5 indexes emoji metadata. `secondary` reserves two chars per entry, and `tertiary` is a
     * lookup tree filled with every entry's codepoint sequence.
     */
    public MultiBinder(Typeface typeface, MetadataList metadata) {
        super();
        kind = 5;
        extra = typeface;
        primary = metadata;
        tertiary = new EmojiNode(1024);
        secondary = new char[((MetadataList) primary).getListLength() * 2];
        int count = ((MetadataList) primary).getListLength();
        for (int i = 0; i < count; ++i) {
            EmojiInfo entry = new EmojiInfo(this, i);
            // Entry i writes at offset i*2. With 3 entries the array holds 6 chars, and entry 1
            // fills index 2, plus index 3 when its codepoint needs a surrogate pair.
            Character.toChars(entry.getCodepoint(), (char[]) secondary, i * 2);
            // Rejects an empty codepoint sequence before `put`, whose last index would otherwise
            // be -1.
            Log2.check(entry.getCodepointsLength() > 0, "invalid metadata codepoint length");
            ((EmojiNode) tertiary).put(entry, 0, entry.getCodepointsLength() - 1);
        }
    }

    public MultiBinder(LayoutPart first, LayoutPart second, LayoutPart lists, LayoutPart columns) {
        super();
        kind = 8;
        primary = first;
        secondary = second;
        tertiary = lists;
        extra = columns;
    }

    public MultiBinder(Owner owner) {
        super();
        kind = 12;
        secondary = new AtomicBoolean();
        tertiary = new KindAction(this, 24);
        primary = owner;
    }

    /**
     * Kind 4 keeps the scope, the store, an unlimited channel (capacity `Integer.MAX_VALUE`) and a
     * counter starting at zero.
     */
    public MultiBinder(CoroutineScope scope, ActionLambda action, ReadStateSuspendLambda store) {
        super();
        MessageIgnoringLambda ignoreMessage = MessageIgnoringLambda.INSTANCE;
        kind = 4;
        primary = scope;
        secondary = store;
        tertiary = ChannelKt.Channel(Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        extra = new AtomicInteger(0);
        Job job = (Job) scope.getCoroutineContext().get(Job.Key);
        // A scope without a Job gets no completion handler. With `invokeImmediately` true, the
        // handler still runs if the job has already completed.
        if (job != null) {
            ((JobSupport) job).invokeOnCompletion(false, true, new CompletionLambda(0, action, this, ignoreMessage));
        }
    }

    /**
     * Kind 7: `secondary` inserts records, `tertiary` is the statement for `deleteByKey` and
     * `extra` the statement for `deleteAll`.
     */
    public MultiBinder(Database roomDatabase) {
        super();
        kind = 7;
        primary = roomDatabase;
        secondary = new RecordInsertionAdapter(this, roomDatabase, 4);
        tertiary = new RecordStatement(this, roomDatabase, 0);
        extra = new RecordStatement(this, roomDatabase, 1);
    }

    /**
     * Kind 14, the image binder. `bindImage` and `applyPlaceholder` read the loader from
     * `secondary` and the placeholder loader from `tertiary`.
     */
    public MultiBinder(BaseBinder baseBinder, ImageLoader imageLoader, PlaceholderLoader errorDraw, ErrorCollectorRegistry reporters) {
        super();
        kind = 14;
        primary = baseBinder;
        secondary = imageLoader;
        tertiary = errorDraw;
        extra = reporters;
    }

    /**
     * Kind 15, the text binder: `bindTypeface` reads the resolver from `secondary`.
     */
    public MultiBinder(BaseBinder baseBinder, TypefaceResolver divViewCreator, VariableProvider customHeaders, ErrorCollectorRegistry reporters) {
        super();
        kind = 15;
        primary = baseBinder;
        secondary = divViewCreator;
        tertiary = customHeaders;
        extra = reporters;
    }

    public MultiBinder(VariableProvider variableProvider, storedvalue.StoredValueProvider storedValueProvider, FunctionProvider functionProvider, WarningSender warningSender) {
        super();
        kind = 16;
        primary = variableProvider;
        secondary = storedValueProvider;
        tertiary = functionProvider;
        extra = warningSender;
    }

    /**
     * Cancels any running animation first, so an earlier fade cannot overwrite the alpha set here.
     * Without an appearance animation, or when n is 3, the target alpha is applied at once.
     * Otherwise the view jumps to the animation's start alpha and animates to the target. For
     * example, with target 1.0, start 0.0, duration 300 and delay 100, the view is hidden and then
     * fades in over 300 ms after 100 ms.
     */
    public static final void animateAlpha(MultiBinder multiBinder, ImageWidget imageView, DivImage taskCollection, ExpressionResolver callback, int n) {
        multiBinder.getClass();
        imageView.animate().cancel();
        float v = (float) ((Number) taskCollection.alpha.evaluate(callback)).doubleValue();
        AppearanceAnimation autoCloseable = taskCollection.appearanceAnimation;
        if (autoCloseable == null || n == 3) {
            imageView.setAlpha(v);
            return;
        }
        long v2 = ((Number) autoCloseable.duration.evaluate(callback)).longValue();
        Interpolator interpolator = com.bumptech.glide.Interpolators.toInterpolator((InterpolatorType) autoCloseable.interpolator.evaluate(callback));
        imageView.setAlpha((float) ((Number) autoCloseable.alpha.evaluate(callback)).doubleValue());
        long v3 = ((Number) autoCloseable.startDelay.evaluate(callback)).longValue();
        imageView.animate().alpha(v).setDuration(v2).setInterpolator(interpolator).setStartDelay(v3);
    }

    /**
     * Moves the next pending task into `extra` and starts it on the single-thread executor. An
     * empty deque leaves `extra` null, which the enqueue methods read as idle. Kind 10 treats the
     * queued items as `SvgTask`, and every other kind as `FetchTask`.
     */
    public final void drainQueue() {
        switch (kind) {
            case 10:
                extra = (SvgTask) ((ArrayDeque) tertiary).poll();
                AsyncTask asyncTask = (AsyncTask) extra;
                if (asyncTask == null) {
                    return;
                }
                asyncTask.executeOnExecutor((ThreadPoolExecutor) secondary);
                return;
            default:
                extra = (FetchTask) ((ArrayDeque) tertiary).poll();
                AsyncTask task = (AsyncTask) extra;
                if (task == null) {
                    return;
                }
                task.executeOnExecutor((ThreadPoolExecutor) secondary);
                return;
        }
    }

    /**
     * Filters always start from the bitmap without filters, so applying them again does not stack
     * effects. With no bitmap, the image is cleared instead.
     */
    public static void applyFilters(ImageWidget imageView, BindingContext ctx, List filters) {
        Bitmap bitmap = imageView.getCurrentBitmapWithoutFilters$div_release();
        if (bitmap == null) {
            imageView.setImageBitmap(null);
        } else {
            Log2.applyBitmapFilters(imageView, ctx, bitmap, filters, new ImageCallback(imageView, 0));
        }
    }

    // The tint is applied only once an image or its preview is shown
    public static void applyTint(ImageWidget imageView, Integer tintColor, BlendMode blendMode) {
        // Evaluates as (not loaded and flag not FALSE) or no tint. For example, after `bindImage`
        // resets the flag to null and before the load finishes, the filter is cleared. Once the
        // image has loaded, or the flag is FALSE, a non-null tint is applied with the mode mapped
        // from `blendMode`.
        if (!imageView.isImageLoaded() && !Preconditions.areEqual(imageView.getTag(R.id.image_loaded_flag), Boolean.FALSE) || tintColor == null) {
            imageView.setColorFilter(null);
        } else {
            imageView.setColorFilter(tintColor.intValue(), Log2.toPorterDuffMode(blendMode));
        }
    }

    /**
     * Only the first call's arguments are used; later calls return the same object and ignore
     * theirs.
     */
    public static synchronized MultiBinder getInstance(Context context, TaskExecutor config) {
        if (instance == null) {
            instance = new MultiBinder(context, config);
        }
        return instance;
    }

    public final void bindImage(ImageWidget imageView, BindingContext ctx, DivImage divImage, ErrorCollector path) {
        ExpressionResolver resolver = ctx.resolver;
        Uri nullableImageUrl = (Uri) divImage.imageUrl.evaluate(resolver);
        // Returns early for an unchanged URL, so rebinding the same data does not restart the load
        // or flash the placeholder.
        if (Preconditions.areEqual(nullableImageUrl, imageView.getImageUrl$div_release())) {
            return;
        }
        // Computed before the reset below, and only when nothing is loaded yet.
        boolean previewSync = !imageView.isImageLoaded() && (Boolean) divImage.highPriorityPreview.evaluate(resolver);

        imageView.setTag(R.id.image_loaded_flag, null);
        imageView.setColorFilter(null);
        LoadReference loadReference = imageView.getLoadReference$div_release();
        if (loadReference != null) {
            // Cancels the previous request so a late result for the old URL cannot replace the new
            // image.
            loadReference.cancel();
        }
        applyPlaceholder(imageView, ctx, divImage, previewSync, path);

        imageView.setImageUrl$div_release(nullableImageUrl);

        LoadReference loadImage = ((ImageLoader) secondary).loadImage(nullableImageUrl.toString(), new ImageDownloadCallback(
                imageView,
                this,
                ctx,
                divImage,
                resolver,
                nullableImageUrl,
                ctx.divView
        ));
        // Registered with the div view and stored on the widget, so the next `bindImage` can
        // cancel this load.
        ctx.divView.addLoadReference(loadImage, imageView);
        imageView.setLoadReference$div_release(loadImage);
    }

    /**
     * The preview string is optional and passed as null when absent. The placeholder color is
     * always evaluated and handed to the placeholder loader together with the two callbacks.
     */
    public final void applyPlaceholder(ImageWidget imageView, BindingContext ctx, DivImage divImage, boolean previewSync, ErrorCollector path) {
        ExpressionResolver resolver = ctx.resolver;
        PlaceholderLoader placeholderLoader = (PlaceholderLoader) tertiary;
        Expression preview = divImage.preview;
        String preview2 = preview != null ? (String) preview.evaluate(resolver) : null;
        placeholderLoader.load(imageView, path, preview2, ((Number) divImage.placeholderColor.evaluate(resolver)).intValue(), previewSync, new ImageCallback(imageView, 1), new ValueLambda(imageView, this, ctx, divImage, resolver, 8));
    }

    public final void bindTypeface(TextWidget textView, TextDiv divText, ExpressionResolver expressionResolver) {
        TypefaceResolver typefaceResolver = (TypefaceResolver) secondary;
        Expression resolver = divText.fontFamily;
        // A missing font family reaches the resolver as null; the weight is always evaluated.
        textView.setTypeface(typefaceResolver.resolve(resolver != null ? (String) resolver.evaluate(expressionResolver) : null, (FontWeight) divText.fontWeight.evaluate(expressionResolver)));
    }

    /**
     * Starts the task only when nothing is running. Starting from idle, enqueuing A runs A and
     * sets `extra` to A, while B enqueued next just waits in the deque.
     */
    public final void enqueueFetch(FetchTask fetchTask) {
        fetchTask.owner = this;
        ((ArrayDeque) tertiary).add(fetchTask);
        if (extra == null) {
            drainQueue();
        }
    }

    public final void enqueueTask(SvgTask svgTask) {
        // `owner` links the task back to this binder.
        svgTask.owner = this;
        ((ArrayDeque) tertiary).add(svgTask);
        if (extra == null) {
            drainQueue();
        }
    }

    /**
     * Binds the key as statement parameter 1, using `bindNull` for a null key. The update runs in
     * a transaction. The `finally` block ends the transaction and returns the shared statement
     * even if the update throws, and in that case `setTransactionSuccessful` is skipped.
     */
    public final void deleteByKey(String s) {
        ((Database) primary).assertNotMainThread();
        Statement acquire = ((SharedStatement) tertiary).acquire();
        if (s == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, s);
        }
        ((Database) primary).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            ((Database) primary).setTransactionSuccessful();
        }
        finally {
            ((Database) primary).endTransaction();
            ((SharedStatement) tertiary).release(acquire);
        }
    }

    /**
     * Same transaction and release pattern as `deleteByKey`, using the statement in `extra`, which
     * takes no arguments.
     */
    public final void deleteAll() {
        ((Database) primary).assertNotMainThread();
        Statement acquire = ((SharedStatement) extra).acquire();
        ((Database) primary).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            ((Database) primary).setTransactionSuccessful();
        }
        finally {
            ((Database) primary).endTransaction();
            ((SharedStatement) extra).release(acquire);
        }
    }

    // Depth-first visit that appends a vertex only after all of its dependencies
    public final void visit(Object vertex, ArrayList result, HashSet stack) {
        // `result` also acts as the visited set, and `stack` holds the vertices on the current
        // path. For A→B→C, the output order is C, B, A. If C also depended on A, the visit would
        // meet A on the stack and throw.
        if (result.contains(vertex)) {
            return;
        }
        if (stack.contains(vertex)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        stack.add(vertex);
        final ArrayList dependencies = (ArrayList) ((SimpleArrayMap) secondary).get(vertex);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; ++i) {
                this.visit(dependencies.get(i), result, stack);
            }
        }
        stack.remove(vertex);
        result.add(vertex);
    }

    /**
     * Finds an existing wrapper by identity of the compat mode, or creates one and caches it, so
     * every callback for one action mode receives the same wrapper object.
     */
    public final ActionModeWrapper getActionMode(CompatActionMode actionMode) {
        final int size = ((ArrayList) tertiary).size();
        for (int i = 0; i < size; ++i) {
            final ActionModeWrapper obj = (ActionModeWrapper) ((ArrayList) tertiary).get(i);
            if (obj != null && obj.wrappedMode == actionMode) {
                return obj;
            }
        }
        final ActionModeWrapper e = new ActionModeWrapper((Context) secondary, actionMode);
        ((ArrayList) tertiary).add(e);
        return e;
    }

    /**
     * Same caching idea as `getActionMode`, but keyed in the map in `extra` instead of scanning a
     * list.
     */
    public final Menu getMenu(CompatMenu actionMenu) {
        Menu e = (Menu) ((SimpleArrayMap) extra).get(actionMenu);
        if (e == null) {
            e = new MenuWrapper((Context) secondary, actionMenu);
            ((SimpleArrayMap) extra).put(actionMenu, e);
        }
        return e;
    }

    /**
     * Runs the insert inside a transaction. If the adapter throws, `endTransaction` still runs
     * without the success mark.
     */
    public final void insert(StoredRecord g) {
        ((Database) primary).assertNotMainThread();
        ((Database) primary).beginTransaction();
        try {
            ((InsertionAdapter) secondary).insert(g);
            ((Database) primary).setTransactionSuccessful();
        }
        finally {
            ((Database) primary).endTransaction();
        }
    }

    /**
     * The menu item gets a new wrapper on each click and is not cached, unlike modes and menus.
     */
    @Override
    public final boolean onActionItemClicked(CompatActionMode actionMode, MenuItem menuItem) {
        return ((ActionMode.Callback) primary).onActionItemClicked(this.getActionMode(actionMode), new MenuItemWrapper((Context) secondary, (CompatMenuItem) menuItem));
    }

    @Override
    public final void onDestroyActionMode(CompatActionMode actionMode) {
        ((ActionMode.Callback) primary).onDestroyActionMode(this.getActionMode(actionMode));
    }

    @Override
    public final boolean onCreateActionMode(CompatActionMode actionMode, CompatMenu menu) {
        // Create and prepare both pass the cached mode and menu wrappers, so the platform callback
        // sees the same objects across calls.
        return ((ActionMode.Callback) primary).onCreateActionMode(this.getActionMode(actionMode), this.getMenu(menu));
    }

    @Override
    public final boolean onPrepareActionMode(CompatActionMode actionMode, CompatMenu menu) {
        return ((ActionMode.Callback) primary).onPrepareActionMode(this.getActionMode(actionMode), this.getMenu(menu));
    }
}
