// Stands in for a bundled JSON library's tree writer: writes a JsonNode's JSON text to out.
package jsonwrite;

import java.io.BufferedWriter;
import java.io.IOException;

import jsontree.JsonNode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonWriter {
    public final BufferedWriter out;
    public final boolean format;
    public final int indent;
    public final String newline;
    public final boolean escaping;

    public JsonWriter(BufferedWriter out, boolean format, int indent, String newline, boolean escaping) {
        this.out = out;
        this.format = format;
        this.indent = indent;
        this.newline = newline;
        this.escaping = escaping;
    }

    public void write(JsonNode node) throws IOException {
        Object json = JSONObject.wrap(node.value);
        String text;
        try {
            text = !format ? String.valueOf(json)
                    : json instanceof JSONObject ? ((JSONObject) json).toString(indent)
                    : json instanceof JSONArray ? ((JSONArray) json).toString(indent) : String.valueOf(json);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        // org.json escapes '/' after '<'; unescaped output drops those backslashes.
        text = escaping ? text : text.replace("\\/", "/");
        out.write(format ? text.replace("\n", newline) : text);
    }

    /** Ends the document: a pretty-printed one with a line end. */
    public void finish() throws IOException {
        if (format) {
            out.write(newline);
        }
    }
}
