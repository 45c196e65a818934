// Stands in for the type of a DivKit model class's shared default list template; the validators
// only read it so that the owning model class is initialised.
package schema;

public final class ListSpec {
}
