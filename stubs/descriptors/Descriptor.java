// Stands in for kotlinx.serialization's SerialDescriptor: the named elements of a serial type.
package descriptors;

import java.lang.annotation.Annotation;
import java.util.List;

public interface Descriptor {
    int elementCount();

    String elementName(int index);

    List<Annotation> elementAnnotations(int index);
}
