// Stands in for DivKit's path of a value in a card's JSON: its keys joined by '/'.
package paths;

import java.util.List;

public final class JsonPath {
    public final List<String> keys;

    public JsonPath(List<String> keys) {
        this.keys = keys;
    }

    @Override
    public String toString() {
        return String.join("/", keys);
    }
}
