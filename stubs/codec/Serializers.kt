// Stands in for kotlinx.serialization's SerializersModule.serializer(type): the module's
// contextual serializer, else the type's own.
package codec

import app.serialization.SerializerRegistry
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType

@OptIn(ExperimentalStdlibApi::class)
fun SerializerRegistry.serializer(type: KType): Codec {
    val classifier = type.classifier
    val contextual = if (classifier is KClass<*>) findSerializer(classifier, emptyList<Any?>()) else null
    return if (contextual != null) contextual as Codec else Codec(type.javaType)
}
