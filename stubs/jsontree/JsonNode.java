// Stands in for a bundled JSON library's tree node: a JSONObject, JSONArray, string,
// number, boolean or null.
package jsontree;

public final class JsonNode {
    public final Object value;

    public JsonNode(Object value) {
        this.value = value;
    }
}
