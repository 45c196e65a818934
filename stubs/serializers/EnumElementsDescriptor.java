// Stands in for kotlinx.serialization's EnumDescriptor: a serial name and its element names, added
// in order.
package serializers;

import descriptors.Descriptor;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class EnumElementsDescriptor implements Descriptor {
    public final String serialName;
    public final String[] names;
    public final boolean[] optional;
    private int added;

    public EnumElementsDescriptor(String serialName, int size) {
        this.serialName = serialName;
        this.names = new String[size];
        this.optional = new boolean[size];
    }

    public void addElement(String name, boolean isOptional) {
        names[added] = name;
        optional[added++] = isOptional;
    }

    @Override
    public int elementCount() {
        return names.length;
    }

    @Override
    public String elementName(int index) {
        return names[index];
    }

    @Override
    public List<Annotation> elementAnnotations(int index) {
        // Always empty: this stub has no way to attach annotations to an element, unlike kotlinx's
        // descriptor.
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return serialName + Arrays.toString(names).replace('[', '(').replace(']', ')');
    }
}
