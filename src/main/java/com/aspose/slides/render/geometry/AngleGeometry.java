/*
 * Builds a ShapeGeometry from the requested bounds, the cosine of its angle and its enabled flag,
 * and attaches a uniform-scale stroke only when a stroked geometry is requested.
 */
package com.aspose.slides.render.geometry;

import com.aspose.slides.graphics.drawing.Geometry;
import com.aspose.slides.graphics.drawing.ShapeGeometry;
import com.aspose.slides.console.callout.console.chars.Angle;
import com.aspose.slides.imaging.bitmap.Rect;

public class AngleGeometry implements Duplicable {
    private Angle angle;
    private boolean enabled;

    public AngleGeometry() {
        angle = new Angle();
    }

    /**
     * The copy keeps a reference to the same Angle object rather than a new one.
     */
    @Override
    public Duplicable copy() {
        AngleGeometry geometry = new AngleGeometry();
        geometry.setAngle(getAngle());
        geometry.setEnabled(isEnabled());
        return geometry;
    }

    @Override
    public Geometry createGeometry(Rect bounds, RenderContext context, boolean stroked) {
        ShapeGeometry geometry = new ShapeGeometry(bounds.getBounds(), getAngle().getCos(), isEnabled());
        if (stroked) {
            geometry.setStroke(StrokeGeometry.createUniformScale(context));
        }
        return geometry;
    }

    /**
     * Always false, so PaintSource never reverses its segment values for this geometry.
     */
    public boolean isReversed() {
        return false;
    }

    public Angle getAngle() {
        return angle;
    }

    public void setAngle(Angle angle) {
        this.angle = angle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
