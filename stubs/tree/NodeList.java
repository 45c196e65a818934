// Stands in for the bundled library's node list that DeferredTask kind 3 walks.
package tree;

import java.util.List;

public interface NodeList {
    List<Object> nodes();
}
