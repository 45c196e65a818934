package glide.reflect;

import com.bumptech.glide.d_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * N returns false for every class. The other members therefore should never be reached, and each
 * throws if one is.
 */
public final class RecordUnsupportedReflector extends d_2 {
    @Override
    public final String[] F(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final boolean N(Class clazz) {
        return false;
    }

    @Override
    public final Constructor y(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Method x(Class clazz, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
