// Stands in for kotlinx.serialization's KSerializer as the "no serializer given" default of
// TypeAdapterRef.with.
package errors;

public interface NoTypeAdapter {
}
