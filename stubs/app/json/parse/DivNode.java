// Stands in for a DivKit div found under a state path (a com.yandex.div2.Div, here the concrete
// div of the stand-in).
package app.json.parse;

public class DivNode extends DivElement {
}
