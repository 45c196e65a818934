/*
 * Checks a counter of holders of a view. The view is invalidated when the count goes from zero to
 * one and again from one to zero, and on no other change. A release at zero leaves both the count
 * and the view alone.
 */
package view.refcount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The holder counter: the view is invalidated when the first holder comes and the last goes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewRefCounterTest {

    /**
     * This view counts invalidate calls instead of redrawing, so the test can see each one.
     */
    static final class CountingView extends View {
        int invalidations;

        CountingView(Context context) {
            super(context);
        }

        @Override
        public void invalidate() {
            invalidations++;
        }
    }

    @Test
    public void invalidatesOnFirstAcquireAndLastRelease() {
        CountingView view = new CountingView(RuntimeEnvironment.getApplication());
        ViewRefCounter counter = new ViewRefCounter();
        counter.acquire(view);
        counter.acquire(view);
        // Only the first of the two acquires invalidates.
        assertEquals(1, view.invalidations);
        assertTrue(counter.isHeld());
        counter.release(view);
        assertEquals(1, view.invalidations);
        // The second release brings the count to zero, the other step that invalidates.
        counter.release(view);
        assertEquals(2, view.invalidations);
        assertFalse(counter.isHeld());
        // A release with no holder is ignored.
        counter.release(view);
        assertEquals(2, view.invalidations);
        // The count never drops below zero.
        assertEquals(0, counter.count);
    }
}
