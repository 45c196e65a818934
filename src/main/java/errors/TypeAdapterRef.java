/*
 * Runtime-retained annotation naming an adapter class, defaulting to NoTypeAdapter.
 */
package errors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAdapterRef
{
	Class with() default NoTypeAdapter.class;
}
