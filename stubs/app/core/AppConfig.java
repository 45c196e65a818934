// Stands in for an ad SDK internal holder whose static state its classes read on initialisation.
package app.core;

public final class AppConfig {
    public static int state;
}
