/*
 * Checks that a ParentInvalidator built around the action bar's container view asks that view's
 * parent to redraw on each animation frame. A FrameLayout subclass counts its invalidate calls,
 * and the test compares the count before and after one onAnimationUpdate.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarContainerHolder;

import app.core.DelegatingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParentInvalidatorTest {

    /** Counts its redraw requests. */
    static final class CountingLayout extends FrameLayout {
        int invalidations;

        CountingLayout(Context context) {
            super(context);
        }

        @Override
        public void invalidate() {
            invalidations++;
            super.invalidate();
        }
    }

    @Test
    public void eachAnimationFrameRedrawsTheBarContainersParent() {
        CountingLayout parent = new CountingLayout(RuntimeEnvironment.getApplication());
        ActionBarContainerHolder actionBar = new ActionBarContainerHolder();
        actionBar.containerView = new View(parent.getContext());
        parent.addView(actionBar.containerView);
        // The count is taken after addView, because adding a child may itself invalidate the
        // parent. The assertion then counts only the frame's own request.
        int before = parent.invalidations;
        new ParentInvalidator(new DelegatingHandler(actionBar, 0), actionBar.containerView).onAnimationUpdate(null);
        assertEquals(before + 1, parent.invalidations);
    }
}
