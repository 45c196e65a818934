// Stands in for DivKit's ImageRepresentation: a loaded image, as a drawable or a bitmap.
package loading;

public abstract class LoadResult {
}
