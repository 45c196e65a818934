// Stands in for DivKit's DivImageLoader, which the text binder (app.text.ViewBinder mode 5)
// holds; the stand-in loads no images.
package transition;

public class TransitionHandler {
}
