/*
 * Reads one named field from a JSON object for a parsing environment. A kind number, fixed at
 * construction, chooses which field shape and reader apply. invoke dispatches on kind either
 * straight to a JsonParsers reader or to one of the typed helpers (expression, string, list,
 * session, container, indicator). Each helper then switches on the same kind again to pick the
 * converter, creator, validator or default. Instances hold nothing but kind, and the companion
 * keeps shared instances so callers can reuse one reader per kind.
 */
package app.json.parse

import app.json.env.ParsingEnvironment
import app.json.parse.Converters
import app.json.JsonParsers
import app.json.core.Validators
import expression.Expression
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * The arity of 3 in the Lambda base matches the three parameters of invoke. A kind with no
 * matching case in invoke reaches the else branches, which read a Predicate expression with
 * Styles.defaultColor as the fallback.
 */
class FieldReader(@JvmField val kind: Int) :
  Lambda<Any?>(3), (String, JSONObject, ParsingEnvironment) -> Any? {

  /**
   * Kinds 0, 13, 14, 20, 22 and 24 read typed objects here directly, and every other kind
   * delegates to a helper. Kind 22 is the only direct case with a fallback: when the Fill read
   * yields null, Defaults.TEXT is returned instead, so that field never comes back null.
   */
  override operator fun invoke(key: String, json: JSONObject, env: ParsingEnvironment): Any? = when (kind) {
    0 -> JsonParsers.readTyped(json, key, Animation.creator(), env.logger(), env)
    1 -> parseList(key, json, env)
    2 -> parseNode(key, json, env)
    3 -> parseAction(key, json, env)
    4 -> parseString(key, json, env)
    5 -> parseNode(key, json, env)
    6 -> parseAction(key, json, env)
    7 -> parseString(key, json, env)
    8 -> parseNode(key, json, env)
    9 -> parseNode(key, json, env)
    10 -> parseList(key, json, env)
    11 -> parseNode(key, json, env)
    12 -> parseNode(key, json, env)
    13 -> JsonParsers.readTyped(json, key, Bounds.creator(), env.logger(), env)
    14 -> JsonParsers.readTyped(json, key, Shadow.creator(), env.logger(), env)
    15 -> parseItem(key, json, env)
    16 -> parseItem(key, json, env)
    17 -> parseList(key, json, env)
    18 -> parseString(key, json, env)
    19 -> parseList(key, json, env)
    20 -> JsonParsers.readTyped(json, key, Tabs.creator(), env.logger(), env)
    21 -> parseExpression(key, json, env)
    22 -> JsonParsers.readTyped(json, key, Fill.creator(), env.logger(), env) ?: Defaults.TEXT
    23 -> parseExpression(key, json, env)
    24 -> JsonParsers.readTyped(json, key, Tooltip.creator(), env.logger(), env)
    25 -> parseExpression(key, json, env)
    26 -> parseNode(key, json, env)
    27 -> parseNode(key, json, env)
    28 -> parseExpression(key, json, env)
    else -> parseExpression(key, json, env)
  }

  /**
   * Kind 21 and the else branch both add an elvis fallback, so they return Defaults.STYLE or
   * Styles.defaultColor rather than null. Kinds 23 and 25 pass a null default and add no fallback,
   * so they can return null.
   */
  fun parseExpression(key: String, json: JSONObject, env: ParsingEnvironment): Expression<*>? =
    when (kind) {
      // Defaults.STYLE is passed both as the reader's default argument and as the elvis fallback,
      // so a missing or unreadable color still yields it.
      21 -> JsonParsers.readExpression(json, key, Color.converter(), JsonParsers.ALWAYS_VALID, env.logger(), Defaults.STYLE, Defaults.STYLE_TYPE_HELPER)
        ?: Defaults.STYLE
      23 -> JsonParsers.readExpression(json, key, Converters.TO_BOOLEAN, JsonParsers.ALWAYS_VALID, env.logger(), null, Validators.BOOLEAN)
      25 -> JsonParsers.readExpression(json, key, Converters.TO_BOOLEAN, JsonParsers.ALWAYS_VALID, env.logger(), null, Validators.BOOLEAN)
      // Kind 28 is the only boolean case checked by Styles.valueValidator instead of ALWAYS_VALID,
      // and it uses readExpressionWithDefault, which is given no explicit default.
      28 -> JsonParsers.readExpressionWithDefault(json, key, Converters.TO_BOOLEAN, Styles.valueValidator, env.logger(), Validators.BOOLEAN)
      else -> JsonParsers.readExpression(json, key, Predicate.converter(), JsonParsers.ALWAYS_VALID, env.logger(), Styles.defaultColor, Styles.defaultValidator)
        ?: Styles.defaultColor
    }

  /**
   * Kinds 4 and 7 pass a validator and the logger to readValue. Kind 18, the other kind invoke
   * routes here, uses readOptional with just the converter.
   */
  fun parseString(key: String, json: JSONObject, env: ParsingEnvironment): String? =
    when (kind) {
      4 -> JsonParsers.readValue(json, key, JsonParsers.STRING_CONVERTER, JsonParsers.ALWAYS_VALID, env.logger())
      7 -> JsonParsers.readValue(json, key, JsonParsers.STRING_CONVERTER, JsonParsers.ALWAYS_VALID, env.logger())
      else -> JsonParsers.readOptional(json, key, JsonParsers.STRING_CONVERTER)
    }

  /**
   * Kinds 1, 10 and 17 read Transform, Sizes and Rounding items, and kind 19 reaches the else
   * branch and reads Tabs items. Kind 17 uses the validated reader with Defaults.VALIDATOR and is
   * not passed the environment.
   */
  fun parseList(key: String, json: JSONObject, env: ParsingEnvironment): List<*>? =
    when (kind) {
      1 -> JsonParsers.readList(json, key, Transform.creator(), env.logger(), env)
      10 -> JsonParsers.readList(json, key, Sizes.creator(), env.logger(), env)
      17 -> JsonParsers.readListValidated(json, key, Rounding.creator(), Defaults.VALIDATOR, env.logger())
      else -> JsonParsers.readList(json, key, Tabs.creator(), env.logger(), env)
    }

  /**
   * Reached from kinds 15 and 16. Both branches use the same Session creator, so the result does
   * not depend on kind.
   */
  fun parseItem(key: String, json: JSONObject, env: ParsingEnvironment): Session? =
    when (kind) {
      15 -> JsonParsers.readTyped(json, key, Session.creator(), env.logger(), env)
      else -> JsonParsers.readTyped(json, key, Session.creator(), env.logger(), env)
    }

  /**
   * Kinds 5, 11 and 12 read through readTemplate, which takes no logger argument. The other kinds
   * invoke routes here (2, 8, 9, 26 and 27) use readTyped with the logger.
   */
  fun parseNode(key: String, json: JSONObject, env: ParsingEnvironment): Container? =
    when (kind) {
      2 -> JsonParsers.readTyped(json, key, Container.creator(), env.logger(), env)
      5 -> {
        env.logger()
        JsonParsers.readTemplate(json, key, Container.creator(), env)
      }
      8 -> JsonParsers.readTyped(json, key, Container.creator(), env.logger(), env)
      9 -> JsonParsers.readTyped(json, key, Container.creator(), env.logger(), env)
      11 -> {
        env.logger()
        JsonParsers.readTemplate(json, key, Container.creator(), env)
      }
      12 -> {
        env.logger()
        JsonParsers.readTemplate(json, key, Container.creator(), env)
      }
      26 -> JsonParsers.readTyped(json, key, Container.creator(), env.logger(), env)
      else -> JsonParsers.readTyped(json, key, Container.creator(), env.logger(), env)
    }

  /**
   * Reached from kinds 3 and 6, which both read an Indicator the same way.
   */
  fun parseAction(key: String, json: JSONObject, env: ParsingEnvironment): Indicator? = when (kind) {
    3 -> JsonParsers.readTyped(json, key, Indicator.creator(), env.logger(), env)
    else -> JsonParsers.readTyped(json, key, Indicator.creator(), env.logger(), env)
  }

  /**
   * Shared instances, one per listed kind, that any caller can reuse because invoke depends only
   * on kind.
   */
  companion object {
    @JvmField val variant0: FieldReader = FieldReader(0)
    @JvmField val variant1: FieldReader = FieldReader(1)
    @JvmField val variant2: FieldReader = FieldReader(2)
    @JvmField val variant3: FieldReader = FieldReader(3)
    @JvmField val variant4: FieldReader = FieldReader(4)
    @JvmField val variant5: FieldReader = FieldReader(5)
    @JvmField val variant6: FieldReader = FieldReader(6)
    @JvmField val variant7: FieldReader = FieldReader(7)
    @JvmField val variant8: FieldReader = FieldReader(8)
    @JvmField val variant9: FieldReader = FieldReader(9)
    @JvmField val variant10: FieldReader = FieldReader(10)
    @JvmField val variant11: FieldReader = FieldReader(11)
    @JvmField val variant12: FieldReader = FieldReader(12)
    @JvmField val variant13: FieldReader = FieldReader(13)
    @JvmField val variant14: FieldReader = FieldReader(14)
    @JvmField val variant15: FieldReader = FieldReader(15)
    @JvmField val variant16: FieldReader = FieldReader(16)
    @JvmField val variant17: FieldReader = FieldReader(17)
    @JvmField val variant19: FieldReader = FieldReader(19)
    @JvmField val variant20: FieldReader = FieldReader(20)
    @JvmField val variant21: FieldReader = FieldReader(21)
    @JvmField val variant22: FieldReader = FieldReader(22)
    @JvmField val variant23: FieldReader = FieldReader(23)
    @JvmField val variant24: FieldReader = FieldReader(24)
    @JvmField val variant25: FieldReader = FieldReader(25)
    @JvmField val variant26: FieldReader = FieldReader(26)
    @JvmField val variant27: FieldReader = FieldReader(27)
    @JvmField val variant28: FieldReader = FieldReader(28)
    @JvmField val variant29: FieldReader = FieldReader(29)
  }
}
