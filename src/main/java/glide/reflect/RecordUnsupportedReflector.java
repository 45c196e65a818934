package glide.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * isRecord returns false for every class. The other members therefore should never be reached, and each
 * throws if one is.
 */
public final class RecordUnsupportedReflector extends RecordHelper {
    @Override
    public final String[] getRecordComponentNames(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final boolean isRecord(Class clazz) {
        return false;
    }

    @Override
    public final Constructor getCanonicalRecordConstructor(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Method getAccessor(Class clazz, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
