// Stands in for Volley's Response.ErrorListener as the bundled code renamed it: the error
// argument is dropped and the method is onError().
package net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface ErrorListener extends Response.ErrorListener {
    void onError();

    @Override
    default void onErrorResponse(VolleyError error) {
        onError();
    }
}
