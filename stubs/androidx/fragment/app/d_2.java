// Stands in for DivKit's StoredValueProvider under its shrunk name: where evaluation reads stored
// values (MultiBinder kind 16 holds one).
package androidx.fragment.app;

public class d_2 {
}
