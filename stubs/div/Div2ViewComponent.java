// Stands in for DivKit's Div2ViewComponent: the parts of one DivView, here its state switcher
// (the joined one, StateSwitcher kind 0, with a DivBinder).
package div;

import app.div.DivStateSwitcher;
import app.div.StateSwitcher;
import app.view.DivView;

public final class Div2ViewComponent {
    public DivStateSwitcher stateSwitcher;

    public Div2ViewComponent(DivView divView) {
        stateSwitcher = new StateSwitcher(divView, new DivBinder(), 0);
    }

    public DivStateSwitcher getStateSwitcher() {
        return stateSwitcher;
    }
}
