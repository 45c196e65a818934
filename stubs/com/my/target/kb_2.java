// Stands in for a merged library holder; c holds its value (the ad SDK's AppSetStore).
package com.my.target;

public class kb_2 {
    public Object c;
}
