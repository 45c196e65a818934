// Stands in for the ad SDK's error kinds (TapjoyErrorMessage.ErrorType). Add the constants you use.
package ads;

public enum ErrorCode {
    SDK_ERROR
}
