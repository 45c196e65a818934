/*
 * Reads one field of a JSONObject by key. The integer fixed at construction picks the branch that
 * runs on each call, and each branch passes the key and object to one of the JsonParsers readers,
 * which are readString, read, readList, readExpression and readValidated. Each branch supplies its
 * own converter or parser, its validator and sometimes a fallback value. The companion instances
 * each fix one kind, so callers can pass a ready three-argument function. Branches ending in `?:`
 * replace a null result with their fallback, and the other branches may return null.
 */
package app.json.parse

import app.json.parse.Converters
import app.json.parse.Converters as ValueType
import app.json.core.Validators
import app.json.JsonParsers.defaultValidator
import app.json.JsonParsers.read
import app.json.JsonParsers.readExpression
import app.json.JsonParsers.readList
import app.json.JsonParsers.readString
import app.json.JsonParsers.readValidated
import app.json.JsonParsers.stringValidator
import app.json.env.ParsingEnvironment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/** Reads one field of a JSON object by key; [kind] selects how the field is read. */
class FieldParser(@JvmField val kind: Int) :
    Lambda<Any?>(3), Function3<String, JSONObject, ParsingEnvironment, Any?> {

    /**
     * Called as a Function3 with the key, the object and the environment, in that order. Any kind
     * outside 0 to 28, including a negative one, falls to the else branch and reads a shadow list.
     */
    override operator fun invoke(
        key: String,
        json: JSONObject,
        env: ParsingEnvironment
    ): Any? {

        return when (kind) {

            // Kinds 0 and 12 run the same string read, and neither uses the environment or its
            // logger.
            0 -> readString(json, key, stringValidator)

            // List branches return the readList result as it is, with no fallback, so the caller
            // must handle null.
            1 -> readList(json, key, ItemValue.createParser(), env.logger, env)

            2 -> read(json, key, ItemValue.createParser(), env.logger, env)
            // The fallback is passed to readExpression and also applied through `?:`. For kind 3,
            // a null from the reader still yields Fallbacks.DEFAULT_VALUE.
            3 -> readExpression(
                json, key,
                Converters.PARSE_INT,
                defaultValidator, env.logger, Fallbacks.DEFAULT_VALUE, Fallbacks.VALUE_TYPE
            ) ?: Fallbacks.DEFAULT_VALUE

            // A missing or unreadable option resolves to Fallbacks.DEFAULT_OPTION rather than
            // null.
            4 -> read(json, key, OptionValue.createParser(), env.logger, env) ?: Fallbacks.DEFAULT_OPTION


            // Kinds 5 and 19 use the same NUMBER converter and Validators.NUMBER check. Kind 5
            // takes its validator and default from Defaults, while kind 19 takes them from
            // Templates.
            5 -> readExpression(
                json, key,
                ValueType.NUMBER,
                Defaults.NUMBER_VALIDATOR, env.logger, Defaults.DEFAULT_NUMBER, Validators.NUMBER
            ) ?: Defaults.DEFAULT_NUMBER
            // Transformer kinds come in pairs. Kinds 6 and 7 fall back to Defaults, 17 and 18 pass
            // null and may return null, and 25 and 26 fall back to Templates.
            6 -> readExpression(
                json, key,
                TransformerFactory.createParser(),
                defaultValidator, env.logger, Defaults.DEFAULT_TRANSFORM, Defaults.TRANSFORM_TYPE
            ) ?: Defaults.DEFAULT_TRANSFORM
            7 -> readExpression(
                json, key,
                TransformerFactory2.createParser(),
                defaultValidator, env.logger, Defaults.DEFAULT_SECOND_TRANSFORM, Defaults.SECOND_TRANSFORM_TYPE
            ) ?: Defaults.DEFAULT_SECOND_TRANSFORM
            // Reads a list through the EntryFactory parser, with no fallback.
            8 -> readList(json, key, EntryFactory.createParser(), env.logger, env)
            9 -> {
                // readValidated gets no default and no `?:`, so a null from it reaches the caller.
                readValidated(
                    json,
                    key,
                    ValueType.COLOR,
                    defaultValidator,
                    env.logger,
                    Validators.COLOR
                )
            }

            // A null boolean result becomes Defaults.DEFAULT_BOOLEAN.
            10 -> readExpression(
                json, key,
                ValueType.BOOLEAN,
                defaultValidator,
                env.logger,
                Defaults.DEFAULT_BOOLEAN,
                Validators.BOOLEAN
            ) ?: Defaults.DEFAULT_BOOLEAN
            // Reads through BooleanCallbacks.PARSE and uses Defaults.DEFAULT_CALLBACK whenever the
            // result is null.
            11 -> readExpression(
                json, key,
                BooleanCallbacks.PARSE,
                defaultValidator, env.logger, Defaults.DEFAULT_CALLBACK, Defaults.CALLBACK_TYPE
            ) ?: Defaults.DEFAULT_CALLBACK
            12 -> readString(json, key, stringValidator)
            // Reads a single color object with no fallback.
            13 -> read(json, key, ColorValue.createParser(), env.logger, env)

            14 -> readList(json, key, ColorRangeValue.createParser(), env.logger, env)

            // Only this read-based branch and kind 4 substitute a default object, here
            // Templates.DEFAULT_BLOCK.
            15 -> read(json, key, BlockValue.createParser(), env.logger, env) ?: Templates.DEFAULT_BLOCK
            // Uses the same ColorRangeValue parser as kinds 14 and 28, but reads a single object
            // instead of a list.
            16 -> read(json, key, ColorRangeValue.createParser(), env.logger, env)
            // The default argument is null and no `?:` follows, so an absent field returns null.
            17 -> readExpression(
                json, key,
                TransformerFactory.createParser(),
                defaultValidator, env.logger, null, Templates.OPTIONAL_TRANSFORM_TYPE
            )
            18 -> readExpression(
                json, key,
                TransformerFactory2.createParser(),
                defaultValidator, env.logger, null, Templates.OPTIONAL_SECOND_TRANSFORM_TYPE
            )
            // For kind 19, a null result becomes Templates.DEFAULT_NUMBER.
            19 -> readExpression(
                json, key,
                ValueType.NUMBER,
                Templates.NUMBER_VALIDATOR,
                env.logger,
                Templates.DEFAULT_NUMBER, Validators.NUMBER
            ) ?: Templates.DEFAULT_NUMBER

            // Kinds 20, 21 and 23 read single objects with no fallback.
            20 -> read(json, key, FloatValue.createParser(), env.logger, env)
            21 -> read(json, key, DoubleValue.createParser(), env.logger, env)
            22 -> readList(json, key, SegmentFactory.createParser(), env.logger, env)

            23 -> read(json, key, DayValue.createParser(), env.logger, env)
            // Validated by Templates.TEXT_VALIDATOR and Validators.TEXT, with null as its default,
            // so the result is nullable.
            24 -> readExpression(
                json, key,
                ValueType.TEXT,
                Templates.TEXT_VALIDATOR,
                env.logger,
                null, Validators.TEXT
            )
            25 -> readExpression(
                json, key,
                TransformerFactory.createParser(),
                defaultValidator, env.logger, Templates.DEFAULT_TRANSFORM, Templates.TRANSFORM_TYPE
            ) ?: Templates.DEFAULT_TRANSFORM

            26 -> readExpression(
                json, key,
                TransformerFactory2.createParser(),
                defaultValidator, env.logger, Templates.DEFAULT_SECOND_TRANSFORM, Templates.SECOND_TRANSFORM_TYPE
            ) ?: Templates.DEFAULT_SECOND_TRANSFORM

            // Reads a list through the PositionFactory parser, with no fallback.
            27 -> readList(json, key, PositionFactory.createParser(), env.logger, env)
            // Reads the same way as kind 14.
            28 -> readList(json, key, ColorRangeValue.createParser(), env.logger, env)
            else -> readList(json, key, ShadowFactory.createParser(), env.logger, env)
        }


    }


    companion object {
        /**
         * Each constant wraps exactly one kind. The constant names do not track what a kind reads,
         * so rely on the number passed to FieldParser.
         */
        @JvmField
        val PARSE_LIST_STRING_JSON_OBJECT_PARSING_ENVIRONMENT =
            FieldParser(1)
        @JvmField
        val PARSE_STRING_JSON_OBJECT_PARSING_ENVIRONMENT_2 = FieldParser(2)

        @JvmField
        val PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_3 =
            FieldParser(3)

        @JvmField
        val PARSE_STRING_JSON_OBJECT_PARSING_ENVIRONMENT_ = FieldParser(4)

        @JvmField
        val PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_5 =
            FieldParser(5)
        @JvmField
        val PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_6 =
            FieldParser(6)
        @JvmField
        val PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_7 =
            FieldParser(7)
        @JvmField
        val PARSE_LIST_STRING_JSON_OBJECT_PARSING_ENVIRONMENT_8 =
            FieldParser(8)

        @JvmField
        val PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_9 =
            FieldParser(9)
        @JvmField
        val PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_10 =
            FieldParser(10)
        @JvmField
        val PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_11 =
            FieldParser(11)

        @JvmField
        val PARSE_STRING_JSON_OBJECT_PARSING_ENVIRONMENT_13 =
            FieldParser(13)

        @JvmField
        val PARSE_LIST_STRING_JSON_OBJECT_PARSING_ENVIRONMENT_14 = FieldParser(14)

        /**
         * Despite its name, this constant is kind 15, the block reader that falls back to
         * Templates.DEFAULT_BLOCK.
         */
        @JvmField
        val PARSE_STRING_2 = FieldParser(15)


        @JvmField
        val PARSE_STRING_JSON_OBJECT_PARSING_ENVIRONMENT_16 =
            FieldParser(16)
        @JvmField
        val PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_17 =
            FieldParser(17)
        @JvmField
        val PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_18 =
            FieldParser(18)
        @JvmField
        val PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_19 =
            FieldParser(19)

        /**
         * Kind 20 reads through FloatValue and kind 21 through DoubleValue.
         */
        @JvmField
        val PARSE_STRING_FLOAT_FUNCTION2 = FieldParser(20)
        @JvmField
        val PARSE_STRING_DOUBLE_FUNCTION2 = FieldParser(21)

        @JvmField
        val PARSE_LIST_STRING_JSON_OBJECT_PARSING_ENVIRONMENT__22 =
            FieldParser(22)

        @JvmField
        val PARSE_STRING_JSON_OBJECT_PARSING_ENVIRONMENT_DAY =
            FieldParser(23)
        /**
         * Kind 24 is the nullable text expression checked by Templates.TEXT_VALIDATOR.
         */
        @JvmField
        val PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_FONST_FAMILY =
            FieldParser(24)
        @JvmField
        val PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_25 =
            FieldParser(25)
        @JvmField
        val PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_26 =
            FieldParser(26)
        @JvmField
        val PARSE_LIST_STRING_JSON_OBJECT_PARSING_ENVIRONMENT_POS =
            FieldParser(27)
        @JvmField
        val PARSE_LIST_STRING_JSON_OBJECT_PARSING_ENVIRONMENT_COLOR_RANGE =
            FieldParser(28)
        /**
         * Kind 29 has no case of its own and reaches the else branch, the ShadowFactory list read.
         */
        @JvmField
        val PARSE_LIST_STRING_JSON_OBJECT_PARSING_ENVIRONMENT_shadows =
            FieldParser(29)
    }
}
