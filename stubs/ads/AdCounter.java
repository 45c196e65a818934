// Stands in for the ad SDK's count of pre-rendered ad units and its limit.
package ads;

public final class AdCounter {
    public static int preRenderedCount;
    /** One ad unit may wait pre-rendered at a time. */
    public static int maxPreRendered = 1;
}
