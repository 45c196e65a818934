// Stands in for a bundled library's pair holder.
package holder;

public class ProviderHolder {
    public Object first;
    public Object second;
}
