// Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder: the annotations of the
// descriptor being built (b).
package uc;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

public final class a_2 {
    public List<? extends Annotation> b = Collections.emptyList();
}
