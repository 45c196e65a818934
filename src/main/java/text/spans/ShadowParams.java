/*
 * Holds an immutable text shadow description: offsets, blur radius and color. Equality and hashing
 * are value-based. equals uses Float.compare, so NaN equals NaN while 0.0 and -0.0 differ. This
 * matches hashCode, which is built from Float.floatToIntBits.
 */
package text.spans;

public final class ShadowParams {
    public final int color;
    public final float offsetX;
    public final float offsetY;
    public final float radius;

    public ShadowParams(float offsetX, float offsetY, float radius, int color) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.radius = radius;
        this.color = color;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowParams)) {
            return false;
        }
        ShadowParams shadowParams = (ShadowParams) obj;
        if (Float.compare(this.offsetX, shadowParams.offsetX) != 0 || Float.compare(this.offsetY, shadowParams.offsetY) != 0 || Float.compare(this.radius, shadowParams.radius) != 0 || this.color != shadowParams.color) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with factor 31, letting int overflow wrap. Equal objects still get
        // equal hashes.
        return (((((Float.floatToIntBits(this.offsetX) * 31) + Float.floatToIntBits(this.offsetY)) * 31) + Float.floatToIntBits(this.radius)) * 31) + this.color;
    }

    @Override
    public String toString() {
        // For example, offsets 1 and 2, radius 3 and color 255 give "ShadowParams(offsetX=1.0,
        // offsetY=2.0, radius=3.0, color=255)".
        StringBuilder sb2 = new StringBuilder("ShadowParams(offsetX=");
        sb2.append(this.offsetX);
        sb2.append(", offsetY=");
        sb2.append(this.offsetY);
        sb2.append(", radius=");
        sb2.append(this.radius);
        sb2.append(", color=");
        sb2.append(this.color);
        sb2.append(')');
        return sb2.toString();
    }
}
