// Stands in for the ad SDK's marker of a result that carries data.
package app.core;

public interface Payload {
}
