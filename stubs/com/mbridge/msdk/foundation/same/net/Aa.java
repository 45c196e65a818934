// Stands in for an internal class of the Mintegral SDK that the mediation adapter hands a value
// by reflection; the stand-in keeps the value as given and reads nothing from it.
package com.mbridge.msdk.foundation.same.net;

public final class Aa {
    private String value;

    private void b(String value) {
        this.value = value;
    }
}
