// Stands in for an R8-merged holder of the bundled DivKit code whose viewFactory is the view
// factory that NavigatorTask kind 1 asks for a view.
package factory;

public final class ViewFactoryHolder {
    public final Object viewFactory;

    public ViewFactoryHolder(Object viewFactory) {
        this.viewFactory = viewFactory;
    }
}
