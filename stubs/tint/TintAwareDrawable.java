// Stands in for androidx's TintAwareDrawable: a drawable that takes tints itself.
package tint;

public interface TintAwareDrawable {
}
