// Stands in for DivKit's ErrorView: the overlay's root, its counter badge or details panel, and
// the last model shown.
package errors;

import android.view.ViewGroup;

public class ErrorViewController {
    public final ViewGroup root;
    public ErrorModel lastModel;
    public ViewGroup counterView;
    public ErrorDetailsView detailsView;

    public ErrorViewController(ViewGroup root) {
        this.root = root;
    }
}
