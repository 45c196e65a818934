// Stands in for an internal interface of the Yandex Mobile Ads SDK (its bundled player's Consumer).
package com.yandex.mobile.ads.impl;

public interface jn {
    void accept(Object value);
}
