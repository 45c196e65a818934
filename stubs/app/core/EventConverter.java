// Stands in for the converter of the ad SDK's event queue (Tape's QueueFile.Converter): an
// EventMessage to its protobuf bytes and back.
package app.core;

public final class EventConverter {
    public byte[] toBytes(Object value) {
        return EventMessage.ADAPTER.encode(value);
    }

    public Object fromBytes(byte[] bytes) {
        return EventMessage.ADAPTER.decode(bytes);
    }
}
