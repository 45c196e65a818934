// Stands in for DivKit's StoredValueProvider: where evaluation reads stored values (MultiBinder
// kind 16 holds one).
package storedvalue;

public class StoredValueProvider {
}
