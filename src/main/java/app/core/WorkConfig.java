package app.core;

/**
 * Static holders only. instance starts null, and nothing here assigns it.
 */
public abstract class WorkConfig {
   public static AppConfig instance;
   public static final androidx.work.o_2 smallPool = new androidx.work.o_2(10);
   public static final androidx.work.o_2 largePool = new androidx.work.o_2(12);
}
