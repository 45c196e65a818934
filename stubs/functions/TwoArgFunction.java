// Stands in for Kotlin's kotlin.jvm.functions.Function2 under the name the bundled code gives it: any
// function of 2 argument(s) (a Kotlin lambda or a Java class) can stand in this slot.
package functions;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
