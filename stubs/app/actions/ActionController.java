// Stands in for DivKit's action handler: the dispatcher whose provider sends an action's beacon.
package app.actions;

import inject.InjectionProvider;

public class ActionController {
    public final Dispatcher dispatcher;

    public ActionController(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static class Dispatcher {
        public final InjectionProvider provider;

        public Dispatcher(InjectionProvider provider) {
            this.provider = provider;
        }
    }
}
