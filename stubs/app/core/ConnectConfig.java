// Stands in for the ad SDK's connect config: the context, the SDK key and the connect flags that
// the connect loop (AdWorker kind 1) connects with.
package app.core;

import android.content.Context;

import java.util.Hashtable;

public final class ConnectConfig {
    public Context context;
    public String sdkKey;
    public Hashtable flags;
}
