// Stands in for Google DataTransport's TransportBackendDiscovery: a service whose manifest
// meta-data ("backend:<class>" -> names) lists the transport backends.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
