// Stands in for DivKit's com.yandex.div2.Div, the base of every div of a layout.
package app.json.parse;

public abstract class DivElement {
    /** DivKit's DivBase.extensions: the extension entries the div declares, or null. */
    public java.util.List<Object> getExtensions() {
        return null;
    }
}
