/*
 * Exercises SwitchCallback, whose constructor argument picks its job: handling the post list
 * response, mapping event-store cursor rows, or validating values. Response handling is observed
 * through the static ResourceHolder.liveData and Favorites.ids, so tests set or clear that shared
 * state themselves.
 */
package app.ui.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.util.Base64;

import com.wellelin.medivi.remote.data.RbxPost;
import com.wellelin.medivi.remote.data.RbxPostList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import codec.PriorityMapping;
import data.Resource;
import data.ResourceHolder;
import data.Status;
import favorites.Favorites;
import transport.runtime.TransportContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwitchCallbackTest {

    /**
     * Builds a post whose id fills its first two fields and its title, with the given up and down
     * vote counts; every other field is null, empty or zero.
     */
    private static RbxPost post(long id, int up, int down) {
        return new RbxPost(id, id, null, null, "post " + id, null, null, null, null, up, down, new ArrayList<>(), 0f, false);
    }

    @Test
    public void postListResponseRatesPostsMarksFavouritesAndPostsSuccess() {
        RbxPost liked = post(1, 3, 1);
        RbxPost unvoted = post(2, 0, 0);
        RbxPost disliked = post(3, 0, 4);
        // Favorites.ids is static, so it is cleared before and after the test. Only post 2 is
        // marked as a favourite.
        Favorites.ids.clear();
        Favorites.ids.add(2L);
        new SwitchCallback(0).onResponse(new RbxPostList(Arrays.asList(liked, unvoted, disliked)));

        Resource resource = ResourceHolder.liveData.getValue();
        assertEquals(Status.SUCCESS, resource.status);
        assertEquals(3, resource.data.size());
        // The expected ratings match five times the share of up votes: 3 of 4 gives 3.75 and 0 of
        // 4 gives 0. A post with no votes gets the midpoint, 2.5.
        assertEquals(3.75f, liked.getRating(), 0f);
        assertEquals(2.5f, unvoted.getRating(), 0f);
        assertEquals(0f, disliked.getRating(), 0f);
        assertFalse(liked.getFavorite());
        assertTrue(unvoted.getFavorite());
        Favorites.ids.clear();
    }

    @Test
    public void emptyListAndRequestErrorPostError() {
        new SwitchCallback(0).onResponse(new RbxPostList(Collections.emptyList()));
        assertEquals(Status.ERROR, ResourceHolder.liveData.getValue().status);
        // Resets the value so that the next ERROR can only come from onError, not from the empty
        // list before it.
        ResourceHolder.liveData.setValue(null);
        new SwitchCallback(0).onError();
        assertEquals(Status.ERROR, ResourceHolder.liveData.getValue().status);
        assertTrue(ResourceHolder.liveData.getValue().data.isEmpty());
    }

    @Test
    public void eventStoreRowsBecomeTransportContextsAndPayloads() {
        MatrixCursor contexts = new MatrixCursor(new String[] {"_id", "backend_name", "priority", "extras"});
        contexts.addRow(new Object[] {1, "cct", 2, Base64.encodeToString(new byte[] {1, 2}, Base64.DEFAULT)});
        contexts.addRow(new Object[] {2, "log", 0, null});
        // With 14, each row becomes a TransportContext. Priority 2 maps to
        // PriorityMapping.HIGHEST, the Base64 extras column is decoded to bytes, and a null extras
        // column stays null.
        List<TransportContext> records = (List<TransportContext>) new SwitchCallback(14).apply(contexts);
        assertEquals("cct", records.get(0).backendName);
        assertEquals(PriorityMapping.HIGHEST, records.get(0).priority);
        assertArrayEquals(new byte[] {1, 2}, records.get(0).extras);
        assertNull(records.get(1).extras);

        MatrixCursor blobs = new MatrixCursor(new String[] {"bytes"});
        blobs.addRow(new Object[] {new byte[] {1, 2, 3}});
        blobs.addRow(new Object[] {new byte[] {4, 5}});
        // With 99, the bytes column of every row is joined in row order: 3 bytes, then 2, give 5.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, (byte[]) new SwitchCallback(99).apply(blobs));

        MatrixCursor empty = new MatrixCursor(new String[] {"n"});
        // On a cursor with no rows, 12 answers 0L while 15 answers null.
        assertEquals(0L, new SwitchCallback(12).apply(empty));
        assertNull(new SwitchCallback(15).apply(empty));
    }

    @Test
    public void validatorsRejectNegativeZeroRatiosAndEmptyLists() {
        assertFalse(new SwitchCallback(0).validate(-1L));
        assertTrue(new SwitchCallback(0).validate(0L));
        // Zero passes as a count under 0 but fails as a ratio under 10. Under 7, only non-empty
        // lists pass.
        assertFalse(new SwitchCallback(10).validate(0.0));
        assertFalse(new SwitchCallback(7).isValid(Collections.emptyList()));
        assertTrue(new SwitchCallback(7).isValid(Collections.singletonList("item")));
    }
}
