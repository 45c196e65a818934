// Stands in for kotlinx.coroutines' Deferred as a job with a readable state.
package jobs;

public interface DeferredJob extends StatefulJob {
}
