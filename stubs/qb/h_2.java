// Stands in for an unidentified R8-renamed class of the bundled libraries: an item named by b.
package qb;

public final class h_2 {
    public final String b;

    public h_2(String b) {
        this.b = b;
    }
}
