/*
 * One class implements many single-method callback interfaces, and the kind chosen at construction
 * selects which branch apply, validate, isValid and get run; the other callbacks ignore kind.
 * apply serves database work: it reads transport contexts, turns cursors into counts, flags or one
 * joined byte array, and wraps lock or open timeouts in StoreTimeoutException. validate checks
 * that a Long is non-negative or a Double is positive, and isValid checks that a list is not
 * empty. onResponse and onError publish results to the shared LiveData in ResourceHolder. The
 * remaining methods create DRM or stream objects, or forward events.
 */
package app.ui.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.wellelin.medivi.app.MyApp;
import com.wellelin.medivi.remote.data.RbxPost;
import com.wellelin.medivi.remote.data.RbxPostList;
import com.yandex.mobile.ads.common.InitializationListener;
import com.monetization.ads.exo.drm.DrmSessionEventListener;
import com.monetization.ads.exo.drm.DrmSessionReference;
import com.monetization.ads.exo.drm.ExoMediaDrm;
import com.monetization.ads.exo.drm.FrameworkMediaDrm;
import com.monetization.ads.exo.util.Consumer;
import com.vungle.ads.internal.util.ObjectInputStreamProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import util.Preconditions;
import codec.PriorityMapping;
import collection.CompactMap;
import data.Resource;
import data.ResourceHolder;
import data.Status;
import defaults.DefaultInstance;
import eventstore.EventStore;
import eventstore.StoreFunction;
import expression.Expression;
import favorites.Favorites;
import inject.InjectionProvider;
import lists.EmptyItems;
import net.ErrorListener;
import net.ResponseListener;
import parser.ListValidator;
import parser.ValueValidator;
import transport.runtime.TransportContext;
import schema.BoundsSpec;
import schema.CountSpec;
import schema.DelaySpec;
import schema.ItemListSpec;
import schema.ItemsSpec;
import schema.ListSpec;
import schema.OffsetSpec;
import schema.RatioSpec;
import schema.ScaleSpec;
import schema.SizeSpec;
import schema.TimingSpec;
import schema.ValueSpec;
import storage.StoreTimeoutException;
import tasks.Callback;
import transport.Encoding;
import work.Action;

public final class SwitchCallback implements Action, Callback, StoreFunction, Consumer, DrmSessionReference,
        ExoMediaDrm.Provider, PurchasesUpdatedListener, InitializationListener, ResponseListener, ErrorListener,
        ObjectInputStreamProvider, ValueValidator, ListValidator, InjectionProvider {
    // Selects which behaviour each callback method performs
    public final int kind;

    public SwitchCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        return FrameworkMediaDrm.newInstance(uuid);
    }

    @Override
    public final void accept(Object listener) {
        ((DrmSessionEventListener) listener).onDrmEvent();
    }

    @Override
    public final Object apply(Object input) {
        // Case 15 returns this null when the cursor has no row, whereas case 12 returns 0L in the
        // same situation.
        Long missing = null;
        switch(this.kind) {
            case 10: {
                SQLiteDatabase database = (SQLiteDatabase) input;
                Encoding encoding = EventStore.ENCODING;
                // The join keeps only contexts that have at least one event, and DISTINCT returns
                // each such context once. The cursor is mapped by a new SwitchCallback(14) into a
                // list of TransportContext.
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new SwitchCallback(14));
            }
            case 11: {
                Throwable error = (Throwable) input;
                Encoding encoding = EventStore.ENCODING;
                // Wraps the cause so the caller gets a store-specific exception with the original
                // failure attached.
                throw new StoreTimeoutException("Timed out while trying to open db.", error);
            }
            case 12: {
                Cursor cursor = (Cursor) input;
                Encoding encoding = EventStore.ENCODING;
                // Returns the first column of the first row, or 0L when there is no row.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            case 13: {
                Throwable error = (Throwable) input;
                Encoding encoding = EventStore.ENCODING;
                throw new StoreTimeoutException("Timed out while trying to acquire the lock.", error);
            }
            case 14: {
                Cursor cursor = (Cursor) input;
                Encoding encoding = EventStore.ENCODING;
                ArrayList list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    // Column indexes follow the SELECT order: 1 is backend_name, 2 is priority and
                    // 3 is extras. Column 0, the _id, is not read.
                    builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // Extras are stored as Base64 text, and a null column stays null.
                    builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                    list.add(builder.build());
                }
                return list;
            }
            case 15: {
                Cursor cursor = (Cursor) input;
                Encoding encoding = EventStore.ENCODING;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : missing;
            }
            case 16: {
                Cursor cursor = (Cursor) input;
                Encoding encoding = EventStore.ENCODING;
                // True when the query returned any rows. The cursor is not moved.
                return cursor.getCount() > 0;
            }
            case 17:
                // Advances the cursor and reports whether a row was there.
                return ((Cursor) input).moveToNext();
            default: {
                Cursor cursor = (Cursor) input;
                Encoding encoding = EventStore.ENCODING;
                // Two passes: the first collects each column-0 blob and sums their lengths, and
                // the second allocates the result once and copies the blobs in row order. Blobs of
                // 3 and 2 bytes give a 5-byte array, with the first blob at 0..2 and the second at
                // 3..4. An empty cursor gives a zero-length array.
                ArrayList list = new ArrayList<>();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    list.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int i = 0; i < list.size(); i++) {
                    byte[] chunk = (byte[]) list.get(i);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
        }
    }

    @Override
    public final boolean validate(Object value) {
        // The static field reads make sure the owning classes are initialized
        switch(this.kind) {
            case 0:
                return ((Long) value).longValue() >= 0L;
            case 1: {
                long number = (Long) value;
                ValueSpec spec = BoundsSpec.DEFAULT;
                return number >= 0L;
            }
            case 2: {
                long number = (Long) value;
                ValueSpec spec = BoundsSpec.DEFAULT;
                return number >= 0L;
            }
            case 3: {
                long number = (Long) value;
                ValueSpec spec = SizeSpec.DEFAULT;
                return number >= 0L;
            }
            case 4: {
                long number = (Long) value;
                ValueSpec spec = SizeSpec.DEFAULT;
                return number >= 0L;
            }
            case 5: {
                long number = (Long) value;
                ValueSpec spec = SizeSpec.DEFAULT;
                return number >= 0L;
            }
            case 6: {
                long number = (Long) value;
                ValueSpec spec = SizeSpec.DEFAULT;
                return number >= 0L;
            }
            case 10: {
                double number = (Double) value;
                ValueSpec spec = RatioSpec.DEFAULT;
                return number > 0.0;
            }
            case 11: {
                double number = (Double) value;
                ValueSpec spec = ScaleSpec.DEFAULT;
                return number > 0.0;
            }
            case 12: {
                double number = (Double) value;
                ValueSpec spec = ScaleSpec.DEFAULT;
                return number > 0.0;
            }
            case 13:
                return ((Long) value).longValue() >= 0L;
            case 14:
                return ((Long) value).longValue() >= 0L;
            case 15:
                return ((Long) value).longValue() >= 0L;
            case 16: {
                long number = (Long) value;
                ValueSpec spec = TimingSpec.DEFAULT;
                return number >= 0L;
            }
            case 17: {
                long number = (Long) value;
                ListSpec spec = DelaySpec.DEFAULT;
                return number >= 0L;
            }
            case 18: {
                long number = (Long) value;
                ListSpec spec = DelaySpec.DEFAULT;
                return number >= 0L;
            }
            case 19: {
                long number = (Long) value;
                Expression expression = OffsetSpec.DEFAULT;
                return number >= 0L;
            }
            case 20: {
                long number = (Long) value;
                Expression expression = OffsetSpec.DEFAULT;
                return number >= 0L;
            }
            case 21: {
                long number = (Long) value;
                Expression expression = CountSpec.DEFAULT;
                return number >= 0L;
            }
            case 22: {
                long number = (Long) value;
                Expression expression = CountSpec.DEFAULT;
                return number >= 0L;
            }
            case 23: {
                long number = (Long) value;
                Expression expression = CountSpec.DEFAULT;
                return number >= 0L;
            }
            default: {
                long number = (Long) value;
                Expression expression = CountSpec.DEFAULT;
                return number >= 0L;
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        RbxPostList posts = (RbxPostList) response;
        androidx.lifecycle.MutableLiveData holder = ResourceHolder.liveData;
        Collection<RbxPost> data = (Collection) posts.getData();
        androidx.lifecycle.MutableLiveData target = ResourceHolder.liveData;
        if (data != null && !data.isEmpty()) {
            for (RbxPost post : posts.getData()) {
                float rating;
                // With no votes at all, the rating is the midpoint 2.5. With only down votes, it
                // is 0.
                if (post.getTotal_down_votes() == 0 && post.getTotal_up_votes() == 0) {
                    rating = 2.5F;
                } else if (post.getTotal_up_votes() == 0) {
                    rating = 0.0F;
                } else {
                    int upVotes = post.getTotal_up_votes();
                    int totalVotes = post.getTotal_down_votes() + upVotes;
                    // Float arithmetic avoids integer division. For 3 up and 1 down: 5 - 1 * 5 / 4
                    // = 3.75.
                    rating = 5.0F - post.getTotal_down_votes() * 5.0F / totalVotes;
                }
                post.setRating(rating);
                post.setFavorite(Favorites.ids.contains(post.getId()));
            }
            target.setValue(new Resource(Status.SUCCESS, posts.getData()));
        } else {
            target.setValue(new Resource(Status.ERROR, EmptyItems.INSTANCE));
        }
    }

    @Override
    public final Object get() {
        // Kind 0 returns the shared instance. Any other kind builds a new CompactMap(13) on every
        // call.
        switch(this.kind) {
            case 0:
                return DefaultInstance.INSTANCE;
            default:
                return new CompactMap(13);
        }
    }

    @Override
    public final boolean isValid(List items) {
        switch(this.kind) {
            case 7:
                Preconditions.checkNotNull(items, "it");
                return items.size() >= 1;
            case 8:
                Preconditions.checkNotNull(items, "it");
                return items.size() >= 1;
            case 9:
                Preconditions.checkNotNull(items, "it");
                return items.size() >= 1;
            case 25:
                Preconditions.checkNotNull(items, "it");
                return items.size() >= 1;
            case 26:
                Preconditions.checkNotNull(items, "it");
                return items.size() >= 1;
            case 27:
                Preconditions.checkNotNull(items, "it");
                return items.size() >= 1;
            case 28: {
                ListSpec spec = ItemsSpec.DEFAULT;
                Preconditions.checkNotNull(items, "it");
                return items.size() >= 1;
            }
            default: {
                ListSpec spec = ItemListSpec.DEFAULT;
                Preconditions.checkNotNull(items, "it");
                return items.size() >= 1;
            }
        }
    }

    @Override
    public final void onInitializationCompleted() {
        MyApp app = MyApp.INSTANCE;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        // Passes both arguments unchanged to a static hook.
        com.my.tracker.obfuscated.BillingHook.onPurchasesUpdated(billingResult, list);
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        // The ObjectInputStream constructor reads the stream header immediately, so a short or
        // malformed stream fails here with IOException.
        return new ObjectInputStream(inputStream);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onError() {
        androidx.lifecycle.MutableLiveData holder = ResourceHolder.liveData;
        Resource resource = new Resource(Status.ERROR, EmptyItems.INSTANCE);
        ResourceHolder.liveData.setValue(resource);
    }
}
