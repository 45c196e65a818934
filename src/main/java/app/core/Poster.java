package app.core;

/**
 * Hands a Runnable to post and returns a boolean outcome.
 */
public interface Poster {

    boolean post(Runnable runnable);
}
