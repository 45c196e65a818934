/*
 * Reads one field of an item template from a JSONObject, with the field chosen by the integer kind
 * fixed when the object is built. Each instance is a function object, so it can be passed wherever
 * a (String, JSONObject, ParsingEnvironment) -> Any? is expected. invoke dispatches on kind to a
 * typed helper, and that helper switches on kind again to pick the converter, validator, logger,
 * default and type helper it hands to JsonReaders. The only state is the immutable kind, and the
 * companion holds one shared instance per named field.
 */
package app.json.parse

import expression.Expression
import app.json.parse.Converters
import app.json.JsonParsers as JsonReaders
import app.json.core.Validators as TypeHelpers
import org.json.JSONObject
import app.json.parse.HorizontalAlignment as AlignmentHorizontal
import app.json.parse.VerticalAlignment as AlignmentVertical
import app.json.env.ParsingEnvironment

/**
 * Reads a single field of [ItemTemplate] from JSON; [kind] selects which field.
 */
class JsonFieldParser(
    val kind: Int,
) : (String, JSONObject, ParsingEnvironment) -> Any?
{
    /**
     * Reached from invoke for kinds 0, 1, 6, 12 to 16 and 27; kind 27 lands in the else branch,
     * which reads visibility. Most optional branches pass the default to the reader and also apply
     * it through the elvis operator, so those kinds never yield null.
     */
    fun readExpressionField(key: String, json: JSONObject, env: ParsingEnvironment): Expression<*>? = when (kind) {
        0 -> JsonReaders.readOptionalExpression(json, key, AlignmentHorizontal.fromString, JsonReaders.ALWAYS_VALID, env.logger, ItemTemplate.ALIGNMENT_HORIZONTAL_DEFAULT, ItemTemplate.TYPE_HELPER_ALIGNMENT_HORIZONTAL)
            ?: ItemTemplate.ALIGNMENT_HORIZONTAL_DEFAULT
        1 -> JsonReaders.readOptionalExpression(json, key, AlignmentVertical.fromString, JsonReaders.ALWAYS_VALID, env.logger, ItemTemplate.ALIGNMENT_VERTICAL_DEFAULT, ItemTemplate.TYPE_HELPER_ALIGNMENT_VERTICAL)
            ?: ItemTemplate.ALIGNMENT_VERTICAL_DEFAULT
        // Color is the only expression read here through the non-optional reader, and it is given
        // no default, unlike every other branch.
        6 -> JsonReaders.readExpression(json, key, Converters.TO_COLOR, JsonReaders.ALWAYS_VALID, env.logger, TypeHelpers.COLOR)
        12 -> JsonReaders.readOptionalExpression(json, key, Converters.TO_DOUBLE, JsonReaders.ALWAYS_VALID, env.logger, ItemTemplate.ALPHA_DEFAULT, TypeHelpers.DOUBLE)
            ?: ItemTemplate.ALPHA_DEFAULT
        13 -> JsonReaders.readOptionalExpression(json, key, Converters.TO_BOOLEAN, JsonReaders.ALWAYS_VALID, env.logger, ItemTemplate.ENABLED_DEFAULT, TypeHelpers.BOOLEAN)
            ?: ItemTemplate.ENABLED_DEFAULT
        // Text and URI have no default, so these two kinds can return null to the caller.
        14 -> JsonReaders.readOptionalExpression(json, key, JsonReaders.AS_IS, JsonReaders.ALWAYS_VALID_STRING, env.logger, null, TypeHelpers.STRING)
        // The URI branch is the only one here that checks values with ItemTemplate.URI_VALIDATOR
        // instead of accepting every value.
        15 -> JsonReaders.readOptionalExpression(json, key, Converters.TO_URI, ItemTemplate.URI_VALIDATOR, env.logger, null, TypeHelpers.URI)
        16 -> JsonReaders.readOptionalExpression(json, key, ImageScale.fromString, JsonReaders.ALWAYS_VALID, env.logger, ItemTemplate.SCALE_DEFAULT, ItemTemplate.TYPE_HELPER_SCALE)
            ?: ItemTemplate.SCALE_DEFAULT
        else -> JsonReaders.readOptionalExpression(json, key, Visibility.fromString, JsonReaders.ALWAYS_VALID, env.logger, ItemTemplate.VISIBILITY_DEFAULT, ItemTemplate.TYPE_HELPER_VISIBILITY)
            ?: ItemTemplate.VISIBILITY_DEFAULT
    }

    /**
     * Kind 8 reads the id with a validator and the environment logger. Kind 24 reaches the else
     * branch, which calls read with only the AS_IS converter, so no validator or logger is passed.
     */
    fun readStringField(key: String, json: JSONObject, env: ParsingEnvironment): String? = when (kind) {
        8 -> JsonReaders.readOptional(json, key, JsonReaders.AS_IS, JsonReaders.ALWAYS_VALID, env.logger) as String?
        else -> JsonReaders.read(json, key, JsonReaders.AS_IS) as String?
    }

    /**
     * Kinds 3, 9 and 17 all build lists of Action; only the key the caller passes tells them
     * apart. The else branch serves kind 25, which reads visibility actions.
     */
    fun readListField(key: String, json: JSONObject, env: ParsingEnvironment): List<*>? = when (kind) {
        2 -> JsonReaders.readOptionalList(json, key, Extension.creator, env.logger, env)
        3 -> JsonReaders.readOptionalList(json, key, Action.creator, env.logger, env)
        4 -> JsonReaders.readOptionalList(json, key, Background.creator, env.logger, env)
        9 -> JsonReaders.readOptionalList(json, key, Action.creator, env.logger, env)
        17 -> JsonReaders.readOptionalList(json, key, Action.creator, env.logger, env)
        18 -> JsonReaders.readOptionalList(json, key, Tooltip.creator, env.logger, env)
        // Kind 23 converts each string to a TransitionTrigger and validates the resulting list as
        // a whole with TRANSITION_TRIGGERS_VALIDATOR, rather than building objects with a creator.
        23 -> JsonReaders.readOptionalConvertedList(json, key, TransitionTrigger.fromString, ItemTemplate.TRANSITION_TRIGGERS_VALIDATOR, env.logger)
        else -> JsonReaders.readOptionalList(json, key, VisibilityAction.creator, env.logger, env)
    }

    /**
     * Kinds 21 and 22 are parsed in exactly the same way, so the transition-in and transition-out
     * readers differ only in the key they are given.
     */
    fun readTransition(key: String, json: JSONObject, env: ParsingEnvironment): Transition? = when (kind) {
        21 -> JsonReaders.readOptionalObject(json, key, Transition.creator, env.logger, env) as Transition?
        else -> JsonReaders.readOptionalObject(json, key, Transition.creator, env.logger, env) as Transition?
    }

    /**
     * Kinds 10 and 11, margins and paddings, parse identically; the caller's key picks the JSON
     * field.
     */
    fun readEdgeInsets(key: String, json: JSONObject, env: ParsingEnvironment): EdgeInsets? = when (kind) {
        10 -> JsonReaders.readOptionalObject(json, key, EdgeInsets.creator, env.logger, env) as EdgeInsets?
        else -> JsonReaders.readOptionalObject(json, key, EdgeInsets.creator, env.logger, env) as EdgeInsets?
    }

    /**
     * This method never returns null. A missing or unreadable size falls back to WIDTH_DEFAULT for
     * kind 7 and to HEIGHT_DEFAULT for the else branch, which kind 28 uses.
     */
    fun readSize(key: String, json: JSONObject, env: ParsingEnvironment): Size = when (kind) {
        7 -> JsonReaders.readOptionalObject(json, key, Size.creator, env.logger, env) as Size?
            ?: ItemTemplate.WIDTH_DEFAULT
        else -> JsonReaders.readOptionalObject(json, key, Size.creator, env.logger, env) as Size?
            ?: ItemTemplate.HEIGHT_DEFAULT
    }

    /**
     * This is the single entry point. For example, colorReader("color", json, env) has kind 6,
     * goes to readExpressionField and reaches its branch 6. The else branch catches kind 29 and
     * any other number outside 0 to 28, and reads an Accessibility object.
     */
    override fun invoke(key: String, json: JSONObject, env: ParsingEnvironment): Any? = when (kind) {
        0 -> readExpressionField(key, json, env)
        1 -> readExpressionField(key, json, env)
        2 -> readListField(key, json, env)
        3 -> readListField(key, json, env)
        4 -> readListField(key, json, env)
        // Border, transform, focus and the single visibility action are read inline here rather
        // than through a helper.
        5 -> JsonReaders.readOptionalObject(json, key, Border.creator, env.logger, env) as Border?
        6 -> readExpressionField(key, json, env)
        7 -> readSize(key, json, env)
        8 -> readStringField(key, json, env)
        9 -> readListField(key, json, env)
        10 -> readEdgeInsets(key, json, env)
        11 -> readEdgeInsets(key, json, env)
        12 -> readExpressionField(key, json, env)
        13 -> readExpressionField(key, json, env)
        14 -> readExpressionField(key, json, env)
        15 -> readExpressionField(key, json, env)
        16 -> readExpressionField(key, json, env)
        17 -> readListField(key, json, env)
        18 -> readListField(key, json, env)
        19 -> JsonReaders.readOptionalObject(json, key, Transform.creator, env.logger, env) as Transform?
        20 -> JsonReaders.readOptionalObject(json, key, Focus.creator, env.logger, env) as Focus?
        21 -> readTransition(key, json, env)
        22 -> readTransition(key, json, env)
        23 -> readListField(key, json, env)
        24 -> readStringField(key, json, env)
        25 -> readListField(key, json, env)
        26 -> JsonReaders.readOptionalObject(json, key, VisibilityAction.creator, env.logger, env) as VisibilityAction?
        27 -> readExpressionField(key, json, env)
        28 -> readSize(key, json, env)
        else -> JsonReaders.readOptionalObject(json, key, Accessibility.creator, env.logger, env) as Accessibility?
    }

    /**
     * These are shared, stateless instances, one per field kind. The key is supplied on each call,
     * so the same instance can read that field under any name.
     */
    companion object {

        val alignmentHorizontalReader: JsonFieldParser = JsonFieldParser(0)
        val alignmentVerticalReader: JsonFieldParser = JsonFieldParser(1)
        val extensionsReader: JsonFieldParser = JsonFieldParser(2)
        val actionsReader: JsonFieldParser = JsonFieldParser(3)
        val backgroundReader: JsonFieldParser = JsonFieldParser(4)
        val borderReader: JsonFieldParser = JsonFieldParser(5)
        val colorReader: JsonFieldParser = JsonFieldParser(6)
        val widthReader: JsonFieldParser = JsonFieldParser(7)
        val idReader: JsonFieldParser = JsonFieldParser(8)
        val doubletapActionsReader: JsonFieldParser = JsonFieldParser(9)
        val marginsReader: JsonFieldParser = JsonFieldParser(10)
        val paddingsReader: JsonFieldParser = JsonFieldParser(11)
        val alphaReader: JsonFieldParser = JsonFieldParser(12)
        val enabledReader: JsonFieldParser = JsonFieldParser(13)
        val textReader: JsonFieldParser = JsonFieldParser(14)
        val uriReader: JsonFieldParser = JsonFieldParser(15)
        val scaleReader: JsonFieldParser = JsonFieldParser(16)
        val longtapActionsReader: JsonFieldParser = JsonFieldParser(17)
        val tooltipsReader: JsonFieldParser = JsonFieldParser(18)
        val transformReader: JsonFieldParser = JsonFieldParser(19)
        val focusReader: JsonFieldParser = JsonFieldParser(20)
        val transitionInReader: JsonFieldParser = JsonFieldParser(21)
        val transitionOutReader: JsonFieldParser = JsonFieldParser(22)
        val transitionTriggersReader: JsonFieldParser = JsonFieldParser(23)
        val visibilityActionsReader: JsonFieldParser = JsonFieldParser(25)
        val visibilityActionReader: JsonFieldParser = JsonFieldParser(26)
        val visibilityReader: JsonFieldParser = JsonFieldParser(27)
        val heightReader: JsonFieldParser = JsonFieldParser(28)
        val accessibilityReader: JsonFieldParser = JsonFieldParser(29)
    }
}
