// Stands in for Glide's RequestManagerFragment, only printed.
package component;

public class FragmentHolder {
}
