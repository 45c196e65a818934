/*
 * Looks up serializers by KClass. findSerializer reads only primarySerializers, and the
 * no-argument constructor gives every map the same empty map, so each lookup here returns null.
 */
package app.serialization;

import kotlin.reflect.KClass;

import java.util.List;
import java.util.Map;

import util.Preconditions;

import java.util.Collections;

public final class SerializerRegistry {
    public final Map primarySerializers;
    public final Map contextualSerializers;
    public final Map polymorphicSerializers;
    public final Map polymorphicDefaults;
    public final Map moduleSerializers;

    /**
     * All five maps share one instance, the empty map.
     */
    public SerializerRegistry() {
        // Collections.emptyMap is immutable, so a put on any of these maps throws
        // UnsupportedOperationException.
        final Map empty = Collections.emptyMap();
        primarySerializers = empty;
        contextualSerializers = empty;
        polymorphicSerializers = empty;
        polymorphicDefaults = empty;
        moduleSerializers = empty;
    }

    /**
     * Returns the serializer registered for kClass, or null when there is none.
     */
    public final Object findSerializer(KClass kClass, List typeArgumentsSerializers) {
        Preconditions.checkNotNullParameter(kClass, "kClass");
        // The type-argument list must be non-null, yet it takes no part in the lookup.
        Preconditions.checkNotNullParameter(typeArgumentsSerializers, "typeArgumentsSerializers");
        final Object reified = primarySerializers.get(kClass);
        return reified;
    }

}
