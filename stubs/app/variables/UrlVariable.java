// Stands in for DivKit's Variable.UrlVariable: a named android.net.Uri value.
package app.variables;

public class UrlVariable extends TypedVariable<android.net.Uri> {
    public UrlVariable(String name, android.net.Uri value) {
        super(name, value);
    }

    @Override
    protected android.net.Uri parse(String text) throws Exception {
        return android.net.Uri.parse(text);
    }
}
