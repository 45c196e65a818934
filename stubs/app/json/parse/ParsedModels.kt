// Stands in for the DivKit models, enums and template constants that only the generated field
// readers (FieldParser, FieldReader, JsonFieldParser, TextReader, ValueMatcher) name. Models keep
// the JSON they were read from; enums carry their JSON string; the type helpers check through
// ValueMatcher, as DivKit's TypeHelper.from { it is X } does.
package app.json.parse

import app.json.core.TypeHelper
import expression.ValueExpression
import org.json.JSONObject
import parser.ListValidator
import parser.ValueValidator

private fun <T> fromJson(values: Array<T>, value: (T) -> String): (Any?) -> T? = { v -> values.firstOrNull { value(it) == v } }

/**
 * These creators ignore the parsing environment and keep any JSON object whole. DivKit's creators
 * instead read each field, apply its defaults and validators, and throw ParsingException when a
 * required field is missing or invalid.
 */
class ItemValue(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun createParser() = creatorOf(::ItemValue) } }
class OptionValue(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun createParser() = creatorOf(::OptionValue) } }
class ColorValue(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun createParser() = creatorOf(::ColorValue) } }
class ColorRangeValue(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun createParser() = creatorOf(::ColorRangeValue) } }
class BlockValue(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun createParser() = creatorOf(::BlockValue) } }
class FloatValue(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun createParser() = creatorOf(::FloatValue) } }
class DoubleValue(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun createParser() = creatorOf(::DoubleValue) } }
class DayValue(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun createParser() = creatorOf(::DayValue) } }
class EntryFactory(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun createParser() = creatorOf(::EntryFactory) } }
class SegmentFactory(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun createParser() = creatorOf(::SegmentFactory) } }
class PositionFactory(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun createParser() = creatorOf(::PositionFactory) } }
class ShadowFactory(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun createParser() = creatorOf(::ShadowFactory) } }

class Animation(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun creator() = creatorOf(::Animation) } }
class Bounds(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun creator() = creatorOf(::Bounds) } }
class Shadow(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun creator() = creatorOf(::Shadow) } }
class Session(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun creator() = creatorOf(::Session) } }
class Tabs(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun creator() = creatorOf(::Tabs) } }
class Fill(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun creator() = creatorOf(::Fill) } }
class Sizes(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun creator() = creatorOf(::Sizes) } }
class Rounding(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun creator() = creatorOf(::Rounding) } }
class Container(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun creator() = creatorOf(::Container) } }
class Indicator(json: JSONObject) : ParsedModel(json) { companion object { @JvmStatic fun creator() = creatorOf(::Indicator) } }

class Extension(json: JSONObject) : ParsedModel(json) { companion object { @JvmField val creator = creatorOf(::Extension) } }
class Action(json: JSONObject) : ParsedModel(json) { companion object { @JvmField val creator = creatorOf(::Action) } }
class Background(json: JSONObject) : ParsedModel(json) { companion object { @JvmField val creator = creatorOf(::Background) } }
class VisibilityAction(json: JSONObject) : ParsedModel(json) { companion object { @JvmField val creator = creatorOf(::VisibilityAction) } }
class Transition(json: JSONObject) : ParsedModel(json) { companion object { @JvmField val creator = creatorOf(::Transition) } }
class Size(json: JSONObject) : ParsedModel(json) { companion object { @JvmField val creator = creatorOf(::Size) } }
class Border(json: JSONObject) : ParsedModel(json) { companion object { @JvmField val creator = creatorOf(::Border) } }
class Focus(json: JSONObject) : ParsedModel(json) { companion object { @JvmField val creator = creatorOf(::Focus) } }
class Accessibility(json: JSONObject) : ParsedModel(json) { companion object { @JvmField val creator = creatorOf(::Accessibility) } }

enum class Color { LIGHT, DARK; companion object { @JvmStatic fun converter() = fromJson(entries.toTypedArray()) { it.name.lowercase() } } }
enum class Predicate { ANY, ALL, NONE; companion object { @JvmStatic fun converter() = fromJson(entries.toTypedArray()) { it.name.lowercase() } } }
enum class TransformerFactory { NONE, LINEAR; companion object { @JvmStatic fun createParser() = fromJson(entries.toTypedArray()) { it.name.lowercase() } } }
enum class TransformerFactory2 { NONE, EASE; companion object { @JvmStatic fun createParser() = fromJson(entries.toTypedArray()) { it.name.lowercase() } } }
enum class BooleanCallbacks { ON, OFF; companion object { @JvmField val PARSE = fromJson(entries.toTypedArray()) { it.name.lowercase() } } }
enum class TransitionTrigger(val value: String) {
    DATA_CHANGE("data_change"), STATE_CHANGE("state_change"), VISIBILITY_CHANGE("visibility_change");
    companion object { @JvmField val fromString = fromJson(entries.toTypedArray()) { it.value } }
}
enum class Text { START, END }
enum class Image { FIT, FILL }
enum class Gallery { DEFAULT, PAGING }
enum class InputType { SINGLE_LINE_TEXT, MULTI_LINE_TEXT, PHONE, NUMBER, EMAIL, URI, PASSWORD }
enum class Selection { NONE, SINGLE }

private val NON_NEGATIVE = ValueValidator { (it as Number).toDouble() >= 0.0 }
private val TRANSFORM_TYPE_HELPER = TypeHelper { it is TransformerFactory }
private val SECOND_TRANSFORM_TYPE_HELPER = TypeHelper { it is TransformerFactory2 }

object Fallbacks {
    @JvmField val DEFAULT_VALUE = ValueExpression(0L)
    @JvmField val VALUE_TYPE = TypeHelper { it is Long }
    @JvmField val DEFAULT_OPTION = OptionValue(JSONObject())
}

object Defaults {
    @JvmField val NUMBER_VALIDATOR = NON_NEGATIVE
    @JvmField val DEFAULT_NUMBER = ValueExpression(0.0)
    @JvmField val DEFAULT_TRANSFORM = ValueExpression(TransformerFactory.NONE)
    @JvmField val TRANSFORM_TYPE = TRANSFORM_TYPE_HELPER
    @JvmField val DEFAULT_SECOND_TRANSFORM = ValueExpression(TransformerFactory2.NONE)
    @JvmField val SECOND_TRANSFORM_TYPE = SECOND_TRANSFORM_TYPE_HELPER
    @JvmField val DEFAULT_BOOLEAN = ValueExpression(false)
    @JvmField val DEFAULT_CALLBACK = ValueExpression(BooleanCallbacks.OFF)
    @JvmField val CALLBACK_TYPE = TypeHelper { it is BooleanCallbacks }
    @JvmField val TEXT = Fill(JSONObject())
    @JvmField val STYLE = ValueExpression(Color.LIGHT)
    @JvmField val STYLE_TYPE_HELPER = TypeHelper(ValueMatcher.variant1)
    @JvmField val VALIDATOR = ListValidator { it.isNotEmpty() }
}

object Templates {
    @JvmField val DEFAULT_BLOCK = BlockValue(JSONObject())
    @JvmField val OPTIONAL_TRANSFORM_TYPE = TRANSFORM_TYPE_HELPER
    @JvmField val OPTIONAL_SECOND_TRANSFORM_TYPE = SECOND_TRANSFORM_TYPE_HELPER
    @JvmField val NUMBER_VALIDATOR = NON_NEGATIVE
    @JvmField val DEFAULT_NUMBER = ValueExpression(1.0)
    @JvmField val TEXT_VALIDATOR = ValueValidator { (it as String).isNotEmpty() }
    @JvmField val DEFAULT_TRANSFORM = ValueExpression(TransformerFactory.LINEAR)
    @JvmField val TRANSFORM_TYPE = TRANSFORM_TYPE_HELPER
    @JvmField val DEFAULT_SECOND_TRANSFORM = ValueExpression(TransformerFactory2.EASE)
    @JvmField val SECOND_TRANSFORM_TYPE = SECOND_TRANSFORM_TYPE_HELPER
}

object Styles {
    @JvmField val valueValidator = ValueValidator { it is Boolean }
    @JvmField val defaultColor = ValueExpression(Predicate.ANY)
    @JvmField val defaultValidator = TypeHelper(ValueMatcher.variant4)
}

object ItemTemplate {
    @JvmField val ALIGNMENT_HORIZONTAL_DEFAULT = ValueExpression(HorizontalAlignment.CENTER)
    @JvmField val TYPE_HELPER_ALIGNMENT_HORIZONTAL = TypeHelper { it is HorizontalAlignment }
    @JvmField val ALIGNMENT_VERTICAL_DEFAULT = ValueExpression(VerticalAlignment.CENTER)
    @JvmField val TYPE_HELPER_ALIGNMENT_VERTICAL = TypeHelper { it is VerticalAlignment }
    @JvmField val ALPHA_DEFAULT = ValueExpression(1.0)
    @JvmField val ENABLED_DEFAULT = ValueExpression(true)
    @JvmField val URI_VALIDATOR = ValueValidator { it.toString().isNotEmpty() }
    @JvmField val SCALE_DEFAULT = ValueExpression(ImageScale.FILL)
    @JvmField val TYPE_HELPER_SCALE = TypeHelper { it is ImageScale }
    @JvmField val VISIBILITY_DEFAULT = ValueExpression(Visibility.VISIBLE)
    @JvmField val TYPE_HELPER_VISIBILITY = TypeHelper(ValueMatcher.variant0)
    @JvmField val TRANSITION_TRIGGERS_VALIDATOR = ListValidator { it.isNotEmpty() }
    /**
     * DivKit's default width is a DivSize.MatchParent object. Here it is a Size that holds only a
     * type key and parses no size fields, and the height default below stands for WrapContent in
     * the same way.
     */
    @JvmField val WIDTH_DEFAULT = Size(JSONObject().put("type", "match_parent"))
    @JvmField val HEIGHT_DEFAULT = Size(JSONObject().put("type", "wrap_content"))
}
