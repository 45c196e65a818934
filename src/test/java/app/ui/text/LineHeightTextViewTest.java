/*
 * Checks how LineHeightTextView applies line height from a text appearance. A line height given
 * directly, or as a theme attribute, yields 200, while under a theme whose flag is off the line
 * height stays as it was. Each view is built in a ContextThemeWrapper, so the theme under test
 * resolves the style's attributes.
 */
package app.ui.text;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import po.abia.libs.master.skins.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LineHeightTextViewTest {

    private static LineHeightTextView view(int theme) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
        // No attribute set and default style 0, so only the theme shapes the view's initial state.
        return new LineHeightTextView(context, null, 0);
    }

    @Test
    public void textAppearanceAppliesItsLineHeight() {
        LineHeightTextView view = view(R.style.TestThemeWithLineHeight);
        view.setTextAppearance(view.getContext(), R.style.TestStyleWithLineHeight);
        assertEquals(200, view.getLineHeight());
    }

    @Test
    public void lineHeightGivenAsThemeAttributeIsResolved() {
        LineHeightTextView view = view(R.style.TestThemeWithLineHeight);
        view.setTextAppearance(view.getContext(), R.style.TestStyleWithThemeLineHeightAttribute);
        assertEquals(200, view.getLineHeight());
    }

    @Test
    public void themeFlagOffKeepsTheLineHeight() {
        LineHeightTextView view = view(R.style.TestThemeWithLineHeightDisabled);
        // Captured before the appearance is applied, so the test compares against the theme's own
        // value.
        int before = view.getLineHeight();
        view.setTextAppearance(view.getContext(), R.style.TestStyleWithLineHeight);
        assertEquals(before, view.getLineHeight());
    }
}
