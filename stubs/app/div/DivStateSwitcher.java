// Stands in for DivKit's DivStateSwitcher (also named switching.StateSwitcher in the bundled code);
// the switching itself is inlined by its caller, ViewBinder.refresh.
package app.div;

public interface DivStateSwitcher {
}
