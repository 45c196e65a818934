/*
 * Bundles many binding callbacks behind one function type. kind picks the branch, and the five
 * captured slots are cast to types that depend on that branch. invoke handles restoring navigation
 * entries, applying borders, loaded image results, input refresh and radial gradient shaders
 * itself. Kinds 1, 2, 4, 5, 7, 10 and 11 go to handleValue, which dispatches on kind again. Most
 * branches evaluate their expressions against the captured resolver on each call, so every run
 * applies the values current at that moment.
 */
package app.bindings

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.navigation.NavBackStackEntry as RouteEntry
import app.variables.TwoWayVariableBinder
import div.DivBackgroundBinder
import div.DivContainerBinder
import binders.BaseBinder
import app.core.BindingContext
import app.view.DivView as RootView
import expression.Expression
import expression.ExpressionResolver
import app.binding.MultiBinder as ImageBinder
import app.input.InputBinder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import loading.BitmapResult
import loading.DrawableResult
import loading.LoadResult
import model.BorderModel
import app.json.parse.EdgeInsets
import app.json.parse.HorizontalAlignment
import model.DivImage as ImageModel
import model.InputModel
import model.RadialGradientModel
import app.json.parse.SeparatorModel
import app.json.parse.SizeUnit
import app.json.parse.TextDiv as TextModel
import model.BlendMode as TintMode
import app.json.parse.VerticalAlignment
import app.variables.VariableProvider as VariableController
import po.abia.libs.master.skins.R
import app.text.ViewBinder as TextBinder
import app.view.ViewExtensions as BindingUtils
import app.variables.Variable
import widgets.GifImageWidget
import widgets.ImageWidget
import app.widget.InputFieldView as InputWidget
import widgets.LinearContainerLayout
import widgets.TextWidget

/**
 * Several single-argument callbacks merged into one class; [kind] selects the behaviour
 * and the five captured values are interpreted according to it.
 */
@Suppress("UNCHECKED_CAST")
class ValueLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds a kind 2 instance and reorders the arguments into the slots that handleValue reads:
     * list in second, view in third, context in fourth and drawable in fifth.
     */
    constructor(owner: DivBackgroundBinder, view: View, context: BindingContext, drawable: Drawable, list: List<*>) :
        this(owner, list, view, context, drawable, 2)

    /**
     * Shared body for the kinds that invoke forwards here. The else branch serves kind 11.
     */
    fun handleValue(value: Any?) {
        when (kind) {
            // Kind 1 is the write side of a two-way binding. The value is mirrored into the first
            // ref, and the variable is updated only when the value changed.
            1 -> {
                val current = first as Ref.ObjectRef<Any?>
                if (current.element != value) {
                    current.element = value
                    val varsCallback = second as Ref.ObjectRef<Any?>
                    // The variable is looked up by the name in fourth once and cached in the
                    // second ref. If the lookup returns null, nothing is cached, the update is
                    // skipped and the next change looks it up again.
                    val vars = varsCallback.element as Variable? ?: (third as VariableController)
                        .findVariable(fourth as String).also { varsCallback.element = it }
                    // The value is converted to a string by the binder before it is written to the
                    // variable.
                    vars?.update((fifth as TwoWayVariableBinder).toStringValue(value))
                }
            }
            2 -> {
                val drawer = first as DivBackgroundBinder
                val view = third as View
                val context = fourth as BindingContext
                drawer.bindBackground(fifth as Drawable, view, context, second as List<*>)
            }
            4 -> {
                val div = first as EdgeInsets
                val owner = third as DivContainerBinder
                val pager = fourth as LinearContainerLayout
                val resolver = fifth as ExpressionResolver
                // The divider margins are computed with the container's resources. requestLayout
                // runs only after all four sides are set.
                val inset = DivContainerBinder.getDividerMargins(owner, div, pager.getResources(), resolver)
                pager.dividerMarginLeft = inset.left
                pager.dividerMarginRight = inset.right
                pager.dividerMarginTop = inset.top
                pager.dividerMarginBottom = inset.bottom
                pager.requestLayout()
            }
            // Kind 5 recomputes which dividers the linear container shows from the separator
            // model.
            5 -> {
                (third as LinearContainerLayout).setShowDividers(
                    DivContainerBinder.getShowDividers(fourth as DivContainerBinder, first as SeparatorModel, fifth as ExpressionResolver)
                )
            }
            7 -> {
                val image = second as GifImageWidget
                val resolver = third as ExpressionResolver
                val horizontalExpression = fourth as Expression<*>
                val verticalExpression = fifth as Expression<*>
                // Kind 7 evaluates both alignment expressions on each call and combines them into
                // one gravity for the GIF view.
                image.setGravity(
                    BindingUtils.toGravity(
                        horizontalExpression.evaluate(resolver) as HorizontalAlignment,
                        verticalExpression.evaluate(resolver) as VerticalAlignment
                    )
                )
            }
            10 -> {
                // Kind 10 does the same for an input field. Here the resolver is in fourth and the
                // two expressions are in third and fifth.
                InputBinder.applyAlignment(
                    second as InputWidget,
                    (third as Expression<*>).evaluate(fourth as ExpressionResolver) as HorizontalAlignment,
                    (fifth as Expression<*>).evaluate(fourth as ExpressionResolver) as VerticalAlignment
                )
            }
            else -> {
                (first as TextWidget).let {
                    // The line height is evaluated on each call. A missing lineHeight passes null
                    // along with the evaluated unit.
                    val model = second as TextModel
                    BindingUtils.applyLineHeight(
                        it,
                        model.lineHeight?.evaluate(third as ExpressionResolver) as Long?,
                        model.lineHeightUnit.evaluate(third as ExpressionResolver) as SizeUnit
                    )
                    // Ellipsis handling is reapplied only when the model has an ellipsis or
                    // ranges.
                    if (model.ellipsis != null || model.ranges != null) {
                        (fourth as TextBinder).applyEllipsis(it, fifth as BindingContext, model)
                    }
                }
            }
        }
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 restores a back-stack entry and sets the shared flag to record that a
                // restore happened.
                val entry = value as RouteEntry
                (first as Ref.BooleanRef).element = true
                val snapshot = second as List<*>
                val index = snapshot.indexOf(entry)
                // The entries handed over with this one run from the ref's start index up to and
                // including the entry, and the ref then moves past it. For example, with the
                // snapshot [a, b, c, d], start 0 and entry c, the slice is [a, b, c] and the start
                // becomes 3. An entry that is not in the snapshot gets an empty list and leaves
                // the start unchanged.
                val recycled = if (index != -1) {
                    snapshot.subList((third as Ref.IntRef).element, index + 1)
                        .also { (third as Ref.IntRef).element = index + 1 }
                } else {
                    emptyList()
                }
                (fourth as RouteController).restoreEntry(entry.destination, fifth as Bundle?, entry, recycled)
                return Unit
            }
            1, 2, 4, 5, 7, 10, 11 -> {
                handleValue(value)
                return Unit
            }
            3 -> {
                // Kind 3 reapplies the border to the view, passing false as the final argument.
                BaseBinder.applyBorder(
                    second as View,
                    third as RootView,
                    fourth as BorderModel,
                    fifth as ExpressionResolver,
                    false
                )
                return Unit
            }
            8 -> {
                val holder = value as LoadResult?
                val reusableView = first as ImageWidget
                if (!reusableView.isImageLoaded()) {
                    if (holder is BitmapResult) {
                        // The bitmap is stored as the unfiltered source before filters are applied
                        // from the model.
                        reusableView.currentBitmapWithoutFilters = holder.bitmap
                        val model = fourth as ImageModel
                        ImageBinder.applyFilters(
                            reusableView,
                            third as BindingContext,
                            model.filters
                        )
                        // Both result branches set the loaded-flag tag to false.
                        reusableView.setTag(R.id.image_loaded_flag, java.lang.Boolean.FALSE)
                        // The tint color may evaluate to null and is passed through as is,
                        // together with the evaluated tint mode.
                        ImageBinder.applyTint(
                            reusableView,
                            model.tintColor?.evaluate(fifth as ExpressionResolver) as Int?,
                            model.tintMode.evaluate(fifth as ExpressionResolver) as TintMode
                        )
                    } else if (holder is DrawableResult) {
                        reusableView.setTag(R.id.image_loaded_flag, java.lang.Boolean.FALSE)
                        reusableView.setImageDrawable(holder.drawable)
                    }
                }
                return Unit
            }
            9 -> {
                (first as InputBinder).refresh(
                    second as InputWidget,
                    third as BindingContext,
                    fourth as InputModel,
                    fifth as InputModel
                )
                return Unit
            }
            else -> {
                // The default kind builds a radial gradient shader from the delivered colors. The
                // radius and center are converted with the captured display metrics and resolver.
                val colors = value as List<Int>
                val gradient = third as RadialGradientModel
                val metrics = fourth as DisplayMetrics
                val resolver = fifth as ExpressionResolver
                (first as TextBinder).applyBackgroundShader(
                    second as TextWidget,
                    TextBinder.createRadius(gradient.radius, metrics, resolver),
                    TextBinder.createDimension(gradient.centerX, metrics, resolver),
                    TextBinder.createDimension(gradient.centerY, metrics, resolver),
                    colors
                )
                return Unit
            }
        }
    }
}
