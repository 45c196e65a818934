// Stands in for Kotlin's kotlin.jvm.functions.Function0 under the name the bundled code gives it: any
// function of 0 argument(s) (a Kotlin lambda or a Java class) can stand in this slot.
package functions;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Object> {
}
