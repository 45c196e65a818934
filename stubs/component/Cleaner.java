// Stands in for a merged library interface whose methods nothing calls.
package component;

public interface Cleaner {
}
