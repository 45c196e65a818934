/*
 * Holds three long values and a ratio that are fixed at construction, plus a mutable current value
 * that starts equal to first. EMPTY is the all-zero instance.
 */
package app.core;

public final class Stats {

  public final static Stats EMPTY = new Stats(0L, 0L, 0L, 0.0D);
  public final long first;
  public long current;
  public final long second;
  public final long third;
  public final double ratio;

  public Stats(long first, long second, long third, double ratio) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.ratio = ratio;
    this.current = first;
  }

  @Override
  public final boolean equals(Object that) {
    if(this == that)
      return true;
    if(that == null || this.getClass() != that.getClass())
      return false;
    Stats them = (Stats) that;
    // current is part of equality, so two equal instances stop being equal once the current value
    // of one changes. ratio is compared with ==, so a NaN ratio matches only the same instance.
    return this.first == them.first &&
        this.second == them.second &&
        this.third == them.third &&
        this.ratio == them.ratio &&
        this.current == them.current;
  }

}
