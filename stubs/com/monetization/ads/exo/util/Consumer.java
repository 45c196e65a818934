// Stands in for the Yandex-bundled player's Consumer.
package com.monetization.ads.exo.util;

public interface Consumer {
    void accept(Object value);
}
