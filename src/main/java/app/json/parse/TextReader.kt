/*
 * Reads either a typed expression or an optional string field from JSON, with a kind number chosen
 * at construction selecting which. invoke sends kinds 1, 3 and 5 to parseText and all other kinds
 * to parseExpression, which picks a converter and validator per kind.
 */
package app.json.parse

import app.json.env.ParsingEnvironment
import app.json.parse.Converters
import app.json.JsonParsers
import app.json.core.Validators
import expression.Expression
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class TextReader(@JvmField val kind: Int) :
  Lambda<Any?>(3), (String, JSONObject, ParsingEnvironment) -> Any? {

  override operator fun invoke(key: String, json: JSONObject, env: ParsingEnvironment): Any? = when (kind) {
    0 -> parseExpression(key, json, env)
    1 -> parseText(key, json, env)
    2 -> parseExpression(key, json, env)
    3 -> parseText(key, json, env)
    4 -> parseExpression(key, json, env)
    5 -> parseText(key, json, env)
    else -> parseExpression(key, json, env)
  }

  /**
   * Kind 0 reads a boolean, kind 2 an int and kind 4 a string. Any other kind, such as 6, reads a
   * number. Every case uses ALWAYS_VALID.
   */
  fun parseExpression(key: String, json: JSONObject, env: ParsingEnvironment): Expression<*>? =
    when (kind) {
      0 -> JsonParsers.readExpressionWithDefault(json, key, Converters.TO_BOOLEAN, JsonParsers.ALWAYS_VALID, env.logger(), Validators.BOOLEAN)
      2 -> JsonParsers.readExpressionWithDefault(json, key, Converters.TO_INT, JsonParsers.ALWAYS_VALID, env.logger(), Validators.INT)
      4 -> JsonParsers.readExpressionWithDefault(json, key, JsonParsers.STRING_CONVERTER, JsonParsers.ALWAYS_VALID, env.logger(), Validators.STRING)
      else -> JsonParsers.readExpressionWithDefault(json, key, Converters.TO_NUMBER, JsonParsers.ALWAYS_VALID, env.logger(), Validators.NUMBER)
    }

  /**
   * Every branch reads the same optional string, so kind does not change the result.
   */
  fun parseText(key: String, json: JSONObject, env: ParsingEnvironment): String? = when (kind) {
    1 -> JsonParsers.readOptional(json, key, JsonParsers.STRING_CONVERTER)
    3 -> JsonParsers.readOptional(json, key, JsonParsers.STRING_CONVERTER)
    else -> JsonParsers.readOptional(json, key, JsonParsers.STRING_CONVERTER)
  }

  /**
   * Each shared instance has an even kind, so every one of them goes through parseExpression.
   */
  companion object {
    @JvmField val variant0: TextReader = TextReader(0)
    @JvmField val variant2: TextReader = TextReader(2)
    @JvmField val variant4: TextReader = TextReader(4)
    @JvmField val variant6: TextReader = TextReader(6)
  }
}
