// Stands in for Kotlin's kotlin.jvm.functions.Function1 under the name the bundled code gives it: any
// function of 1 argument(s) (a Kotlin lambda or a Java class) can stand in this slot.
package functions;

import kotlin.jvm.functions.Function1;

public interface BooleanCallback extends Function1<Object, Object> {
}
