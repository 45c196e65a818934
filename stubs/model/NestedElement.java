// Stands in for a DivKit Div that wraps another block, whose content carries a key.
package model;

import expression.Expression;

public class NestedElement extends Element {
    public final Content content;

    public NestedElement(Content content) {
        this.content = content;
    }

    public static class Content {
        public final Expression<String> key;

        public Content(Expression<String> key) {
            this.key = key;
        }
    }
}
