/*
 * Wraps a list so that reads go to the given list until the first add, remove or set. That first
 * write copies the list into a new ArrayList, and every later change goes to the copy, so these
 * calls leave the caller's list untouched.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public final class CopyOnWriteList extends AbstractList implements RandomAccess, Serializable {

  public final List original;
  public List current;

  public CopyOnWriteList(List list) {
    this.original = list;
    this.current = list;
  }

  @Override
  public final void add(int n, Object obj) {

    // Reference equality marks the state before any copy; once current points to the copy, later
    // writes skip copying.
    if(this.current == this.original)
      this.current = new ArrayList(this.original);
    this.current.add(n, obj);
  }

  @Override
  public final Object get(int n) {
    return this.current.get(n);
  }

  @Override
  public final Object remove(int n) {
    if(this.current == this.original)
      this.current = new ArrayList(this.original);
    return this.current.remove(n);
  }

  @Override
  public final int size() {
    return this.current.size();
  }

  @Override
  public final Object set(int n, Object obj) {
    if(this.current == this.original)
      this.current = new ArrayList(this.original);
    return this.current.set(n, obj);
  }
}
