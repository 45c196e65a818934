// Stands in for Volley's Response.Listener as the bundled code renamed it: onCheckResult(Object).
package callbacks;

import com.android.volley.Response;

public interface RequestListener extends Response.Listener<Object> {
    void onCheckResult(Object response);

    @Override
    default void onResponse(Object response) {
        onCheckResult(response);
    }
}
