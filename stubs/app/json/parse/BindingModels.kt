// Stands in for the DivKit models that the property bindings (app.bindings.BindingLambda) read:
// DivAction (url), DivAccessibility.Mode, DivBase, DivContainer, DivGallery (items), DivSelect
// (options, font size unit) and its options, DivState, DivText's linear gradient (angle, colors),
// DivTabs' title style and DivCustom.
package app.json.parse

import android.net.Uri
import expression.Expression

class ActionModel(@JvmField val url: Expression<Uri>?)

enum class BindingMode { DEFAULT, MERGE, EXCLUDE }

open class ElementData

class LayoutModel : ElementData()

class ListModel(@JvmField val items: List<Any?>) : ElementData()

class SelectModel(@JvmField val options: List<SelectOption>, @JvmField val fontSizeUnit: Expression<SizeUnit>) : ElementData()

class SelectOption(@JvmField val text: Expression<String>, @JvmField val value: Expression<String>)

class StateModel : ElementData()

class TextValueModel(@JvmField val amount: Expression<Long>, @JvmField val spec: Expression<List<Int>>)

class TitleStyle

class WidgetModel : ElementData()
