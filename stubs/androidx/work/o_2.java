// Stands in for a class that R8 merged from several libraries' small classes; kind picks the role.
// Kind 8 is the converter of the ad SDK's event queue: an EventMessage to its protobuf bytes and
// back. app.core.WorkConfig also makes kinds 10 and 12, whose members nothing calls.
package androidx.work;

import app.core.EventMessage;

public final class o_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    public byte[] toBytes(Object value) {
        return EventMessage.ADAPTER.encode(value);
    }

    public Object fromBytes(byte[] bytes) {
        return EventMessage.ADAPTER.decode(bytes);
    }
}
