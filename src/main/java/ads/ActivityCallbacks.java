/*
 * Creates one ConnectionHelper shared by every subclass when the class initializes; each instance
 * carries a volatile ready flag.
 */
package ads;

import app.core.AppConfig;
import app.core.ConnectionHelper;
import app.core.ConstantsHolder;

public abstract class ActivityCallbacks
{
    public static final ConnectionHelper helper;
    public volatile boolean ready;

    static 
    {
        int i = AppConfig.state;
        int j = ConstantsHolder.state;
        helper = new ConnectionHelper();
    }
}
