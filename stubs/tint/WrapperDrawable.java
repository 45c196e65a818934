// Stands in for androidx's WrappedDrawable interface; WrappedDrawable is its one implementation.
package tint;

public interface WrapperDrawable {
}
