// Stands in for a type of the class R8 merged into GifDecoder (its four-argument constructor,
// which nothing calls); GifDecoder keeps it in a Comparable field.
package bytes;

public final class ByteSource implements Comparable<ByteSource> {
    @Override
    public int compareTo(ByteSource other) {
        return 0;
    }
}
