// Stands in for DivKit's DivBaseBinder, which the text binder (app.text.ViewBinder mode 5) holds.
package textbinding;

public class TextBindingHost {
}
