// Stands in for Google DataTransport's Scheduler: what schedules the events of a transport.
package scheduling;

public interface SchedulerConfig {
}
