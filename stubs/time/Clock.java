// Stands in for Google DataTransport's Clock: the time in milliseconds (wall or uptime).
package time;

public interface Clock {
    long getTime();
}
