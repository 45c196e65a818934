// Stands in for DivKit's ParsingEnvironment (also named app.env.ParsingEnvironment and
// parsing.ParsingEnvironment in the bundled code): the logger the JSON field readers report to.
package app.json.env;

public interface ParsingEnvironment {
    ParsingErrorLogger getLogger();

    /** The same logger, for the callers that ask for it as a function. */
    default ParsingErrorLogger logger() {
        return getLogger();
    }
}
