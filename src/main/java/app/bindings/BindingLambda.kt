/*
 * Routes many small callbacks through one function class: the constructor captures up to four
 * values plus an integer kind, and each call casts those values and the argument to the types that
 * kind expects. Kinds 0 to 3, 10, 11, 12 and 16 are handled in invoke itself, with 11 and 12
 * passed on to onItemSelected as a list position. Every other kind goes to onPropertyChanged,
 * which evaluates expressions again with a captured resolver and pushes the result into a view or
 * binder. A kind paired with captured values of the wrong types fails with a ClassCastException.
 * Kinds 1 and 2 return the variable they were given, and all other kinds return Unit.
 */
package app.bindings

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View
import androidx.navigation.NavBackStackEntry as DestinationEntry
import androidx.navigation.NavDestination as Destination
import app.bindings.RouteController as DestinationController
import app.actions.ActionController
import app.actions.ModeHandler
import app.binding.ListBinder
import app.color.ColorValue
import app.containers.ContainerBinder
import app.json.parse.Converters
import app.core.BindingContext
import app.view.DivView as RootView
import app.input.InputBinder
import app.json.parse.ActionModel
import app.json.parse.BindingMode
import app.json.parse.ElementData
import app.json.parse.HorizontalAlignment
import app.json.parse.EdgeInsets as InsetsModel
import app.json.parse.LayoutModel
import app.json.parse.ListModel
import app.json.parse.SelectModel
import app.json.parse.SelectOption
import app.json.parse.SeparatorModel
import app.json.parse.SizeUnit
import app.json.parse.StateModel
import app.json.parse.TextValueModel
import app.json.parse.TitleStyle
import app.json.parse.VerticalAlignment
import app.json.parse.WidgetModel
import app.layout.GravityLayout
import app.mask.TextMask
import app.mutation.ListInsertAction
import app.mutation.ViewActionHandler
import app.render.WidgetBinder
import app.state.StateBinder
import app.suggestions.Suggestion
import app.text.ViewBinder as TextBinder
import app.titles.TitleStyleBinder
import app.variables.ArrayVariable
import app.variables.BooleanVariable
import app.variables.ColorVariable
import app.variables.DictVariable
import app.variables.DoubleVariable
import app.variables.IntegerVariable
import app.variables.StringVariable
import app.variables.UrlVariable
import app.variables.Variable
import app.variables.VariableValueException
import app.view.ViewExtensions
import app.views.AlignedLayoutView
import app.widget.InputFieldView as InputView
import app.views.LayoutView
import app.views.ListContainerView
import app.widget.SelectView
import widgets.LinearContainerLayout as SeparatedLayoutView
import app.views.StateView
import widgets.TextWidget as TextValueView
import app.views.TitledView
import app.views.WidgetView
import android.view.View as PaddedView
import expression.Expression
import expression.ExpressionResolver
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * One lambda class shared by several call sites; [kind] selects the call site
 * and [target], [source], [holder] and [extra] are its captured values.
 */
class BindingLambda(
    @JvmField val target: Any?,
    @JvmField val source: Any?,
    @JvmField val holder: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1),
    (Any?) -> Any? {

    /**
     * Handles a chosen list position. Kind 11 applies the suggestion at that position to the input
     * field. Any other kind shows the label at that position and reports the matching option's
     * value. In both branches, source must hold at least position plus one entries, or the lookup
     * throws.
     */
    fun onItemSelected(position: Int) {
        when (kind) {
            11 -> {
                val binder = target as InputBinder
                val suggestion = (source as List<*>)[position] as Suggestion
                val view = holder as InputView
                // If the field's text is null, Kotlin's nullable toString yields the four-letter
                // string "null", not an empty one.
                binder.applySuggestion(suggestion, (view.text as CharSequence?).toString(), view, extra as RootView)
            }
            else -> {
                val view = target as SelectView
                // The label list and the model's options are read with the same index, so both
                // must list their entries in the same order.
                view.text = (source as List<*>)[position] as CharSequence?
                val valueUpdater = view.valueUpdater
                // With no valueUpdater attached, only the shown text changes and no value is
                // reported.
                if (valueUpdater != null) {
                    valueUpdater.invoke(
                        ((holder as SelectModel).options[position] as SelectOption).value
                            .evaluate((extra as BindingContext).resolver),
                    )
                }
            }
        }
    }

    /**
     * Binds one property for kinds that invoke does not handle itself. Each branch takes its
     * inputs from the captured fields rather than from value, and it resolves its expressions
     * again on every call. So calling it after any input changes brings the target up to date.
     */
    fun onPropertyChanged(value: Any?) {
        when (kind) {
            4 -> {
                val separator = target as SeparatorModel?
                val style = separator?.style
                val view = holder as SeparatedLayoutView
                // If the separator or its style is null, drawable stays null, and the view gets a
                // null divider in place of any earlier one.
                var drawable: Drawable? = null
                if (style != null) {
                    drawable = ViewExtensions.toDrawable(
                        style,
                        view.resources.displayMetrics,
                        extra as ExpressionResolver,
                    )
                }
                view.setDividerDrawable(drawable)
            }
            5 -> {
                (target as InputBinder).bindElement(
                    source as View,
                    holder as ExpressionResolver,
                    extra as ElementData,
                )
            }
            6 -> {
                val layout: GravityLayout = target as AlignedLayoutView
                val resolver = holder as ExpressionResolver
                // Both alignment expressions are evaluated on every call and combined into one
                // gravity, so a change on either axis rewrites the whole gravity.
                layout.setGravity(
                    ViewExtensions.toGravity(
                        (source as Expression<*>).evaluate(resolver) as HorizontalAlignment?,
                        (extra as Expression<*>).evaluate(resolver) as VerticalAlignment?,
                    ),
                )
            }
            7 -> {
                (target as ListBinder).bindItems(
                    source as ListContainerView,
                    holder as BindingContext,
                    (extra as ListModel).items,
                )
            }
            8 -> {
                (target as WidgetBinder).updateWidget(
                    source as WidgetView,
                    holder as ExpressionResolver,
                    extra as WidgetModel,
                )
            }
            9 -> {
                // The size expression must yield a Long here, or the cast throws. Kind 13 accepts
                // any Number instead.
                ViewExtensions.applyFontSize(
                    target as InputView,
                    (source as Expression<*>).evaluate(holder as ExpressionResolver) as Long,
                    extra as SizeUnit,
                )
            }
            // The line height follows the font size, then the font size itself is applied.
            13 -> {
                val fontSize = target as Expression<*>
                val resolver = source as ExpressionResolver
                // Converting through Number lets an Int, Long or Double size be used. For example,
                // 14.9 becomes 14.
                val size = (fontSize.evaluate(resolver) as Number).toLong()
                val unit = (holder as SelectModel).fontSizeUnit.evaluate(resolver) as SizeUnit
                val view = extra as SelectView
                view.setLineHeight(ViewExtensions.sizeToPx(size, view.resources.displayMetrics, unit))
                ViewExtensions.applyFontSize(view, size, unit)
            }
            14 -> {
                (target as ListBinder).updateSelect(
                    source as SelectView,
                    holder as SelectModel,
                    extra as ExpressionResolver,
                )
            }
            15 -> {
                (target as ContainerBinder).bindLayout(
                    source as LayoutView,
                    holder as LayoutModel,
                    extra as ExpressionResolver,
                )
            }
            17 -> {
                val binder = target as TextBinder
                val view = source as TextValueView
                val model = holder as TextValueModel
                val amount = model.amount
                val resolver = extra as ExpressionResolver
                // The amount is truncated to a Long before the gradient is applied. For example,
                // 2.7 becomes 2.
                binder.applyGradient(
                    view,
                    (amount.evaluate(resolver) as Number).toLong(),
                    model.spec.resolve(resolver),
                )
            }
            18 -> {
                (target as StateBinder).bindState(
                    source as StateView,
                    holder as StateModel,
                    extra as BindingContext,
                )
            }
            19 -> {
                val binder = target as TitleStyleBinder
                val titleLayout = (source as TitledView).titleLayout
                val resolver = holder as ExpressionResolver
                val style = extra as TitleStyle?
                binder.applyStyle(titleLayout, resolver, style ?: TitleStyleBinder.DEFAULT_STYLE)
            }
            else -> {
                // Start and end take priority over left and right. For example, if start is null
                // and end is 8, the relative branch runs and left is ignored.
                val insets = target as InsetsModel
                val startExpression = insets.start
                val bottomExpression = insets.bottom
                val topExpression = insets.top
                val endExpression = insets.end
                val view: PaddedView
                val startPadding: Int
                val topPadding: Int
                val endPadding: Int
                val bottomPadding: Int
                if (startExpression == null && endExpression == null) {
                    // No relative insets: fall back to left and right.
                    view = source as PaddedView
                    val resolver = holder as ExpressionResolver
                    val left = insets.left.evaluate(resolver) as Long?
                    val metrics = extra as DisplayMetrics
                    startPadding = ViewExtensions.dpToPx(left, metrics)
                    topPadding = ViewExtensions.dpToPx(topExpression.evaluate(resolver) as Long?, metrics)
                    endPadding = ViewExtensions.dpToPx(insets.right.evaluate(resolver) as Long?, metrics)
                    bottomPadding = ViewExtensions.dpToPx(bottomExpression.evaluate(resolver) as Long?, metrics)
                } else {
                    view = source as PaddedView
                    // Start is evaluated only when its expression exists, and likewise for end. A
                    // missing side passes a null Long to dpToPx.
                    val start = startExpression?.evaluate(holder as ExpressionResolver) as Long?
                    val metrics = extra as DisplayMetrics
                    startPadding = ViewExtensions.dpToPx(start, metrics)
                    val resolver = holder as ExpressionResolver
                    topPadding = ViewExtensions.dpToPx(topExpression.evaluate(resolver) as Long?, metrics)
                    endPadding = ViewExtensions.dpToPx(endExpression?.evaluate(resolver) as Long?, metrics)
                    bottomPadding = ViewExtensions.dpToPx(bottomExpression.evaluate(resolver) as Long?, metrics)
                }
                // In the left/right case, left and right stay absolute paddings.
                if (startExpression == null && endExpression == null) view.setPadding(startPadding, topPadding, endPadding, bottomPadding)
                else view.setPaddingRelative(startPadding, topPadding, endPadding, bottomPadding)
            }
        }
    }

    /**
     * Handles the argument-driven kinds here and sends every other kind to onPropertyChanged,
     * which ignores p1 in favour of the captured values.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The shared flag is set before the entry is added, so the code that owns the
                // BooleanRef can see that this callback ran.
                val entry = p1 as DestinationEntry
                (target as Ref.BooleanRef).element = true
                (source as DestinationController).addEntry(
                    holder as Destination,
                    extra as Bundle?,
                    entry,
                    emptyList<Any?>(),
                )
            }
            // Inserts extra into an array variable. A null requested index means appending at the
            // current length. The allowed range is 0 to the length inclusive. For example, with 3
            // elements, null becomes 3 and is inserted at the end, while 4 or -1 is reported as
            // out of bounds and the array is left unchanged.
            1 -> {
                val variable = p1 as ArrayVariable
                val requestedIndex = target as Int?
                val insertion = source as ViewActionHandler
                val root = holder as RootView
                val index = requestedIndex ?: ViewActionHandler.jsonArrayLength(variable)
                if (index >= 0 && index <= ViewActionHandler.jsonArrayLength(variable)) {
                    ViewActionHandler.mutateJsonArray(insertion, variable, ListInsertAction(index, extra))
                    return variable
                }
                ViewActionHandler.reportOutOfBounds(insertion, variable, index, root)
                return variable
            }
            2 -> {
                // Each branch below tests the new value with a safe cast. On a type mismatch it
                // logs an IllegalArgumentException through the root view and leaves the variable
                // untouched, without throwing. A variable of a type not listed here passes through
                // unchanged.
                val variable = p1 as Variable
                val root = holder as RootView
                val variableName = extra as String
                val newValue = source
                when (variable) {
                    is ArrayVariable -> {
                        val array = newValue as? JSONArray
                        if (array == null) {
                            root.logError(
                                IllegalArgumentException("Trying to set value with invalid type (" + newValue.invalidTypeName() + ") to variable " + variableName),
                            )
                        }
                        if (array != null) {
                            variable.setValue(array)
                        }
                    }

                    is BooleanVariable -> {
                        val flag = newValue as? Boolean
                        if (flag == null) {
                            root.logError(
                                IllegalArgumentException("Trying to set value with invalid type (" + newValue.invalidTypeName() + ") to variable " + variableName),
                            )
                        }
                        if (flag != null) {
                            // Boolean, color, double and integer variables assign and notify only
                            // when the value actually differs, so setting the same value again
                            // does not wake any listeners.
                            if (variable.currentValue != flag) {
                                variable.currentValue = flag
                                variable.notifyChanged(variable)
                            }
                        }
                    }

                    is ColorVariable -> {
                        // Color values arrive as Int. If the converter returns null for one, a
                        // VariableValueException is thrown. A type mismatch, by contrast, is only
                        // logged.
                        val number = newValue as? Int
                        if (number == null) {
                            root.logError(
                                IllegalArgumentException("Trying to set value with invalid type (" + newValue.invalidTypeName() + ") to variable " + variableName),
                            )
                        }
                        if (number != null) {
                            val color = Converters.colorToInt.invoke(ColorValue(number)) as Int?
                                ?: throw VariableValueException(
                                    "Wrong value format for color variable: '" + ColorValue.format(number) + "'",
                                )
                            if (variable.currentValue != color) {
                                variable.currentValue = color
                                variable.notifyChanged(variable)
                            }
                        }
                    }

                    is DictVariable -> {
                        val dict = newValue as? JSONObject
                        if (dict == null) {
                            root.logError(
                                IllegalArgumentException("Trying to set value with invalid type (" + newValue.invalidTypeName() + ") to variable " + variableName),
                            )
                        }
                        if (dict != null) {
                            variable.setValue(dict)
                        }
                    }

                    is DoubleVariable -> {
                        // Only a boxed Double is accepted, so an Int or Long value is logged as a
                        // type mismatch.
                        val number = newValue as? Double
                        if (number == null) {
                            root.logError(
                                IllegalArgumentException("Trying to set value with invalid type (" + newValue.invalidTypeName() + ") to variable " + variableName),
                            )
                        }
                        if (number != null) {
                            if (variable.currentValue != number) {
                                variable.currentValue = number
                                variable.notifyChanged(variable)
                            }
                        }
                    }

                    is IntegerVariable -> {
                        // Only a Long is accepted. An Int value is logged with the type name
                        // "number", and a String with "string".
                        val number = newValue as? Long
                        if (number == null) {
                            root.logError(
                                IllegalArgumentException("Trying to set value with invalid type (" + newValue.invalidTypeName() + ") to variable " + variableName),
                            )
                        }
                        if (number != null) {
                            if (variable.currentValue != number) {
                                variable.currentValue = number
                                variable.notifyChanged(variable)
                            }
                        }
                    }

                    is StringVariable -> {
                        val text = newValue as? String
                        if (text == null) {
                            root.logError(
                                IllegalArgumentException("Trying to set value with invalid type (" + newValue.invalidTypeName() + ") to variable " + variableName),
                            )
                        }
                        if (text != null) {
                            // Strings are handed to setValueFromString, so whatever parsing or
                            // checks that method applies happen there, not here.
                            variable.setValueFromString(text)
                        }
                    }

                    is UrlVariable -> {
                        val uri = newValue as? Uri
                        if (uri == null) {
                            root.logError(
                                IllegalArgumentException("Trying to set value with invalid type (" + newValue.invalidTypeName() + ") to variable " + variableName),
                            )
                        }
                        if (uri != null) {
                            variable.setValue(uri)
                        }
                    }
                }
                return variable
            }
            3 -> {
                val mode = p1 as BindingMode
                (target as ModeHandler).applyMode(
                    source as View,
                    holder as RootView,
                    mode,
                    extra as ElementData,
                )
            }
            10 -> {
                // Text changes for an input field that may carry a mask. A null editable counts as
                // empty text. The mask is read through the shared ref, so setting a mask on the
                // ref affects the next call.
                val editable = p1 as Editable?
                val newText = editable?.toString() ?: ""
                val maskRef = target as Ref.ObjectRef<*>
                val mask = maskRef.element as TextMask?
                if (mask != null) {
                    val view = holder as InputView
                    @Suppress("UNCHECKED_CAST")
                    val onMaskedChange = extra as (Any?) -> Any?
                    if (mask.value != newText) {
                        // The mask takes the field's current text and cursor before the field is
                        // rewritten, so the cursor is restored to the mask's own position
                        // afterwards.
                        mask.applyChange(view.text?.toString() ?: "", view.selectionStart)
                        view.setText(mask.value)
                        view.setSelection(mask.cursorPosition)
                        onMaskedChange.invoke(mask.value)
                    }
                }
                // With a mask, the raw value is reported with commas turned into dots; for
                // example, "1,5" becomes "1.5". Without a mask, the plain text is reported
                // unchanged.
                val currentMask = maskRef.element as TextMask?
                val result = if (currentMask != null) currentMask.rawValue.replace(',', '.') else newText
                @Suppress("UNCHECKED_CAST")
                (source as (Any?) -> Any?).invoke(result)
            }
            11, 12 -> onItemSelected((p1 as Number).toInt())
            16 -> {
                val action = p1 as ActionModel
                val controller = target as ActionController
                val resolver = holder as ExpressionResolver
                val dispatcher = controller.dispatcher
                // The provider is fetched only when the action's url evaluates to a non-null Uri.
                // An action with no url, or one that evaluates to null, does nothing.
                if ((action.url?.evaluate(resolver) as Uri?) != null) {
                    dispatcher.provider.get()
                }
            }
            else -> onPropertyChanged(p1)
        }
        // Kinds 1 and 2 return earlier with their variable. All other kinds end here.
        return Unit
    }
}

/** Type name shown when a value doesn't fit the variable it is assigned to. */
private fun Any?.invalidTypeName(): String = when (this) {
    is Int, is Double -> "number"
    is JSONObject -> "dict"
    is JSONArray -> "array"
    else -> this!!.javaClass.simpleName.lowercase(Locale.ROOT)
}
