// Stands in for the ad SDK's analytics upload request (5Rocks): a batch of events of one scope.
// Its parameters carry each event as base64 of its protobuf bytes; the reply needs no reading
// beyond its body, which is drained.
package app.core;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class EventBatch {
    public ScopeType scope;
    public final Body body = new Body();

    /** The request body: the events. */
    public static final class Body {
        public final Events events = new Events();
    }

    public static final class Events {
        public final List<EventMessage> items = new ArrayList<>();

        public void add(EventMessage message) {
            items.add(message);
        }
    }

    /** The events endpoint, relative to the server's base URL. */
    public String getPath() {
        return "v1/events";
    }

    public LinkedHashMap getParams() {
        ArrayList encoded = new ArrayList();
        for (EventMessage message : body.events.items) {
            encoded.add(Base64.encodeToString(EventMessage.ADAPTER.encode(message), Base64.NO_WRAP));
        }
        LinkedHashMap params = new LinkedHashMap();
        params.put("scope", scope == null ? null : scope.name());
        params.put("events", encoded);
        return params;
    }

    public void onResponse(URI uri, InputStream body) throws IOException {
        byte[] chunk = new byte[4096];
        while (body.read(chunk) != -1) {
            // the reply carries nothing the batch uses
        }
    }
}
