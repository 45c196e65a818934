// Stands in for DivKit's visibility action tracker: the handler its delayed tasks go to.
package runtime;

import android.os.Handler;

public final class DelayedTaskScheduler {
    public final Handler handler;

    public DelayedTaskScheduler(Handler handler) {
        this.handler = handler;
    }
}
