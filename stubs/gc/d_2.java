// Stands in for an unidentified R8-renamed type of the bundled libraries: a set of marked
// positions; a(index) is true when index is marked.
package gc;

public interface d_2 {
    boolean a(int index);
}
