/*
 * Converts an ArcAngles to and from three named fields. writeNode opens the record and writes both
 * angles and the bounds, and readNode reads them back into a new arc.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.lang.Operators;
import com.aspose.slides.callout.ArcAngles;
import com.aspose.slides.callout.Element;
import com.aspose.slides.imaging.bitmap.Rect;

/**
 * Writes an arc of a figure (ArcAngles) as "ArcSegment": the bounds of its ellipse, the start
 * angle and the sweep, in degrees.
 */
public class SixValueEnum extends NodeSerializer {
    public SixValueEnum(WriteContext context) {
        super(context);
    }

    @Override
    protected String getTagName() {
        return "ArcSegment";
    }

    @Override
    public boolean canHandle(Element node) {
        return node instanceof ArcAngles;
    }

    @Override
    public void writeNode(Element node) {
        ArcAngles arc = Operators.castTo(node, ArcAngles.class);
        getContext().getWriter().startElement(getTagName());
        getContext().getWriter().writeDouble("StartAngle", arc.getStartAngle());
        getContext().getWriter().writeDouble("SweepAngle", arc.getSweepAngle());
        getContext().getWriter().writeRect("Bounds", arc.getBounds());
    }

    @Override
    protected Element readNode() {
        double[] start = { 0 };
        double[] sweep = { 0 };
        Rect[] bounds = { null };
        // Bounds is read first, and the chain stops at the first key that fails. Any one missing
        // field makes the record yield null rather than an arc with default angles.
        boolean good = getContext().getFieldWriter().readRect("Bounds", bounds)
                && getContext().getFieldWriter().readDouble("StartAngle", start)
                && getContext().getFieldWriter().readDouble("SweepAngle", sweep);
        return good ? new ArcAngles(bounds[0], start[0], sweep[0]) : null;
    }
}
