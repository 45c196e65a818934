// Stands in for Google DataTransport's SynchronizationGuard: runs store work in a critical section.
package synchronization;

public interface SynchronizationGuard {
}
