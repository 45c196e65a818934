// Stands in for the ad SDK's purchase or reward request handed to a placement listener.
package com.tapjoy;

public interface TJActionRequest {
}
