// Stands in for an unidentified bundled library class, one of the four parts MultiBinder kind 8
// holds; nothing reads it.
package layout;

public final class LayoutPart {
}
