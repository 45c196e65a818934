// Stands in for kotlinx.coroutines' JobSupport state access: the job's current state object.
package jobs;

public interface StatefulJob {
    Object currentState();
}
