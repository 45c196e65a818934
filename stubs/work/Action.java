// Stands in for a bundled library's action interface that the shrinker emptied.
package work;

public interface Action {
}
