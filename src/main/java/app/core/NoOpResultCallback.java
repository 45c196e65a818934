/*
 * A result callback whose four handlers ignore every event, for callers that need a callback but
 * want no reaction.
 */
package app.core;

public final class NoOpResultCallback extends ResultCallback {

  @Override
  public final void onError(String data, String content, Result result) {}

  @Override
  public final void onCompleted(String key, Result result) {}

  @Override
  public final void onDismissed(String data) {}

  @Override
  public final void onShown(String data) {}
}
