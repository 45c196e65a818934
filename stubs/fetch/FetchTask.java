// Stands in for the ad-viewability SDK's (OMID's) AbstractAsyncTask as the bundled code names it:
// a task of MultiBinder's one-at-a-time queue (kinds 10/11). When it finishes, it tells its queue
// (owner), which then starts the next task (OMID's AsyncTaskQueue callback). Subclasses that
// override onPostExecute call super.
package fetch;

import android.os.AsyncTask;

import app.binding.MultiBinder;

public abstract class FetchTask extends AsyncTask<Object, Object, Object> {
    public MultiBinder owner;

    @Override
    protected void onPostExecute(Object result) {
        MultiBinder queue = owner;
        if (queue != null) {
            queue.extra = null;
            queue.drainQueue();
        }
    }
}
