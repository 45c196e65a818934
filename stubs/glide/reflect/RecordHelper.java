// Stands in for Gson's ReflectionHelper.RecordHelper: how records are read on this JVM
// (RecordUnsupportedReflector is the one for a JVM without records).
package glide.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class RecordHelper {
    /** The record's component names. */
    public abstract String[] getRecordComponentNames(Class clazz);

    /** Whether clazz is a record. */
    public abstract boolean isRecord(Class clazz);

    /** The record's canonical constructor. */
    public abstract Constructor getCanonicalRecordConstructor(Class clazz);

    /** The accessor method of a record component. */
    public abstract Method getAccessor(Class clazz, Field field);
}
