// Stands in for DivKit's DivViewFacade: what an action handler gets as the div view.
package core;

public interface DivViewFacade {
}
