/*
 * Text view that applies a text appearance and then reads a line height from the same appearance
 * style and applies it. The theme can turn this off through textAppearanceLineHeightEnabled, which
 * is on by default.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;

import po.abia.libs.master.skins.R;


/**
 * Custom TextView that properly handles line height attributes
 */
public final class LineHeightTextView extends AppCompatTextView {
	
	public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override public final void setTextAppearance(Context context, int resId) {
		super.setTextAppearance(context, resId);
		
		if(!MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) return;
		
		// Parse line height attribute values from source style
		final TypedArray a = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
		// Indices 1 and 2 of MaterialTextAppearance are tried in that order; the first that yields
		// a non-negative size is used.
		int lineHeight = resolveDimensionPixelSize(getContext(), a, 1, 2);
		a.recycle();
		
		// -1 means neither index held a usable dimension, so the current line height is kept.
		if(lineHeight >= 0) setLineHeight(lineHeight);
	}
	
	/**
	 * Returns the pixel size of the first index in attrs that resolves to a non-negative
	 * dimension, or -1 if none does or attrs is empty. An entry that refers to a theme attribute
	 * is resolved through the context's theme first.
	 */
	public static int resolveDimensionPixelSize(Context context, TypedArray a, int... attrs) {
		int value = -1;
		for(int id : attrs) {
			// A later index is read only while the value is still negative.
			if(value >= 0) break;
			
			TypedValue attributeValue = new TypedValue();
			if(a.getValue(id, attributeValue) && attributeValue.type == TypedValue.TYPE_ATTRIBUTE) {
				TypedArray values = context.getTheme().obtainStyledAttributes(
					new int[]{ attributeValue.data }
				);
				value = values.getDimensionPixelSize(0, -1);
				values.recycle();
			} else {
				value = a.getDimensionPixelSize(id, -1);
			}
		}
		return value;
	}
}
