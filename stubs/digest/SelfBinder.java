// Stands in for a merged library piece that holds the object it was made for.
package digest;

public final class SelfBinder {
    public final Object owner;

    public SelfBinder(Object owner) {
        this.owner = owner;
    }
}
