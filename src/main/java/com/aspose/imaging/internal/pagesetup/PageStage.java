package com.aspose.imaging.internal.pagesetup;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.Printing.InvalidPrinterException;

/**
 * Draws every page onto an in-memory image and keeps the images with their sizes.
 */
public class PageStage extends ProcessingStage
{
    /**
     * Holds one GridSizePair per beginPass call, in pass order. This class never clears it.
     */
    private ArrayList layers = new ArrayList();
    private boolean autoFit;
    private Graphics bitmap;

    @Override
    public boolean isSingleStep()
    {
        // Makes runStep create its PassState with a count of 1.
        return true;
    }

    @Override
    public void beginStep(ProcessingContext context, PassState sender)
    {
        super.beginStep(context, sender);

        // Runs after the base call. Invalid printer settings stop the whole run with
        // InvalidPrinterException before any pass starts.
        if (!context.getPrinterSettings().isValid())
        {
            throw new InvalidPrinterException(context.getPrinterSettings());
        }
    }

    @Override
    public Graphics beginPass(ProcessingContext context, FilterStep sender)
    {
        super.beginPass(context, sender);

        // Replaces the grid that beginStep built from the context's page settings with one built
        // from this pass's own page settings.
        this.cache = context.getPrinterSettings().createDriverGrid(sender.getStage());
        Size bitmapSize = sender.getOutputRect().getSize();
        // Converts the page size from code 0 to code 2 to size the pixel grid, a factor of 25.4;
        // for example, a width of 10 becomes 254.
        Size bitmapPixels = UnitConverter.convertSize(
            bitmapSize,
            0,
            2);

        Image pixelGrid = new Bitmap(bitmapPixels.getWidth(), bitmapPixels.getHeight());
        // Stores the unconverted size with the grid, so each layer keeps its page size in code 0
        // units.
        GridSizePair layer = new GridSizePair(pixelGrid, bitmapSize);
        this.layers.add(layer);

        this.bitmap = Graphics.fromImage(pixelGrid);
        // The fill happens before any origin shift, so it covers the whole image.
        this.bitmap.fillRectangle(
                new SolidBrush(Color.getWhite()),
                new Rectangle(new Point(0, 0), new Size(pixelGrid.getWidth(), pixelGrid.getHeight())));

        // The page draws in code 0 units: scale them to the grid's code 2 pixels.
        float scale = (float) UnitConverter.convert(1, 0, 2);
        this.bitmap.scaleTransform(scale, scale);

        if (context.isOriginAtMargins())
        {
            // Shift the origin by the left and top margins.
            this.bitmap.translate(
                    context.getPageSettings().getMargins().getLeft(),
                    context.getPageSettings().getMargins().getTop());
        }

        if (this.getAutoFit())
        {
            this.bitmap.setTextRenderingMode(4);
            this.bitmap.setSmoothingMode(4);
        }

        return this.bitmap;
    }

    @Override
    public void afterPass(ProcessingContext context, FilterStep sender)
    {
    	// Releases the canvas the pass drew on. The pixel grid stays referenced from layers.
    	this.bitmap.dispose();
    	this.bitmap = null;
        super.afterPass(context, sender);
    }

    @Override
    public void releaseCache(ProcessingContext context, PassState sender)
    {
        super.releaseCache(context, sender);
    }

    /**
     Indicates whether beginPass sets the text rendering and smoothing modes of the canvas to 4.
    */
    public boolean getAutoFit()
    {
        return this.autoFit;
    }

    /**
     Indicates whether beginPass sets the text rendering and smoothing modes of the canvas to 4.
    */
    public void setAutoFit(boolean value)
    {
        this.autoFit = value;
    }

    /**
     Gets the images drawn so far, each with its page size.
    */
    public GridSizePair[] getLayers()
    {
        // Returns a new array on every call; the GridSizePair objects are shared with this stage.
        GridSizePair[] array = new GridSizePair[this.layers.size()];
        this.layers.copyTo(Array.wrap((Object) array));
        return array;
    }
}
