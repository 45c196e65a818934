// Stands in for DivKit's DivData.State: one top-level state of a card and its div.
package app.json.parse;

public final class DivState {
    public final DivElement div;
    public final long stateId;

    public DivState(DivElement div, long stateId) {
        this.div = div;
        this.stateId = stateId;
    }
}
