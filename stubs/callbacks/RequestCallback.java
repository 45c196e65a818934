// Stands in for Volley's Response.ErrorListener as the bundled code renamed it: the error
// argument is dropped and the method is showLoadingError().
package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface RequestCallback extends Response.ErrorListener {
    void showLoadingError();

    @Override
    default void onErrorResponse(VolleyError error) {
        showLoadingError();
    }
}
