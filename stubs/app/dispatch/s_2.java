// Stands in for kotlinx.coroutines' CoroutineDispatcher under its R8 name, with the two calls the
// bundled code makes on it: o() = isDispatchNeeded, e() = dispatch.
package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class s_2 extends CoroutineDispatcher {
    public boolean o() {
        return isDispatchNeeded(EmptyCoroutineContext.INSTANCE);
    }

    public void e(CoroutineContext context, Runnable block) {
        dispatch(context, block);
    }
}
