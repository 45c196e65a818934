// Stands in for a merged library interface whose methods nothing calls.
package androidx.appcompat.widget;

public interface s_2 {
}
