// Stands in for Wire's WireEnum: marks an enum that the protobuf runtime encodes by its code.
package app.core;

public interface Labeled {
}
