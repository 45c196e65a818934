// Stands in for kotlinx.serialization's ContextualSerializer: its fallback serializer, whose
// descriptor may carry annotations.
package serializers;

import java.lang.annotation.Annotation;
import java.util.List;

public final class ContextualSerializer {
    public final Fallback fallbackSerializer;

    public ContextualSerializer(Fallback fallbackSerializer) {
        this.fallbackSerializer = fallbackSerializer;
    }

    public interface Fallback {
        Descriptor getDescriptor();
    }

    public interface Descriptor {
        List<Annotation> getAnnotations();
    }
}
