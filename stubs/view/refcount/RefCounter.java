// Stands in for the bundled library's holder-counter interface that ViewRefCounter implements.
package view.refcount;

import android.view.View;

public interface RefCounter {
    void acquire(View view);

    void release(View view);

    boolean isHeld();
}
