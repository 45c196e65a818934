/*
 * Static helpers for several areas: drawable tinting and layout direction (with a reflection
 * fallback below API 23), conversion of bundles and strings into typed results, transitions built
 * from parsed data, HTML script injection, and parsing of HTTP cache headers into cache entries.
 * Most methods stand alone. The icon-tint methods route through wrapDrawable before tinting,
 * parseCacheHeaders depends on parseHttpDate, and createTransition calls itself for set types. The
 * four static reflection fields cache Drawable method lookups between calls, and toDto is the one
 * instance method, branching on the runtime type of this.
 */
package com.bumptech.glide;

import android.app.UiModeManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.NumberUtil;
import android.support.v4.media.session.StringUtil;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedDispatcherOwner;
import kotlin.NoWhenBranchMatchedException;

import remote.ResultInput;

import adunit.BannerAdUnit;
import adunit.InterstitialAdUnit;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.math.MathUtils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyLog;

import expression.Expression;
import expression.ExpressionResolver;

import filter.Filter;

import functions.BooleanCallback;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import app.view.DivView;

import app.ui.util.BufferedStream;

import app.json.parse.FadeSlideData;
import app.json.parse.InterpolatorType;
import app.json.parse.SlideEdge;
import app.json.parse.TransitionData;
import app.json.parse.TransitionType;

import layout.ScaleTransition;
import layout.SlideTransition;

import ads.BannerSource;
import ads.InterstitialSource;

import core.DivViewFacade;
import util.Preconditions;

import app.bindings.FieldBinding;

import app.json.parse.Converters;

import html.HtmlPatterns;

import android.view.animation.OvershootInterpolator;

import storage.StoredValueException;

import storedvalue.BooleanValue;
import storedvalue.ColorValue;
import storedvalue.DoubleValue;
import storedvalue.LongValue;
import storedvalue.StoredValue;
import storedvalue.StringValue;
import storedvalue.UrlValue;

import po.abia.libs.master.skins.R;

public abstract class CompatUtils {
    /**
     * Reflective handle to Drawable.getLayoutDirection, filled by getLayoutDirectionCompat below
     * API 23. It is null when the lookup failed or when a later invocation threw.
     */
    public static Method getLayoutDirectionMethod;
    /**
     * Set to true after the first lookup attempt, whether it succeeded or not, so the reflective
     * lookup runs at most once.
     */
    public static boolean getLayoutDirectionMethodFetched;
    /**
     * Reflective handle to Drawable.setLayoutDirection(int) used by setLayoutDirectionCompat. It
     * is cleared after a failed invocation, so that call path then returns false.
     */
    public static Method setLayoutDirectionMethod;
    public static boolean setLayoutDirectionMethodFetched;
    public static UiModeManager uiModeManager;

    /**
     * Tints the icon of a text input. A stateful tint list is reduced to one color, chosen from
     * the layout's drawable states followed by the icon's own states. A non-stateful or null list
     * is applied as it is.
     */
    public static void applyIconTint(
            TextInputLayout textInputLayout,
            CheckableImageButton iconView,
            ColorStateList iconTintList,
            PorterDuff.Mode iconTintMode) {
        Drawable iconDrawable = iconView.getDrawable();
        if (iconDrawable != null) {
            // Below API 23 wrapDrawable may return a tint-capable wrapper. mutate keeps the tint
            // from reaching other drawables that share the same constant state.
            iconDrawable = wrapDrawable(iconDrawable).mutate();
            if (iconTintList != null && iconTintList.isStateful()) {
                int[] textInputState = textInputLayout.getDrawableState();
                int[] iconState = iconView.getDrawableState();
                // Layout states come first and icon states are appended. For example, 2 layout
                // states plus 1 icon state give a 3-element set.
                int[] stateSet = Arrays.copyOf(textInputState, textInputState.length + iconState.length);
                System.arraycopy(iconState, 0, stateSet, textInputState.length, iconState.length);
                // The single-color list fixes the color for the current combined state, so later
                // state changes do not alter it until updateIconTint recomputes it.
                tint.DrawableCompatBase.setTintList(iconDrawable, ColorStateList.valueOf(iconTintList.getColorForState(stateSet, iconTintList.getDefaultColor())));
            } else {
                tint.DrawableCompatBase.setTintList(iconDrawable, iconTintList);
            }
            if (iconTintMode != null) {
                tint.DrawableCompatBase.setTintMode(iconDrawable, iconTintMode);
            }
        }

        // The wrapper created above can be a different object from the one the view holds, so it
        // is installed only then. When the view had no drawable, both sides are null and nothing
        // is set.
        if (iconView.getDrawable() != iconDrawable) {
            iconView.setImageDrawable(iconDrawable);
        }
    }

    /**
     * Rebuilds ResultInput objects from bundles keyed by "resultKey", "label", "choices",
     * "allowFreeFormInput" and "extras". A null array gives null, and each element must be
     * non-null. A missing "allowedDataTypes" list becomes an empty set, and duplicate MIME types
     * collapse in the set.
     */
    public static ResultInput[] bundlesToResultInputs(Bundle[] bundleArr) {
        if (bundleArr == null) {
            return null;
        }
        ResultInput[] results = new ResultInput[bundleArr.length];
        for (int i = 0; i < bundleArr.length; i++) {
            Bundle bundle = bundleArr[i];
            ArrayList<String> allowedDataTypesArrayList = bundle.getStringArrayList("allowedDataTypes");
            HashSet<String> allowedDataTypes = new HashSet<>();
            if (allowedDataTypesArrayList != null) {
                for (String mimeType : allowedDataTypesArrayList) {
                    allowedDataTypes.add(mimeType);
                }
            }
            results[i] = new ResultInput(
                    bundle.getString("resultKey"),
                    bundle.getCharSequence("label"),
                    bundle.getCharSequenceArray("choices"),
                    bundle.getBoolean("allowFreeFormInput"),
                    0,
                    bundle.getBundle("extras"),
                    allowedDataTypes);
        }
        return results;
    }

    /**
     * Returns false only for the exact strings "GET" and "HEAD" and true for everything else. For
     * example, "POST" gives true and "HEAD" gives false. A null method fails the precondition
     * check.
     */
    public static final boolean hasRequestBody(String method) {
        Preconditions.checkNotNull(method, "method");
        return (Preconditions.areEqual(method, "GET") || Preconditions.areEqual(method, "HEAD")) ? false : true;
    }

    /**
     * The type is 1-based and type - 1 selects the case: 1 string, 2 long, 3 boolean, 4 double, 5
     * color, 6 URL. Type 0 throws before the switch, and values above 6 throw
     * NoWhenBranchMatchedException. Parse failures surface as StoredValueException with the
     * original exception as cause.
     */
    public static StoredValue createStoredValue(int type, String name, String value) {
        StoredValue intValue;
        if (type == 0) {
            throw null;
        }
        switch (type - 1) {
            case 0:
                intValue = new StringValue(name, value);
                break;
            case 1:
                long parsedLong;
                try {
                    parsedLong = Long.parseLong(value);
                } catch (NumberFormatException e) {
                    throw new StoredValueException(null, e, 1);
                }
                intValue = new LongValue(name, parsedLong);
                break;
            case 2:
                boolean booleanValue;
                try {
                    // Only the exact texts "true" and "false" map directly. Any other text is
                    // parsed as an int and handed to NumberUtil.toBoolean. For example, "1" takes
                    // the integer path and "yes" fails parseInt.
                    Boolean parsedBoolean = Preconditions.areEqual(value, "true") ? Boolean.TRUE : Preconditions.areEqual(value, "false") ? Boolean.FALSE : null;
                    if (parsedBoolean != null) {
                        booleanValue = parsedBoolean.booleanValue();
                    } else {
                        int parsedInt;
                        try {
                            parsedInt = Integer.parseInt(value);
                        } catch (NumberFormatException e) {
                            throw new StoredValueException(null, e, 1);
                        }
                        booleanValue = NumberUtil.toBoolean(parsedInt);
                    }
                } catch (IllegalArgumentException e) {
                    throw new StoredValueException(null, e, 1);
                }
                intValue = new BooleanValue(name, booleanValue);
                break;
            case 3:
                double parsedDouble;
                try {
                    parsedDouble = Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    throw new StoredValueException(null, e, 1);
                }
                intValue = new DoubleValue(name, parsedDouble);
                break;
            case 4:
                // A null result means the text was not read as a color. That case is reported with
                // a message that quotes the value instead of with a cause.
                Integer num = (Integer) Converters.TO_COLOR.invoke(value);
                if (num == null) {
                    throw new StoredValueException(StringUtil.concat("Wrong value format for color stored value: '", value, '\''), null, 2);
                }
                intValue = new ColorValue(name, num.intValue());
                break;
            case 5:
                try {
                    try {
                        // The URL is built only to validate the text; the stored value keeps the
                        // original string. MalformedURLException becomes an
                        // IllegalArgumentException so the outer catch wraps it like the other
                        // parse errors.
                        new URL(value);
                    } catch (MalformedURLException e) {
                        throw new IllegalArgumentException("Invalid url ".concat(value));
                    }
                } catch (IllegalArgumentException e) {
                    throw new StoredValueException(null, e, 1);
                }
                intValue = new UrlValue(name, value);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return intValue;
    }

    /**
     * True only when all three hold: the URI authority is exactly "download", it has a "url" query
     * parameter, and the facade is a DivView. A null URI gives false, and a missing or different
     * authority gives false without checking the facade type.
     */
    public static final boolean isDownloadDivUrl(Uri uri, DivViewFacade divViewFacade) {
        Preconditions.checkNotNull(divViewFacade, "divViewFacade");
        if (uri == null) {
            return false;
        }
        String authority = uri.getAuthority();
        if (authority != null && Preconditions.areEqual("download", authority)) {
            if (uri.getQueryParameter("url") == null) {
                return false;
            }
            if (!(divViewFacade instanceof DivView)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws instead of returning null. The message uses the resource name of the id, so the id
     * must exist in the view's resources for the message to be built.
     */
    public static View requireViewById(int id, View view) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new IllegalStateException("View with id [" + view.getResources().getResourceName(id)
                    + "] doesn't exist");
        }
        return found;
    }

    /**
     * A fade and a slide in one set with an overshoot interpolator. The slide edge is evaluated
     * once, when the set is built, and the slide gets a null second argument.
     */
    public static final TransitionSet createFadeSlideTransition(FadeSlideData fadeSlideData, ExpressionResolver expressionResolver) {
        return new TransitionSet().addTransition(new Fade()).addTransition(new SlideTransition((SlideEdge) fadeSlideData.edge.evaluate(expressionResolver), null)).setInterpolator(new OvershootInterpolator());
    }

    /**
     * The button is focusable when it has a click listener or a long-click listener. It is
     * clickable and pressable only with a click listener, and long-clickable only when the given
     * listener is non-null. The listener itself is not attached here; only its presence matters.
     * Accessibility importance is yes (1) when focusable and no (2) otherwise.
     */
    public static void updateFocusAndClickability(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        WeakHashMap weakHashMap = BufferedStream.viewMap;
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean hasOnLongClickListener = onLongClickListener != null;
        boolean focusable = hasOnClickListeners || hasOnLongClickListener;
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(hasOnLongClickListener);
        checkableImageButton.setImportantForAccessibility(focusable ? 1 : 2);
    }

    /**
     * From API 23 this delegates directly. Below it, the method calls the hidden
     * Drawable.setLayoutDirection(int) through reflection and returns true only if the invocation
     * succeeded.
     */
    public static boolean setLayoutDirectionCompat(Drawable drawable, int layoutDirection) {
        Method declaredMethod;
        if (Build.VERSION.SDK_INT >= 23) {
            return tint.DrawableCompatApi23.setLayoutDirection(drawable, layoutDirection);
        }
        if (!setLayoutDirectionMethodFetched) {
            try {
                declaredMethod = Drawable.class.getDeclaredMethod("setLayoutDirection", Integer.TYPE);
                setLayoutDirectionMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("DrawableCompat", "Failed to retrieve setLayoutDirection(int) method", e);
            }
            // Set even when the lookup failed, so later calls skip straight to the null check and
            // return false.
            setLayoutDirectionMethodFetched = true;
        }
        Method method = setLayoutDirectionMethod;
        if (method != null) {
            try {
                method.invoke(drawable, layoutDirection);
                return true;
            } catch (Exception e2) {
                Log.i("DrawableCompat", "Failed to invoke setLayoutDirection(int) via reflection", e2);
                // Dropping the handle after one failed invocation makes every later call return
                // false without retrying, because the fetched flag stays true.
                setLayoutDirectionMethod = null;
                return false;
            }
        }
        return false;
    }

    /**
     * Stores the owner as a view tag under a fixed id so that lookups through the view tree can
     * find it. Neither argument may be null.
     */
    public static final void setOnBackPressedDispatcherOwner(View view, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        Preconditions.checkNotNull(view, "<this>");
        Preconditions.checkNotNull(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }

    /**
     * Clears the color filter on the drawable itself. Below API 23 it also walks into the child of
     * an InsetDrawable, the wrapped drawable of a wrapper, and every non-null child of a
     * DrawableContainer, recursing to any depth.
     */
    public static void clearColorFilterRecursive(Drawable drawable) {
        int sdkInt = Build.VERSION.SDK_INT;
        drawable.clearColorFilter();
        if (sdkInt < 23) {
            if (drawable instanceof InsetDrawable) {
                clearColorFilterRecursive(((InsetDrawable) drawable).getDrawable());
            } else if (drawable instanceof tint.WrapperDrawable) {
                clearColorFilterRecursive(((tint.WrappedDrawable) (tint.WrapperDrawable) drawable).wrapped);
            } else if (drawable instanceof DrawableContainer) {
                // The container's children are reached through its constant state. A null state
                // skips the children.
                DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) ((DrawableContainer) drawable).getConstantState();
                if (drawableContainerState != null) {
                    int childCount = drawableContainerState.getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        Drawable child = drawableContainerState.getChild(index);
                        if (child != null) {
                            clearColorFilterRecursive(child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Never returns normally. RuntimeExceptions are rethrown unchanged, and checked exceptions are
     * wrapped in a RuntimeException with the original as cause, so callers need no throws clause.
     */
    public static void rethrowException(Exception exc) {
        if (Error.class.isInstance(exc)) {
            throw Error.class.cast(exc);
        }
        if (RuntimeException.class.isInstance(exc)) {
            throw RuntimeException.class.cast(exc);
        }
        throw new RuntimeException(exc);
    }

    /**
     * Thin delegates to the base tint helpers. Callers below API 23 would pass a drawable from
     * wrapDrawable, as applyIconTint does.
     */
    public static void setDrawableTint(Drawable drawable, int color) {
        tint.DrawableCompatBase.setTint(drawable, color);
    }

    public static void setDrawableTintList(Drawable drawable, ColorStateList colorStateList) {
        tint.DrawableCompatBase.setTintList(drawable, colorStateList);
    }

    public static void setDrawableTintMode(Drawable drawable, PorterDuff.Mode mode) {
        tint.DrawableCompatBase.setTintMode(drawable, mode);
    }

    /**
     * Maps an integer attribute value to a ScaleType. Unlisted values, including 4 and negatives,
     * fall back to CENTER.
     */
    public static ImageView.ScaleType toScaleType(int value) {
        switch (value) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    /**
     * Builds a transition from the type's ordinal: 0 fade, 1 slide, 2 scale, 4 a set built
     * recursively from the items, and 3 or 5 give null. Other ordinals throw. The mapping depends
     * on the declaration order of TransitionType. The reverse flag selects outValue instead of
     * inValue for the slide and scale amounts.
     */
    public static final Transition createTransition(TransitionData transitionData, SlideEdge slideEdge, boolean reverse, ExpressionResolver expressionResolver) {
        Expression expression;
        Transition transitionSet;
        int iOrdinal = ((TransitionType) transitionData.type.evaluate(expressionResolver)).ordinal();
        if (iOrdinal == 0) {
            transitionSet = new Fade();
        } else if (iOrdinal == 1) {
            Expression expression2 = reverse ? transitionData.outValue : transitionData.inValue;
            // The slide amount is the expression's number narrowed to float. Without an expression
            // the slide gets null, whereas scale defaults to 1.0.
            transitionSet = new SlideTransition(slideEdge, expression2 != null ? Float.valueOf((float) ((Number) expression2.evaluate(expressionResolver)).doubleValue()) : null);
        } else if (iOrdinal == 2) {
            if (reverse) {
                expression = transitionData.outValue;
            } else {
                expression = transitionData.inValue;
            }
            transitionSet = new ScaleTransition(expression != null ? (float) ((Number) expression.evaluate(expressionResolver)).doubleValue() : 1.0f);
        } else if (iOrdinal == 3) {
            transitionSet = null;
        } else if (iOrdinal == 4) {
            // Each item is built with the same edge, direction and resolver. A null item list
            // gives an empty set, which still receives duration and interpolator below.
            TransitionSet transitionSet2 = new TransitionSet();
            Iterable<TransitionData> iterable = transitionData.items;
            if (iterable != null) {
                Iterator<TransitionData> it = iterable.iterator();
                while (it.hasNext()) {
                    transitionSet2.addTransition(createTransition(it.next(), slideEdge, reverse, expressionResolver));
                }
            }
            transitionSet = transitionSet2;
        } else if (iOrdinal == 5) {
            transitionSet = null;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Duration and interpolator are evaluated only for a non-null transition. Types 3 and 5
        // therefore return null without evaluating them.
        Transition interpolator = null;
        if (transitionSet != null) {
            Transition duration = transitionSet.setDuration(((Number) transitionData.duration.evaluate(expressionResolver)).longValue());
            if (duration != null) {
                interpolator = duration.setInterpolator(Interpolators.toInterpolator((InterpolatorType) transitionData.interpolator.evaluate(expressionResolver)));
            }
        }
        return interpolator;
    }

    /**
     * An int[] is widened element by element into a new array. A long[] is returned as the same
     * instance without copying. Any other type, or null, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] intArray = (int[]) serializable;
            long[] longArray = new long[intArray.length];
            for (int i = 0; i < intArray.length; i++) {
                longArray[i] = intArray[i];
            }
            return longArray;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Maps an integer mode value to a PorterDuff mode: 3 SRC_OVER, 5 SRC_IN, 9 SRC_ATOP, 14
     * MULTIPLY, 15 SCREEN, 16 ADD. Any other value returns the supplied default, which may be
     * null.
     */
    public static PorterDuff.Mode toPorterDuffMode(int modeValue, PorterDuff.Mode mode) {
        if (modeValue != 3) {
            if (modeValue != 5) {
                if (modeValue == 9) {
                    return PorterDuff.Mode.SRC_ATOP;
                }
                switch (modeValue) {
                    case 14:
                        return PorterDuff.Mode.MULTIPLY;
                    case 15:
                        return PorterDuff.Mode.SCREEN;
                    case 16:
                        return PorterDuff.Mode.ADD;
                    default:
                        return mode;
                }
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    /**
     * Converts this source into its transfer object, carrying over the source's value:
     * BannerSource gives BannerAdUnit and InterstitialSource gives InterstitialAdUnit. Any other
     * runtime type throws NoWhenBranchMatchedException.
     */
    public Filter toDto() {
        Filter result;
        if (this instanceof BannerSource) {
            result = new BannerAdUnit(((BannerSource) this).value);
        } else {
            if (!(this instanceof InterstitialSource)) {
                throw new NoWhenBranchMatchedException();
            }
            result = new InterstitialAdUnit(((InterstitialSource) this).value);
        }
        return result;
    }

    /**
     * From API 23 the drawable is returned unchanged. Below it, drawables that are not
     * TintAwareDrawable get a wrapper so that the tint calls work. A TintAwareDrawable is returned
     * as it is, so wrapping twice is avoided.
     */
    public static Drawable wrapDrawable(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable;
        }
        if (!(drawable instanceof tint.TintAwareDrawable)) {
            tint.WrappedDrawableApi14 wrappedDrawableApi14 = new tint.WrappedDrawableApi14(drawable);
            tint.WrappedDrawableApi14.ensureMethodsLoaded();
            return wrappedDrawableApi14;
        }
        return drawable;
    }

    /**
     * Two lowercase hex digits per byte. Negative bytes print as their unsigned value, so {0x0A,
     * -1} gives "0aff" and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            stringBuilder.append(String.format("%02x", Byte.valueOf(bytes[i])));
        }
        return stringBuilder.toString();
    }

    /**
     * Recomputes the single frozen tint color from the current combined states, in the same order
     * as applyIconTint. It does nothing when the view has no drawable or the tint list is null or
     * not stateful, and otherwise always reinstalls the drawable.
     */
    public static void updateIconTint(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList iconTintList) {
        Drawable iconDrawable = iconView.getDrawable();
        if (!(iconView.getDrawable() == null || iconTintList == null || !iconTintList.isStateful())) {
            int[] textInputState = textInputLayout.getDrawableState();
            int[] iconState = iconView.getDrawableState();
            int[] stateSet = Arrays.copyOf(textInputState, textInputState.length + iconState.length);
            System.arraycopy(iconState, 0, stateSet, textInputState.length, iconState.length);
            int iconColor = iconTintList.getColorForState(stateSet, iconTintList.getDefaultColor());
            iconDrawable = wrapDrawable(iconDrawable).mutate();
            tint.DrawableCompatBase.setTintList(iconDrawable, ColorStateList.valueOf(iconColor));
            iconView.setImageDrawable(iconDrawable);
        }
    }

    /**
     * Returns null (meaning no change) below API 31, when the adjustment is undefined
     * (Integer.MAX_VALUE) or zero, or when the typeface is null. Otherwise it returns a new
     * typeface with the weight shifted and clamped to 1..1000, keeping italics. For example,
     * weight 400 with +300 becomes 700, and 900 with +300 is clamped to 1000.
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < 31 || configuration.fontWeightAdjustment == Integer.MAX_VALUE || configuration.fontWeightAdjustment == 0) {
            return null;
        }
        return typeface == null ? null : Typeface.create(typeface, MathUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
    }

    /**
     * Reads the layout direction directly from API 23, and through a cached reflective call below
     * it. Every failure path returns 0, the left-to-right value.
     */
    public static int getLayoutDirectionCompat(Drawable drawable) {
        Method declaredMethod;
        if (Build.VERSION.SDK_INT >= 23) {
            return tint.DrawableCompatApi23.getLayoutDirection(drawable);
        }
        if (!getLayoutDirectionMethodFetched) {
            try {
                declaredMethod = Drawable.class.getDeclaredMethod("getLayoutDirection");
                getLayoutDirectionMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("DrawableCompat", "Failed to retrieve getLayoutDirection() method", e);
            }
            getLayoutDirectionMethodFetched = true;
        }
        Method method = getLayoutDirectionMethod;
        if (method != null) {
            try {
                return (Integer) method.invoke(drawable);
            } catch (Exception e2) {
                Log.i("DrawableCompat", "Failed to invoke getLayoutDirection() via reflection", e2);
                // Clearing the handle makes every later call return 0 without invoking again.
                getLayoutDirectionMethod = null;
            }
        }
        return 0;
    }

    /**
     * Two passes. The first keeps entries whose binding is non-null, not hidden and not disabled.
     * The second keeps the keys the callback accepts. Insertion order is preserved, and keys must
     * be Strings for the callback cast.
     */
    public static final ArrayList filterKeys(LinkedHashMap linkedHashMap, BooleanCallback booleanCallback) {
        Preconditions.checkNotNull(linkedHashMap, "<this>");
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            FieldBinding fieldBinding = (FieldBinding) entry.getValue();
            if (fieldBinding != null && !fieldBinding.hidden && !fieldBinding.disabled) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        Object keyList = linkedHashMap2.keySet();
        ArrayList arrayList = new ArrayList();
        for (Object obj : (Iterable) keyList) {
            if (((Boolean) booleanCallback.invoke((String) obj)).booleanValue()) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Wraps the bundle in a script tag and inserts it at the first anchor that matches: after the
     * head opening tag, before the head closing tag, then the same for body and html, then before
     * the first tag. If nothing matches, the script is prepended. Empty or null HTML fails the
     * notEmpty check first.
     */
    public static String injectScript(String jsBundle, String html) {
        Pattern headEnd = HtmlPatterns.HEAD_END;
        String script = "<script type=\"text/javascript\">" + jsBundle + "</script>";
        Filter.notEmpty(html, "HTML is null or empty");
        // Collect [start, end] ranges of HTML comments so that tags inside them are skipped
        ArrayList commentRanges = new ArrayList();
        int length = html.length();
        int position = 0;
        while (position < length) {
            int commentStart = html.indexOf("<!--", position);
            // A comment without a closing "-->" extends to the end of the text and stops the scan.
            // For example, in "<p>a<!--x-->b" the range is {4, 9} and scanning resumes at 12.
            if (commentStart >= 0) {
                int commentEnd = html.indexOf("-->", commentStart);
                if (commentEnd >= 0) {
                    commentRanges.add(new int[]{commentStart, commentEnd});
                    position = commentEnd + 3;
                    continue;
                }
                commentRanges.add(new int[]{commentStart, length});
            }
            position = length;
        }
        // Creates an empty int[0][2] only to give toArray its element type; the list's ranges are
        // copied into a new array.
        int[] dimensions = {0, 2};
        int[][] ranges = (int[][]) commentRanges.toArray((int[][]) Array.newInstance(int.class, dimensions));
        // Capacity covers the script, the HTML and a small margin, so one insertion should not
        // need regrowth.
        StringBuilder builder = new StringBuilder(script.length() + html.length() + 16);
        return HtmlPatterns.insertAfter(html, builder, HtmlPatterns.HEAD_START, script, ranges)
                || HtmlPatterns.insertBefore(html, builder, HtmlPatterns.HEAD_END, script, ranges)
                || HtmlPatterns.insertAfter(html, builder, HtmlPatterns.BODY_START, script, ranges)
                || HtmlPatterns.insertBefore(html, builder, HtmlPatterns.BODY_END, script, ranges)
                || HtmlPatterns.insertAfter(html, builder, HtmlPatterns.HTML_START, script, ranges)
                || HtmlPatterns.insertBefore(html, builder, HtmlPatterns.HTML_END, script, ranges)
                || HtmlPatterns.insertBefore(html, builder, HtmlPatterns.FIRST_TAG, script, ranges)
                ? builder.toString() : script.concat(html);
    }

    /**
     * Returns null when there are no headers or when any Cache-Control token is no-cache or
     * no-store. Otherwise it returns an entry whose soft TTL and hard TTL are absolute times in
     * milliseconds.
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse networkResponse) {
        long now = System.currentTimeMillis();
        Map headers = networkResponse.headers;
        if (headers == null) {
            return null;
        }
        String dateHeader = (String) headers.get("Date");
        // A missing or unparseable Date header leaves serverDate at 0, which disables the Expires
        // fallback below.
        long serverDate = dateHeader != null ? parseHttpDate(dateHeader) : 0L;
        String cacheControl = (String) headers.get("Cache-Control");
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        long maxAge = 0L;
        long staleWhileRevalidate = 0L;
        if (cacheControl != null) {
            // Tokens are trimmed. A malformed max-age or stale-while-revalidate value keeps the
            // previous value, 0 by default, and a repeated directive lets the last valid one win.
            String[] tokens = cacheControl.split(",", 0);
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        // 8 and 23 are the lengths of the prefixes "max-age=" and
                        // "stale-while-revalidate=".
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception ignored) {
                        // malformed values are ignored
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception ignored) {
                        // malformed values are ignored
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
            // Any Cache-Control header, even one without max-age, takes precedence over Expires.
            // For example, "public" alone gives a soft TTL equal to now.
            hasCacheControl = true;
        }
        String expiresHeader = (String) headers.get("Expires");
        long expires = expiresHeader != null ? parseHttpDate(expiresHeader) : 0L;
        String lastModifiedHeader = (String) headers.get("Last-Modified");
        long lastModified = lastModifiedHeader != null ? parseHttpDate(lastModifiedHeader) : 0L;
        String etag = (String) headers.get("ETag");
        long softExpire;
        long finalExpire;
        if (hasCacheControl) {
            // Example: max-age=60, stale-while-revalidate=30, current time N gives a soft TTL of
            // N+60000 and a hard TTL of N+90000. With must-revalidate or proxy-revalidate both are
            // N+60000.
            softExpire = now + maxAge * 1000L;
            if (mustRevalidate) {
                finalExpire = softExpire;
            } else {
                finalExpire = staleWhileRevalidate * 1000L + softExpire;
            }
        } else {
            finalExpire = 0L;
            // Without Cache-Control, the lifetime is Expires minus Date, measured from the local
            // time so that clock skew does not matter. For example, Date T and Expires T+120000
            // give now+120000 for both TTLs. An Expires earlier than Date gives 0.
            if (serverDate > 0L && expires >= serverDate) {
                softExpire = now + (expires - serverDate);
                finalExpire = softExpire;
            } else {
                softExpire = 0L;
            }
        }
        Cache.Entry cacheEntry = new Cache.Entry();
        cacheEntry.data = networkResponse.data;
        cacheEntry.etag = etag;
        cacheEntry.softTtl = softExpire;
        cacheEntry.ttl = finalExpire;
        cacheEntry.serverDate = serverDate;
        cacheEntry.lastModified = lastModified;
        cacheEntry.responseHeaders = headers;
        cacheEntry.allResponseHeaders = networkResponse.allHeaders;
        return cacheEntry;
    }

    /**
     * Skips the media type and returns the value of the first parameter named exactly "charset",
     * unchanged. For example, "text/html; charset=utf-8" gives "utf-8". Parameters without exactly
     * one '=' are skipped, and the default is returned when nothing matches.
     */
    public static String parseCharset(String defaultCharset, Map headers) {
        if (headers == null) {
            return defaultCharset;
        }
        String contentType = (String) headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";", 0);
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 0);
                if (pair.length == 2 && pair[0].equals("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }

    /**
     * Parses RFC 1123 dates in GMT with a US locale, creating a fresh formatter per call because
     * SimpleDateFormat is not thread-safe. Unparseable text returns 0. "0" and "-1" are logged at
     * debug level, anything else at error level.
     */
    public static long parseHttpDate(String dateStr) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return simpleDateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            if (!"0".equals(dateStr) && !"-1".equals(dateStr)) {
                VolleyLog.e(e, "Unable to parse dateStr: %s, falling back to 0", dateStr);
            } else {
                VolleyLog.d("Unable to parse dateStr: %s, falling back to 0", dateStr);
            }
            return 0L;
        }
    }

    /**
     * True when the resolved layout direction equals 1, the right-to-left constant.
     */
    public static boolean isLayoutRtl(View view) {
        WeakHashMap weakHashMap = BufferedStream.viewMap;
        return view.getLayoutDirection() == 1;
    }
}
