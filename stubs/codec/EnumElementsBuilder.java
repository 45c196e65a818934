// Stands in for kotlinx.serialization's enum descriptor builder lambda: one element per constant.
package codec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.util.DescriptorBuilder;
import serializers.EnumCodec;

public final class EnumElementsBuilder implements Function1<DescriptorBuilder, Unit> {
    public final EnumCodec codec;
    public final int kind;

    public EnumElementsBuilder(EnumCodec codec, int kind) {
        this.codec = codec;
        this.kind = kind;
    }

    @Override
    public Unit invoke(DescriptorBuilder builder) {
        // Names only; kotlinx.serialization also gives each constant an object descriptor.
        for (Enum<?> value : codec.values) builder.element(value.name());
        return Unit.INSTANCE;
    }
}
