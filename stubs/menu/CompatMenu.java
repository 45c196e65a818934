// Stands in for AndroidX Core's SupportMenu under the bundled code's name.
package menu;

import androidx.core.internal.view.SupportMenu;

public interface CompatMenu extends SupportMenu {
}
