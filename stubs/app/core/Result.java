// Stands in for the ad SDK's result of in-app content (TextResult is one).
package app.core;

public abstract class Result {
}
