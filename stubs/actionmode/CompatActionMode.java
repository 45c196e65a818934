// Stands in for AppCompat's androidx.appcompat.view.ActionMode under the bundled code's name.
package actionmode;

public abstract class CompatActionMode extends androidx.appcompat.view.ActionMode {
}
