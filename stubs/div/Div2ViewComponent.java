// Stands in for DivKit's Div2ViewComponent: the parts of one DivView, here its state switcher
// (the joined one, AlsaRaContext kind 0, with a DivBinder).
package div;

import app.alsara.AlsaRaContext;
import app.alsara.Bindable;
import app.view.DivView;

public final class Div2ViewComponent {
    public Bindable stateSwitcher;

    public Div2ViewComponent(DivView divView) {
        stateSwitcher = new AlsaRaContext(divView, new DivBinder(), 0);
    }

    public Bindable getStateSwitcher() {
        return stateSwitcher;
    }
}
