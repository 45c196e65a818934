// Stands in for an unidentified R8-renamed type of the bundled libraries that is told, through
// b(), that a job completed.
package sc;

public interface i_2 {
    void b();
}
