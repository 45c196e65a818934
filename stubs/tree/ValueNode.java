// Stands in for the bundled library's node that carries a value.
package tree;

public class ValueNode {
    public final Object value;

    public ValueNode(Object value) {
        this.value = value;
    }
}
