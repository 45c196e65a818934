// Stands in for Google DataTransport's CCTDestination: the endpoint and API key events are sent
// with, and the encodings the CCT backend accepts.
package event;

import transport.Encoding;
import transport.runtime.EncodedDestination;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Event implements EncodedDestination {
    public static final Set<Encoding> supportedEncodings = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new Encoding("proto"), new Encoding("json"))));
    public final String endpoint;
    public final String apiKey;

    public Event(String endpoint, String apiKey) {
        this.endpoint = endpoint;
        this.apiKey = apiKey;
    }
}
