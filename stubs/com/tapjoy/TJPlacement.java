// Stands in for the ad SDK's placement (com.tapjoy.TJPlacement): a named ad slot.
package com.tapjoy;

public class TJPlacement {
    public final String name;

    public TJPlacement(String name) {
        this.name = name;
    }
}
