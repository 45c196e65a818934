// Stands in for the ad SDK web view's gesture listener; it handles no gesture itself.
package app.core;

import android.view.GestureDetector;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
}
