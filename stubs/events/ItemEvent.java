// Stands in for the bundled library's item event that DeferredTask kind 2 hands to its function.
package events;

public interface ItemEvent {
}
