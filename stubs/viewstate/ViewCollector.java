// Stands in for OMID's tree-walker callback; visitor.ViewVisitor is the same callback,
// which this extends.
package viewstate;

import visitor.ViewVisitor;

public interface ViewCollector extends ViewVisitor {
}
