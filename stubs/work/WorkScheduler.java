// Stands in for Google DataTransport's WorkScheduler: schedules an upload for a context.
package work;

public interface WorkScheduler {
}
