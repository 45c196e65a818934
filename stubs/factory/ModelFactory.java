// Stands in for a provider (get) that a merged class serves as createDecoder.
package factory;

public interface ModelFactory {
    Object createDecoder();
}
