// Stands in for kotlinx.coroutines' Incomplete job state marker.
package jobs;

public interface IncompleteState {
}
