// Stands in for kotlinx.serialization's serializer-cache entry: the computed serializer, or null.
package serializers;

import codec.Codec;

public final class SerializerHolder {
    public final Codec serializer;

    public SerializerHolder(Codec serializer) {
        this.serializer = serializer;
    }
}
