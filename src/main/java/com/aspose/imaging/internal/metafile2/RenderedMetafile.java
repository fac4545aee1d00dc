/*
 * Presents a BufferedImage as a RenderedImage whose coordinate space begins at the negated
 * offsets, as one tile holding the whole picture. Each raster read goes through a child of the
 * image raster translated to (minX, minY), so callers address pixels in that shifted space, while
 * width, height, colour and sample models come straight from the image.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.Vector;

/**
 * A rendered metafile: the pixels of an image moved by an offset, so its top left pixel is at
 * (-offsetX, -offsetY).
 */
final class RenderedMetafile implements RenderedImage
{
    private final BufferedImage image;
    private final int minX;
    private final int minY;
    private final RenderingHints hints;

    RenderedMetafile(BufferedImage image, int offsetX, int offsetY, RenderingHints hints)
    {
        this.image = image;
        // Negating the offsets puts the top left pixel at (-offsetX, -offsetY): with offsets 10
        // and 5 and a 100x50 image, x runs from -10 to 89 and y from -5 to 44.
        this.minX = -offsetX;
        this.minY = -offsetY;
        this.hints = hints;
    }

    public Vector<RenderedImage> getSources()
    {
        return null;
    }

    public Object getProperty(String name)
    {
        // The stored hints answer the renderingHints property only when some were given; otherwise
        // the image's own property is returned.
        if ("renderingHints".equals(name) && hints != null)
        {
            return hints;
        }
        return image.getProperty(name);
    }

    public String[] getPropertyNames()
    {
        return image.getPropertyNames();
    }

    public ColorModel getColorModel()
    {
        return image.getColorModel();
    }

    public SampleModel getSampleModel()
    {
        return image.getSampleModel();
    }

    public int getWidth()
    {
        return image.getWidth();
    }

    public int getHeight()
    {
        return image.getHeight();
    }

    public int getMinX()
    {
        return minX;
    }

    public int getMinY()
    {
        return minY;
    }

    /**
     * One tile covers everything, so the tile grid starts at minX, minY and getTile returns the
     * whole translated raster for any indices.
     */
    public int getNumXTiles()
    {
        return 1;
    }

    public int getNumYTiles()
    {
        return 1;
    }

    public int getMinTileX()
    {
        return 0;
    }

    public int getMinTileY()
    {
        return 0;
    }

    public int getTileWidth()
    {
        return image.getWidth();
    }

    public int getTileHeight()
    {
        return image.getHeight();
    }

    public int getTileGridXOffset()
    {
        return minX;
    }

    public int getTileGridYOffset()
    {
        return minY;
    }

    public Raster getTile(int tileX, int tileY)
    {
        return image.getRaster().createTranslatedChild(minX, minY);
    }

    public Raster getData()
    {
        return copyData(null);
    }

    public Raster getData(Rectangle rect)
    {
        // The new raster sits at rect's position; parts of rect outside the picture keep the zero
        // samples of a freshly created raster.
        WritableRaster raster = image.getRaster().createCompatibleWritableRaster(rect.x, rect.y, rect.width, rect.height);
        return copyData(raster);
    }

    public WritableRaster copyData(WritableRaster raster)
    {
        Raster source = image.getRaster().createTranslatedChild(minX, minY);
        if (raster == null)
        {
            raster = source.createCompatibleWritableRaster(minX, minY, image.getWidth(), image.getHeight());
        }
        // Only the overlap of the destination and the shifted picture is copied; an empty overlap
        // returns the raster unchanged.
        Rectangle area = raster.getBounds().intersection(source.getBounds());
        if (!area.isEmpty())
        {
            raster.setRect(source.createChild(area.x, area.y, area.width, area.height, area.x, area.y, null));
        }
        return raster;
    }
}
