// Stands in for DivKit's templates error transformer: it reports through a parsing logger against
// the templates container.
package transform;

import app.json.env.ParsingErrorLogger;
import errors.ErrorTransformer;
import parsing.ParsingContext;

public final class StandardErrorTransformer implements ErrorTransformer {
    public final ParsingErrorLogger logger;
    public final ParsingContext context;

    public StandardErrorTransformer(ParsingErrorLogger logger, ParsingContext context) {
        this.logger = logger;
        this.context = context;
    }
}
