// Stands in for kotlinx.serialization's EnumSerializer: the enum's constants and, when given, its
// own descriptor.
package serializers;

import descriptors.Descriptor;

public final class EnumCodec {
    public final Enum<?>[] values;
    public final Descriptor customDescriptor;

    public EnumCodec(Enum<?>[] values, Descriptor customDescriptor) {
        this.values = values;
        this.customDescriptor = customDescriptor;
    }
}
