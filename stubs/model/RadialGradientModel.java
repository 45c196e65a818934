// Stands in for DivKit's DivRadialGradient: its radius and centre.
package model;

import app.json.parse.CenterSpec;
import app.json.parse.RadiusSpec;

public class RadialGradientModel {
    public final RadiusSpec radius;
    public final CenterSpec centerX;
    public final CenterSpec centerY;

    public RadialGradientModel(RadiusSpec radius, CenterSpec centerX, CenterSpec centerY) {
        this.radius = radius;
        this.centerX = centerX;
        this.centerY = centerY;
    }
}
