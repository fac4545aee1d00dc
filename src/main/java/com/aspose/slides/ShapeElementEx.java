/*
 * Holds one drawable element of a parent shape: its geometry path, plus codes saying where its
 * fill and stroke come from. The fill and stroke objects are kept only when those codes select the
 * element's own values, fill source OwnFill (6) and stroke source 2. For any other code the field
 * stays null and the code alone tells the caller where to look.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.ElementData;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.Path;
import java.awt.geom.GeneralPath;

public class ShapeElementEx {
    ShapeEx parentShape;
    Path shapePath;
    boolean isCustom;
    int elementType;
    byte fillSource;
    ShapeElementFill fill = null;
    byte strokeSource;
    ShapeElementStroke stroke = null;
    ShapeFrameEx frame = new ShapeFrameEx();
    ElementData textureMap = null;
    boolean hidden = false;

    public ShapeEx getParentShape() {
        return parentShape;
    }

    /**
     * Wraps the path's AWT shape in a fresh GeneralPath on each call, so edits to the result leave
     * shapePath untouched. Returns null when no path is set.
     */
    public GeneralPath getGraphicsPath() {
        if (null == shapePath) return null;
        return new GeneralPath(getShapePath().toAwtShape());
    }

    Path getShapePath() {
        return shapePath;
    }

    int getElementType() {
        return elementType;
    }

    public byte getFillSource() {
        return fillSource;
    }

    public byte getStrokeSource() {
        return strokeSource;
    }

    /**
     * Reshapes the stored path in place, so later getGraphicsPath calls see the change. A null
     * argument leaves it as is.
     */
    void applyTexture(ElementData textureData) {
        if (textureData == null) return;
        shapePath.transform(textureData);
    }

    ShapeElementEx(ShapeEx parentShape, Path shapePath, int elementType, byte fillSource, Color2 fill, byte strokeSource, ShapeElementStroke stroke) {
        // The Color2 is read only when fillSource is OwnFill, so it may be null for any other
        // source. isCustom is fixed to false.
        this(parentShape, shapePath, elementType, false, fillSource, fillSource == ShapeElementFillSourceEx.OwnFill ? new ShapeElementFill(fill.toColorValue()) : null, strokeSource, stroke);
    }

    ShapeElementEx(ShapeEx parentShape, Path shapePath, boolean isCustom, byte fillSource, Color2 fill, byte strokeSource, ShapeElementStroke stroke) {
        // Same fill handling as above, but elementType is fixed to 0.
        this(parentShape, shapePath, 0, isCustom, fillSource,
                fillSource == ShapeElementFillSourceEx.OwnFill ? new ShapeElementFill(fill.toColorValue()) : null, strokeSource, stroke);
    }
    ShapeElementEx(ShapeEx parentShape, Path shapePath, int elementType, boolean isCustom, byte fillSource, ShapeElementFill fill, byte strokeSource, ShapeElementStroke stroke) {
        this.parentShape = parentShape;
        this.shapePath = shapePath;
        this.isCustom = isCustom;
        this.elementType= elementType;
        this.fillSource = fillSource;
        // A fill passed with any other source is dropped.
        if (fillSource == ShapeElementFillSourceEx.OwnFill)
            this.fill = fill;
        this.strokeSource = strokeSource;
        // own stroke
        if (strokeSource == 2)
            this.stroke = stroke;
    }
}
