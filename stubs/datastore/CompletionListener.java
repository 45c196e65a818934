// Stands in for an unidentified type of the bundled libraries that is told that a job completed.
package datastore;

public interface CompletionListener {
    void onCompleted();
}
