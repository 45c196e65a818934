// Stands in for the ad SDK's JSON writer: writes maps, lists, strings, numbers, booleans and null
// as JSON text to out.
package app.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Map;

import org.json.JSONObject;

public final class JsonStreamWriter {
    public final Writer out;

    public JsonStreamWriter(Writer out) {
        this.out = out;
    }

    public void write(Map map) {
        try {
            out.write(new JSONObject(map).toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
