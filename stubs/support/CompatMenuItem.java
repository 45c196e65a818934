// Stands in for AndroidX Core's SupportMenuItem under the bundled code's name.
package support;

import androidx.core.internal.view.SupportMenuItem;

public interface CompatMenuItem extends SupportMenuItem {
}
