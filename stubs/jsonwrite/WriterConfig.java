// Stands in for a bundled JSON library's writer settings: pretty-printed or not, the
// indent width, the line end and whether slashes are escaped.
package jsonwrite;

public class WriterConfig {
    public boolean format;
    public int indent;
    public String newline = "\n";
    public boolean escaping;
}
