package app.serialization2;

import hc.c_2;

import java.util.List;
import java.util.Map;

import p8.i0_2;

import rb.o_2;

public final class SerializerRegistry {
    public final Map primarySerializers;
    public final Map contextualSerializers;
    public final Map polymorphicSerializers;
    public final Map polymorphicDefaults;
    public final Map moduleSerializers;

    /**
     * All five maps share one instance, o_2.b.
     */
    public SerializerRegistry() {
        final Map empty = o_2.b;
        primarySerializers = empty;
        contextualSerializers = empty;
        polymorphicSerializers = empty;
        polymorphicDefaults = empty;
        moduleSerializers = empty;
    }

    /**
     * Returns nothing. A kClass missing from primarySerializers passes null to a_2.v.
     */
    public final void findSerializer(c_2 kClass, List typeArgumentsSerializers) {
        i0_2.i0(kClass, "kClass");
        i0_2.i0(typeArgumentsSerializers, "typeArgumentsSerializers");
        final Object reified = primarySerializers.get(kClass);
        android.support.v4.media.session.a_2.v(reified);
    }

}
