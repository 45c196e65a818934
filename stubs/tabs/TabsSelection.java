// Stands in for DivKit's tabs state: the selected tab, as the JSON gives it.
package tabs;

public final class TabsSelection {
    public long selectedTab;
}
