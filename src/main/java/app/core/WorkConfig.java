/*
 * Shares a static AppConfig slot and two WorkPools built with 10 and 12.
 */
package app.core;

public abstract class WorkConfig {
   public static AppConfig instance;
   public static final WorkPool smallPool = new WorkPool(10);
   public static final WorkPool largePool = new WorkPool(12);
}
