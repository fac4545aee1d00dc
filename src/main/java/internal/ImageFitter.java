package internal;

import static internal.ContentWriter.num;

import aspose.pdf.Cell;
import aspose.pdf.Table;

/**
 * Fits a background image to the box it is drawn in (a cell's, a table's): the image at its
 * size (a pixel a point) from the box's top left corner, cut off at the box's edges. The cut is a
 * form XObject of the box's size that draws the image; it takes an image slot of its own.
 */
final class ImageFitter
{
    private ImageFitter()
    {
    }

    /** The slot of the fitted image for the cell (placed by the caller at the cell's lower left). */
    static int fitImage(PdfImageInserter writer, Cell cell, int imageIndex)
    {
        return clip(writer, imageIndex, cell.getWidth(), cell.getHeight());
    }

    /** Draws the table's background image fitted to the table's box. */
    static void fitImage(PdfImageInserter writer, Table table, int imageIndex)
    {
        if (imageIndex < 0)
            return;
        int form = clip(writer, imageIndex, table.s(), table.t());
        writer.placeImage(form, new ImagePlacement(table.p(), table.r(), 1f, 1f, 0f));
    }

    private static int clip(PdfImageInserter writer, int imageIndex, float width, float height)
    {
        FontTable table = writer.getResources();
        ImageResource image = table.images[imageIndex];
        int index = 0;
        while (index < table.imageSlotCount && table.images[index].inUse)
            index++;
        if (index == table.imageSlotCount)
            ImageSlotAllocator.grow(writer);
        ImageResource form = table.images[index];

        // the form is an object of the file, written between the page's buffered content
        writer.resetMode();
        form.objectId = writer.allocateHandle(2, 0);
        String content = "q 1 0 0 1 0 " + num(height - image.height) + " cm " + num(image.width) + " 0 0 " + num(image.height)
                + " 0 0 cm /Img" + image.objectId + " Do Q";
        writer.writeOperator("<</Type/XObject/Subtype/Form/BBox[0 0 " + num(width) + " " + num(height) + "]/Resources<</XObject<</Img"
                + image.objectId + " " + table.objects[image.objectId].objectNumber + " 0 R>>>>/Length " + content.length()
                + ">>\nstream\n" + content + "\nendstream\n");
        writer.endObject();
        writer.flush();

        form.width = width;
        form.height = height;
        form.inUse = true;
        form.ready = true;
        return index;
    }
}
