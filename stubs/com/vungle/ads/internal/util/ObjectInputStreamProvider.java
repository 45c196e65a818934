// Stands in for the Vungle SDK's ObjectInputStream provider interface.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public interface ObjectInputStreamProvider {
    ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException;
}
