package internal;

import aspose.pdf.Rectangle;

/** Writes a rectangle (left, bottom, width, height in the graph's space). */
final class RectangleSerializer
{
    private RectangleSerializer()
    {
    }

    static void write(ContentWriter writer, Rectangle rect, boolean isRootShape)
    {
        if (isRootShape)
        {
            writer.saveState();
            PathAreaWriter.applyStyle(writer, rect.getGraphInfo());
        }
        write(writer, rect);
        if (isRootShape)
        {
            PathAreaWriter.paint(writer, rect.getGraphInfo(), true);
            writer.restoreState();
        }
    }

    /** Only the path (a clip, or a part of a path area). */
    static void write(ContentWriter writer, Rectangle rect)
    {
        writer.rectangle(new float[] { rect.getLeft(), rect.getBottom(), rect.getWidth(), rect.getHeight() });
    }
}
