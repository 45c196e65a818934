// Stands in for DivKit's Div2ViewComponent: the parts of one DivView, here its state switcher.
package div;

import app.alsara.Bindable;

public final class Div2ViewComponent {
    public Bindable stateSwitcher;

    public Bindable getStateSwitcher() {
        return stateSwitcher;
    }
}
