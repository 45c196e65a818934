// Stands in for DivKit's templates container that a storage error transformer reports against.
package parsing;

public class ParsingContext {
}
