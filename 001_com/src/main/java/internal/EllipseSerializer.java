package internal;

import aspose.pdf.Ellipse;

/** Writes an ellipse, the one inscribed in its box (left, bottom, width, height). */
final class EllipseSerializer
{
    private EllipseSerializer()
    {
    }

    static void write(ContentWriter writer, Ellipse ellipse, boolean isRootShape)
    {
        if (isRootShape)
        {
            writer.saveState();
            PathAreaWriter.applyStyle(writer, ellipse.getGraphInfo());
        }
        write(writer, ellipse);
        if (isRootShape)
        {
            PathAreaWriter.paint(writer, ellipse.getGraphInfo(), true);
            writer.restoreState();
        }
    }

    /** Only the path. */
    static void write(ContentWriter writer, Ellipse ellipse)
    {
        float rx = ellipse.getWidth() / 2f;
        float ry = ellipse.getHeight() / 2f;
        PathAreaWriter.appendEllipse(writer, ellipse.getLeft() + rx, ellipse.getBottom() + ry, rx, ry);
    }
}
