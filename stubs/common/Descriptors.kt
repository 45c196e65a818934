// Stands in for kotlinx.serialization's buildSerialDescriptor: runs the builder action and makes a
// descriptor of the elements it declared.
package common

import descriptors.Descriptor
import kotlin.util.DescriptorBuilder
import serializers.EnumElementsDescriptor

fun buildDescriptor(serialName: String, kind: Any, typeParameters: Array<Descriptor>, builderAction: (DescriptorBuilder) -> Unit): Descriptor {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    val builder = DescriptorBuilder(serialName)
    builderAction(builder)
    val descriptor = EnumElementsDescriptor(serialName, builder.elementNames.size)
    for (name in builder.elementNames) descriptor.addElement(name, false)
    return descriptor
}
