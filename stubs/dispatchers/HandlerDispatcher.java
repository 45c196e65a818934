// Stands in for kotlinx-coroutines-android's HandlerContext: a dispatcher that posts to handler.
package dispatchers;

import android.os.Handler;

public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
