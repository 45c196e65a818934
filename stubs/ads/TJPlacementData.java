// Stands in for the ad SDK's placement data (TJPlacementData): where an ad unit loads its content
// from (a URL, by GET or POST, or inline HTML with a base URL) and how the placement is shown.
// Add only the members you use.
package ads;

public class TJPlacementData {
    public String placementName;
    public String url;
    public boolean usePost;
    public String baseUrl;
    public String htmlData;
    public boolean preRenderEnabled;
    /** Why and by whom the placement is shown (TJCorePlacement's show step sets them). */
    public String showReason;
    public String taggedShowReason;
    public String tag;
    public boolean presenting;
    public String ownerId;
}
