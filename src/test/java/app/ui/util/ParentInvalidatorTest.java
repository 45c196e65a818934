package app.ui.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.y0_2;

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
        y0_2 actionBar = new y0_2();
        actionBar.g = new View(parent.getContext());
        parent.addView(actionBar.g);
        int before = parent.invalidations;
        new ParentInvalidator(new DelegatingHandler(actionBar, 0), actionBar.g).onAnimationUpdate(null);
        assertEquals(before + 1, parent.invalidations);
    }
}
