// Stands in for Firebase encoders' @Protobuf annotation type (its class is a map key).
package proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoAnnotation {
}
