// Stands in for the ad SDK's placement controller; state is its placement state.
package ads;

public class AdController {
    public AdState state;
}
