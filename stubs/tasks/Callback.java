// Stands in for a bundled library's callback interface that the shrinker emptied.
package tasks;

public interface Callback {
}
