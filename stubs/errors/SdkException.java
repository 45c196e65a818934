// Stands in for the ad SDK's unchecked error.
package errors;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
