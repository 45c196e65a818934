// Stands in for DivKit's context a custom view is made in: the custom div's type name.
package model;

public final class ViewContext {
    public final String customType;

    public ViewContext(String customType) {
        this.customType = customType;
    }
}
