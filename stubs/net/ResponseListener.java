// Stands in for Volley's Response.Listener under the name the bundled code gives it.
package net;

import com.android.volley.Response;

public interface ResponseListener extends Response.Listener<Object> {
}
