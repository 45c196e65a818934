// Stands in for Google DataTransport's Uploader (the bundled code names it WorkInitializer): sends
// stored events to their backend.
package work;

public class WorkInitializer {
}
