// Stands in for DivKit's DivFrameLayout, a container that aligns its children by gravity.
package app.views;

import android.content.Context;
import android.widget.FrameLayout;

import app.layout.GravityLayout;

public class AlignedLayoutView extends FrameLayout implements GravityLayout {
    public int gravity;

    public AlignedLayoutView(Context context) {
        super(context);
    }

    @Override
    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            requestLayout();
        }
    }
}
