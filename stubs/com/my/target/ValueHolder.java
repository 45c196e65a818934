// Stands in for a merged library holder of one value (the ad SDK's AppSetStore).
package com.my.target;

public class ValueHolder {
    public Object value;
}
