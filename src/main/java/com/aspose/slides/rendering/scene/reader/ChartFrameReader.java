/*
 * Builds a shape element for a chart frame. read pushes this reader's settings onto the context's
 * state stack, creates a nested ScaledPathContext and a shape from it, and inserts a GeometryList
 * filled by the handler as the shape's first child. It then applies the resolved state and pops
 * the stack.
 */
package com.aspose.slides.rendering.scene.reader;

import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.rendering.scene.reader.geometry.EmfArcRecord;
import com.aspose.slides.rendering.scene.reader.scene.ScaledPathContext;

public class ChartFrameReader extends FrameReaderBase
{
    private EmfArcRecord lineWidth;

    public Element read(FrameReadContext ctx)
    {
        // The push sits before the try so the pop in finally always matches it, even when reading
        // throws.
        ctx.getStateStack().push(getSettings());

        try
        {
            ScaledPathContext pathFunc = createResult(ctx);
            pathFunc.setNested(true);
            ShapeNode2 shape = getContext().createShape(pathFunc);
            // Index 0 makes the chart geometry the shape's first child, and it must exist before
            // applyRelationships, which sets state on GeometryList children.
            shape.insertChild(0, parseChart(pathFunc));
            applyRelationships(ctx.getStateStack(), shape);
            return shape;
        }
        finally
        {
            ctx.getStateStack().pop();
        }
    }

    private GeometryList parseChart(ScaledPathContext pathFunc)
    {
        GeometryList tmpGeometry = getContext().createGeometry(pathFunc);
        // The handler's enabled flag is saved so a handler shared with other code gets back the
        // state it had before this call.
        boolean oldPathState = getHandler().isEnabled();

        try
        {
            getHandler().setEnabled(true);
            tmpGeometry.setData(getHandler().process(pathFunc.getContent()));
        }
        finally
        {
            // Restored in finally, so the flag is reset even when process throws.
            getHandler().setEnabled(oldPathState);
        }

        return tmpGeometry;
    }

    public EmfArcRecord getHandler()
    {
        return lineWidth;
    }

    public void setHandler(EmfArcRecord value)
    {
        lineWidth = value;
    }
}
