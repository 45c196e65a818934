// Stands in for DivKit's JsonParser helpers (also named json.JsonReaders and the app.json.core
// functions in the bundled code): read one field of a JSONObject, convert it, check its type and
// validator. A required field that is missing or invalid throws ParsingException; an optional one
// reports the problem to the logger and gives its fallback (or null). Values are constants
// (ValueExpression); objects are made by the model's creator.
package app.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.json.core.TypeHelper;
import app.json.env.ParsingEnvironment;
import app.json.env.ParsingErrorLogger;
import app.json.env.ParsingException;
import expression.Expression;
import expression.ValueExpression;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import parser.ListValidator;
import parser.ValueValidator;

public final class JsonParsers {
    private JsonParsers() {
    }

    public static final ValueValidator ALWAYS_VALID = value -> true;
    public static final ValueValidator ALWAYS_VALID_STRING = ALWAYS_VALID;
    public static final ValueValidator defaultValidator = ALWAYS_VALID;
    public static final ValueValidator stringValidator = ALWAYS_VALID_STRING;
    public static final Function1<Object, Object> AS_IS = value -> value;
    public static final Function1<Object, Object> STRING_CONVERTER = value -> value instanceof String ? value : null;

    private static Object raw(JSONObject json, String key) {
        Object value = json.opt(key);
        return value == JSONObject.NULL ? null : value;
    }

    /** Converts, type-checks and validates one value; any failure throws ParsingException. */
    private static Object convert(String key, Object raw, Function1<Object, ?> converter, ValueValidator validator, TypeHelper type) {
        Object value;
        try {
            value = converter.invoke(raw);
        } catch (ClassCastException e) {
            throw ParsingException.typeMismatch(key, raw, e);
        } catch (RuntimeException e) {
            throw ParsingException.invalidValue(key, raw, e);
        }
        if (value == null) {
            throw ParsingException.invalidValue(key, raw, null);
        }
        if (type != null && !type.isTypeValid(value)) {
            throw ParsingException.typeMismatch(key, raw, null);
        }
        if (!validator.validate(value)) {
            throw ParsingException.invalidValue(key, raw, null);
        }
        return value;
    }

    /**
     * A string written as an expression, such as "@{...}", stays a plain constant here, whereas
     * DivKit builds an evaluated expression from it, so fields read through this stub never
     * resolve variables or functions.
     */
    private static Expression<?> constant(Object value) {
        return new ValueExpression(value);
    }

    /** Optional expression: a missing or rejected value gives fallback (a rejection is logged). */
    public static Expression<?> readExpression(JSONObject json, String key, Function1<Object, ?> converter,
            ValueValidator validator, ParsingErrorLogger logger, Expression<?> fallback, TypeHelper type) {
        Object raw = raw(json, key);
        if (raw == null) {
            return fallback;
        }
        try {
            return constant(convert(key, raw, converter, validator, type));
        } catch (ParsingException e) {
            logger.logError(e);
            return fallback;
        }
    }

    public static Expression<?> readOptionalExpression(JSONObject json, String key, Function1<Object, ?> converter,
            ValueValidator validator, ParsingErrorLogger logger, Expression<?> fallback, TypeHelper type) {
        return readExpression(json, key, converter, validator, logger, fallback, type);
    }

    /** Optional expression with no fallback: null when missing or rejected. */
    public static Expression<?> readValidated(JSONObject json, String key, Function1<Object, ?> converter,
            ValueValidator validator, ParsingErrorLogger logger, TypeHelper type) {
        return readExpression(json, key, converter, validator, logger, null, type);
    }

    /** Required expression: a missing or rejected value throws. */
    public static Expression<?> readExpression(JSONObject json, String key, Function1<Object, ?> converter,
            ValueValidator validator, ParsingErrorLogger logger, TypeHelper type) {
        Object raw = raw(json, key);
        if (raw == null) {
            throw ParsingException.missingValue(key);
        }
        return constant(convert(key, raw, converter, validator, type));
    }

    public static Expression<?> readExpressionWithDefault(JSONObject json, String key, Function1<Object, ?> converter,
            ValueValidator validator, ParsingErrorLogger logger, TypeHelper type) {
        return readExpression(json, key, converter, validator, logger, type);
    }

    /** Required plain value: a missing or rejected value throws. */
    public static Object read(JSONObject json, String key, Function1<Object, ?> converter) {
        Object raw = raw(json, key);
        if (raw == null) {
            throw ParsingException.missingValue(key);
        }
        return convert(key, raw, converter, ALWAYS_VALID, null);
    }

    /** Required string checked by validator. */
    public static String readString(JSONObject json, String key, ValueValidator validator) {
        Object raw = raw(json, key);
        if (raw == null) {
            throw ParsingException.missingValue(key);
        }
        return (String) convert(key, raw, STRING_CONVERTER, validator, null);
    }

    /** Optional plain value: null when missing or rejected (a rejection is logged). */
    public static Object readOptional(JSONObject json, String key, Function1<Object, ?> converter,
            ValueValidator validator, ParsingErrorLogger logger) {
        Object raw = raw(json, key);
        if (raw == null) {
            return null;
        }
        try {
            return convert(key, raw, converter, validator, null);
        } catch (ParsingException e) {
            logger.logError(e);
            return null;
        }
    }

    public static String readValue(JSONObject json, String key, Function1<Object, ?> converter,
            ValueValidator validator, ParsingErrorLogger logger) {
        return (String) readOptional(json, key, converter, validator, logger);
    }

    /** Optional plain value with nobody to tell of a rejection. */
    public static String readOptional(JSONObject json, String key, Function1<Object, ?> converter) {
        return (String) readOptional(json, key, converter, ALWAYS_VALID, ParsingErrorLogger.IGNORE);
    }

    /** Optional object made by creator: null when missing or rejected (a rejection is logged). */
    public static <T> T read(JSONObject json, String key, Function2<ParsingEnvironment, JSONObject, T> creator,
            ParsingErrorLogger logger, ParsingEnvironment env) {
        Object raw = raw(json, key);
        if (raw == null) {
            return null;
        }
        try {
            return create(key, raw, creator, env);
        } catch (ParsingException e) {
            logger.logError(e);
            return null;
        }
    }

    public static <T> T readTyped(JSONObject json, String key, Function2<ParsingEnvironment, JSONObject, T> creator,
            ParsingErrorLogger logger, ParsingEnvironment env) {
        return read(json, key, creator, logger, env);
    }

    public static <T> T readOptionalObject(JSONObject json, String key, Function2<ParsingEnvironment, JSONObject, T> creator,
            ParsingErrorLogger logger, ParsingEnvironment env) {
        return read(json, key, creator, logger, env);
    }

    public static <T> T readTemplate(JSONObject json, String key, Function2<ParsingEnvironment, JSONObject, T> creator,
            ParsingEnvironment env) {
        return read(json, key, creator, env.getLogger(), env);
    }

    private static <T> T create(String key, Object raw, Function2<ParsingEnvironment, JSONObject, T> creator, ParsingEnvironment env) {
        if (!(raw instanceof JSONObject)) {
            throw ParsingException.typeMismatch(key, raw, null);
        }
        try {
            return creator.invoke(env, (JSONObject) raw);
        } catch (ParsingException e) {
            throw ParsingException.invalidValue(key, raw, e);
        }
    }

    /** Optional list of objects: items that cannot be made are logged and left out. */
    public static <T> List<T> readList(JSONObject json, String key, Function2<ParsingEnvironment, JSONObject, T> creator,
            ParsingErrorLogger logger, ParsingEnvironment env) {
        Object raw = raw(json, key);
        if (raw == null) {
            return null;
        }
        if (!(raw instanceof JSONArray)) {
            logger.logError(ParsingException.typeMismatch(key, raw, null));
            return null;
        }
        return items(key, (JSONArray) raw, creator, logger, env);
    }

    public static <T> List<T> readOptionalList(JSONObject json, String key, Function2<ParsingEnvironment, JSONObject, T> creator,
            ParsingErrorLogger logger, ParsingEnvironment env) {
        return readList(json, key, creator, logger, env);
    }

    /** Required list of objects that validator must accept. */
    public static <T> List<T> readListValidated(JSONObject json, String key, Function2<ParsingEnvironment, JSONObject, T> creator,
            ListValidator validator, ParsingErrorLogger logger) {
        Object raw = raw(json, key);
        if (raw == null) {
            throw ParsingException.missingValue(key);
        }
        if (!(raw instanceof JSONArray)) {
            throw ParsingException.typeMismatch(key, raw, null);
        }
        List<T> list = items(key, (JSONArray) raw, creator, logger, () -> logger);
        if (!validator.isValid(list)) {
            throw ParsingException.invalidValue(key, raw, null);
        }
        return list;
    }

    private static <T> List<T> items(String key, JSONArray array, Function2<ParsingEnvironment, JSONObject, T> creator,
            ParsingErrorLogger logger, ParsingEnvironment env) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(create(key, array.opt(i), creator, env));
            } catch (ParsingException e) {
                logger.logError(e);
            }
        }
        return list;
    }

    /** Optional list of converted values: rejected items are logged and left out; a list the validator refuses gives null. */
    public static List<Object> readOptionalConvertedList(JSONObject json, String key, Function1<Object, ?> converter,
            ListValidator validator, ParsingErrorLogger logger) {
        Object raw = raw(json, key);
        if (raw == null) {
            return null;
        }
        if (!(raw instanceof JSONArray)) {
            logger.logError(ParsingException.typeMismatch(key, raw, null));
            return null;
        }
        JSONArray array = (JSONArray) raw;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(convert(key, array.opt(i), converter, ALWAYS_VALID, null));
            } catch (ParsingException e) {
                logger.logError(e);
            }
        }
        if (!validator.isValid(list)) {
            logger.logError(ParsingException.invalidValue(key, raw, null));
            return null;
        }
        return list;
    }
}
