package internal;

import aspose.pdf.ComplexShape;

/**
 * Writes a complex shape: the model holds of it only its box (left, bottom, width, height in the
 * graph's space), which is written as its path.
 */
final class ComplexShapeWriter
{
    private ComplexShapeWriter()
    {
    }

    static void write(ContentWriter writer, ComplexShape shape, boolean isRootShape)
    {
        if (isRootShape)
        {
            writer.saveState();
            PathAreaWriter.applyStyle(writer, shape.getGraphInfo());
        }
        write(writer, shape);
        if (isRootShape)
        {
            PathAreaWriter.paint(writer, shape.getGraphInfo(), true);
            writer.restoreState();
        }
    }

    /** Only the path (a clip). */
    static void write(ContentWriter writer, ComplexShape shape)
    {
        writer.rectangle(new float[] { shape.getLeft(), shape.getBottom(), shape.getWidth(), shape.getHeight() });
    }
}
