// Stands in for Wire's Message.Builder inside the ad SDK's bundled protobuf runtime.
// data.BaseRecord and records.BaseRecord were this class under other names; their callers point here.
package app.proto;

import app.core.Bytes;

public abstract class BaseRecord {
    public final int id;

    protected BaseRecord(int id) {
        this.id = id;
    }

    /** The unknown fields the built message carries; these builders take none, so it is empty. */
    public final Bytes buildTrailer() {
        return Bytes.EMPTY;
    }
}
