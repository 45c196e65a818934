package app.core;

import java.util.logging.Logger;

/**
 * Holds a zero default constant; loading the class fetches a logger.
 */
public abstract class Constants {

    public static final int DEFAULT_VALUE = 0;

    static {
        Logger.getLogger(Constants.class.getName());
    }
}
