package app.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.app.k0_2;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.json.parse.EdgeInsets;
import app.json.parse.HorizontalAlignment;
import app.json.parse.SeparatorModel;
import app.json.parse.VerticalAlignment;
import app.variables.StringVariable;
import app.variables.VariableStore;
import expression.Expression;
import expression.ExpressionResolver;
import expression.ValueExpression;
import kotlin.jvm.internal.Ref;
import loading.BitmapResult;
import model.DivImage;
import po.abia.libs.master.skins.R;
import widgets.GifImageWidget;
import widgets.ImageWidget;
import widgets.LinearContainerLayout;

/** The value observers: two-way variable binding, divider margins and flags, gif alignment, image preview. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class ValueLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ExpressionResolver resolver = new ExpressionResolver() { };

    private static Expression constant(Object value) {
        return new ValueExpression(value);
    }

    @Test
    public void twoWayBindingUpdatesTheVariableOnChangeOnly() {
        VariableStore store = new VariableStore();
        k0_2 toText = new k0_2(null, null) {
            @Override public String h(Object value) { return "v" + value; }
        };
        Ref.ObjectRef<Object> cached = new Ref.ObjectRef<>();
        ValueLambda binding = new ValueLambda(new Ref.ObjectRef<>(), cached, store, "text", toText, 1);
        // No variable yet: nothing is cached and nothing updated.
        binding.invoke(1);
        assertNull(cached.element);
        StringVariable text = new StringVariable("text", "");
        store.declareVariable(text);
        binding.invoke(2);
        assertEquals("v2", text.currentValue);
        assertSame(text, cached.element);
        text.setValue("edited");
        binding.invoke(2);
        assertEquals("edited", text.currentValue);
    }

    @Test
    public void dividerMarginsAndFlagsAreApplied() {
        LinearContainerLayout layout = new LinearContainerLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        EdgeInsets margins = new EdgeInsets(constant(1L), constant(2L), constant(3L), constant(4L), null, null);
        new ValueLambda(margins, null, new androidx.appcompat.widget.o3_2(), layout, resolver, 4).invoke(null);
        assertEquals(Arrays.asList(Math.round(density), Math.round(2 * density), Math.round(3 * density), Math.round(4 * density)),
                Arrays.asList(layout.dividerMarginLeft, layout.dividerMarginTop, layout.dividerMarginRight, layout.dividerMarginBottom));
        SeparatorModel separator = new SeparatorModel(null, constant(true), constant(false), constant(true));
        new ValueLambda(separator, null, layout, new androidx.appcompat.widget.o3_2(), resolver, 5).invoke(null);
        assertEquals(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_END, layout.getShowDividers());
    }

    @Test
    public void gifAlignmentCombinesBothExpressions() {
        GifImageWidget gif = new GifImageWidget(context);
        new ValueLambda(null, gif, resolver, constant(HorizontalAlignment.CENTER), constant(VerticalAlignment.TOP), 7).invoke(null);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, gif.gravity);
    }

    @Test
    public void previewBitmapIsShownUntilTheImageLoads() {
        ImageWidget image = new ImageWidget(context);
        DivImage divImage = new DivImage();
        divImage.tintMode = constant(model.BlendMode.SOURCE_IN);
        Bitmap preview = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        new ValueLambda(image, null, new app.core.BindingContext(new app.view.DivView(context), resolver), divImage, resolver, 8).invoke(new BitmapResult(preview));
        assertSame(preview, image.currentBitmapWithoutFilters);
        assertEquals(Boolean.FALSE, image.getTag(R.id.image_loaded_flag));
        image.setTag(R.id.image_loaded_flag, Boolean.TRUE);
        new ValueLambda(image, null, new app.core.BindingContext(new app.view.DivView(context), resolver), divImage, resolver, 8).invoke(new BitmapResult(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertSame(preview, image.currentBitmapWithoutFilters);
    }
}
