// Stands in for DivKit's LoadReference: a running image load that can be cancelled.
package images;

public interface LoadReference {
    void cancel();
}
