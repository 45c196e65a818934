/*
 * A Result that carries one key and one value string, both fixed at construction.
 */
package app.core;

public final class TextResult extends Result implements Payload {

  public final String key;
  public final String value;

  public TextResult(String key, String value) {
    this.key = key;
    this.value = value;
  }

}
