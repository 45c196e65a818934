// Stands in for kotlinx.serialization's ContextualSerializer: its fallback serializer (b), whose
// descriptor may carry annotations.
package tc;

import java.lang.annotation.Annotation;
import java.util.List;

public final class a_2 {
    public final Fallback b;

    public a_2(Fallback b) {
        this.b = b;
    }

    public interface Fallback {
        Descriptor getDescriptor();
    }

    public interface Descriptor {
        List<Annotation> getAnnotations();
    }
}
