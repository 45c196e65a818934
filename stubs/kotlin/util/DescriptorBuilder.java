// Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder: collects element names.
package kotlin.util;

import java.util.ArrayList;
import java.util.List;

public final class DescriptorBuilder {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();

    public DescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }

    /** Adds an element; a name given twice throws, as in kotlinx. */
    public void element(String name) {
        if (elementNames.contains(name)) throw new IllegalArgumentException("Element with name '" + name + "' is already registered in " + serialName);
        elementNames.add(name);
    }
}
