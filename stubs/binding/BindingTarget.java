// Stands in for a merged library piece a DelegatingHandler is made for.
package binding;

public class BindingTarget {
}
