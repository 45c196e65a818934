// Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder: the annotations of the
// descriptor being built.
package descriptors;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

public final class ClassSerialDescriptorBuilder {
    public List<? extends Annotation> annotations = Collections.emptyList();
}
