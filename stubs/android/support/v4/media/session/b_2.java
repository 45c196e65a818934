// Stands in for an R8 bag of static helpers from several bundled libraries (Kotlin,
// kotlinx.serialization, Material, the ad SDK). Each member keeps its own library's meaning; add only the
// static members your files call.
package android.support.v4.media.session;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

public final class b_2 {
    private b_2() {
    }

    /** Material MaterialAttributes.resolve: the theme's value of attr, or null. */
    public static TypedValue t0(int attr, Context context) {
        return MaterialAttributes.resolve(context, attr);
    }

    /** Material MaterialAttributes.resolveBoolean: the theme's boolean attr, or the default. */
    public static boolean u0(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }

    /** Kotlin CollectionsKt.throwIndexOverflow(). */
    public static void J0() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Kotlin listOf(element): a read-only one-element list. */
    public static java.util.List c0(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** kotlinx Json(from = Json.Default) { builderAction() }. */
    public static json.ConfiguredJson d(kotlin.jvm.functions.Function1<Object, ?> builderAction) {
        json.JsonSettingsBuilder settings = new json.JsonSettingsBuilder();
        builderAction.invoke(settings);
        return new json.ConfiguredJson(settings);
    }

    /** kotlinx serializer(module, type): the module's contextual serializer, else the type's own. */
    public static codec.Codec z0(app.serialization2.SerializerRegistry module, kotlin.reflect.KType type) {
        Object contextual = type.getClassifier() instanceof kotlin.reflect.KClass
                ? module.findSerializer((kotlin.reflect.KClass) type.getClassifier(), java.util.Collections.emptyList()) : null;
        return contextual != null ? (codec.Codec) contextual : new codec.Codec(kotlin.reflect.TypesJVMKt.getJavaType(type));
    }
}
