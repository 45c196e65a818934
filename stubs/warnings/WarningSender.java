// Stands in for DivKit's evaluable WarningSender: where evaluation warnings go.
package warnings;

public interface WarningSender {
}
