// Stands in for Firebase encoders' AtProtobuf: a @Protobuf value with its field tag.
package proto;

public final class ProtoProperty {
    public final int tag;

    public ProtoProperty(int tag) {
        this.tag = tag;
    }
}
