package internal;

import aspose.pdf.Circle;

/** Writes a circle (centre PosX, PosY and its radius). */
final class CircleSerializer
{
    private CircleSerializer()
    {
    }

    static void write(ContentWriter writer, Circle circle, boolean isRootShape)
    {
        if (isRootShape)
        {
            writer.saveState();
            PathAreaWriter.applyStyle(writer, circle.getGraphInfo());
        }
        write(writer, circle);
        if (isRootShape)
        {
            PathAreaWriter.paint(writer, circle.getGraphInfo(), true);
            writer.restoreState();
        }
    }

    /** Only the path. */
    static void write(ContentWriter writer, Circle circle)
    {
        PathAreaWriter.appendEllipse(writer, circle.getPosX(), circle.getPosY(), circle.getRadius(), circle.getRadius());
    }
}
