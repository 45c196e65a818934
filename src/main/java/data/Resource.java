package data;

import java.util.List;

/** One load result of the post list, as SwitchCallback posts it. */
public final class Resource {
    public final Status status;
    public final List data;

    public Resource(Status status, List data) {
        this.status = status;
        this.data = data;
    }
}
