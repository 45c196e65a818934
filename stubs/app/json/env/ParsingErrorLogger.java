// Stands in for DivKit's ParsingErrorLogger: where JSON readers report a field they skip.
package app.json.env;

public interface ParsingErrorLogger {
    /** Ignores every report. */
    ParsingErrorLogger IGNORE = e -> { };

    void logError(Exception e);
}
