/*
 * Converts PathSegments to and from one flat float list. writeNode opens the record and writes the
 * list, and readNode rebuilds the points from it.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.lang.Operators;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.PathSegments;
import com.aspose.slides.imaging.bitmap.PathPoint;

/**
 * Writes the straight lines of a figure (PathSegments) as "PolyLineSegment": Points holds x and y
 * of each point after each other.
 */
public class PresetDashStyle extends NodeSerializer {
    public PresetDashStyle(WriteContext context) {
        super(context);
    }

    @Override
    protected String getTagName() {
        return "PolyLineSegment";
    }

    @Override
    public boolean canHandle(Element node) {
        return node instanceof PathSegments;
    }

    @Override
    public void writeNode(Element node) {
        PathSegments segments = Operators.castTo(node, PathSegments.class);
        getContext().getWriter().startElement(getTagName());
        // Each point takes two slots, so points (1,2) and (3,4) become [1, 2, 3, 4].
        float[] values = new float[segments.getPoints().size() * 2];
        for (int i = 0; i < segments.getPoints().size(); i++) {
            values[2 * i] = segments.getPoints().get_Item(i).getX();
            values[2 * i + 1] = segments.getPoints().get_Item(i).getY();
        }
        getContext().getWriter().writeFloatList("Points", values);
    }

    @Override
    protected Element readNode() {
        float[][] values = { null };
        // Without a Points list the record yields null, and newRecord does not add a null child to
        // its parent.
        if (!getContext().getFieldWriter().readFloatList("Points", values)) {
            return null;
        }
        PathSegments segments = new PathSegments();
        // The loop steps by pairs and needs both values of a pair, so a trailing odd value is
        // dropped. Five values give points from indexes 0-1 and 2-3 only.
        for (int i = 0; i + 1 < values[0].length; i += 2) {
            segments.getPoints().addItem(new PathPoint(values[0][i], values[0][i + 1]));
        }
        return segments;
    }
}
