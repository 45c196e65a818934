// Stands in for a bundled form library's field state: hidden or disabled fields are left out.
package app.bindings;

public class FieldBinding {
    public boolean hidden;
    public boolean disabled;
}
