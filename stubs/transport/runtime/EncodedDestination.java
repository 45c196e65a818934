// Stands in for Google DataTransport's EncodedDestination: a destination that names the payload
// encodings it accepts.
package transport.runtime;

public interface EncodedDestination {
}
