/*
 * Base type for a chain of writer states, each holding its parent; RtfWriter's ScopeState and
 * PresetShapeDefinitions are subtypes. Every write method and addChild here has an empty body, so
 * a plain RtfState ignores all drawing calls. RtfWriter moves to a nested state on each begin call
 * and back through getParent on each end call.
 */
package com.aspose.slides.rtf.pictures;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.drawing.core.drawing.EmfPolyPointsRecord;
import com.aspose.slides.core.drawing.ShapeAttribute;
import com.aspose.slides.core.drawing.ShapeDescriptor;
import com.aspose.slides.halftone.RelativeRect;

public class RtfState
{
    /**
     * Null for the root state; RtfWriter follows this link to leave a nested scope.
     */
    private RtfState parent;

    public RtfState getParent()
    {
        return parent;
    }

    /**
     * Passing null makes a root state, as RtfWriter does for its initial state.
     */
    public RtfState(RtfState parent)
    {
        this.parent = parent;
    }

    public void writeShape(ShapeDescriptor origin, ShapeAttribute point, ShapeAttribute adjustments, PathPoint extent, String size, EmfPolyPointsRecord shapeType, float rotation, String text){}
    public void writeQuad(PathPoint topLeft, PathPoint topRight, PathPoint bottomRight, PathPoint bottomLeft){}
    public void writeLine(PathPoint lineType, String start){}
    public void writeImage(EmfPolyPointsRecord end, PathPoint startHead, byte[] endHead, RelativeRect imageBytes, String crop){}
    public void writeGroup(ArrayList members){}
    public void writeText(PathPoint origin, String fill, EmfPolyPointsRecord extent, boolean textFrame){}
    public void writeTextRuns(PathPoint origin, String fill, ArrayList extent, int textFrame, Rect padding){}
    public void writeParagraph(PathPoint position, String fill, boolean border, Rect borderWeight){}
    public void writeEllipse(PathPoint center, EmfPolyPointsRecord radii, float borderWeight, float angle){}
    public void writeTab(PathPoint adjustments, String text, int size){}
    /**
     * Receives a finished nested scope from RtfWriter; here it is ignored.
     */
    public void addChild(ScopeState state){}

}
