/*
 * Holds TIFF region settings (tile width and height, a tiled flag, planar, compression and
 * rotation values) beside a frame count that is static and so shared across instances. loadPartial
 * builds a RegionLoader over this instance, the data source, the pixel loader and the requested
 * rectangle, then hands another Clone of the rectangle with that loader to
 * RectangleProcessor.process. The settings are plain fields with no checks, so the values in place
 * when loadPartial runs are the ones this instance offers the loader.
 */
package com.aspose.imaging.internal.ccitttiff;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialPixelLoader;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.imaging.RectangleProcessor;
import com.aspose.imaging.fileformats.tiff.TiffPartialProcessor;
import com.aspose.imaging.fileformats.tiff.filemanagement.TiffDataSource;
import com.aspose.imaging.imageoptions.TiffOptions;

public class RegionState extends TiffPartialProcessor {
    /**
     * Static, so one value is shared by every instance and by every thread using this class.
     */
    private static int frameCount;
    private int tileWidth;
    /**
     * Package-private, so classes in this package can change it without going through
     * setTileHeight.
     */
    int tileHeight;
    private boolean tiled;
    /**
     * Planar, compression and rotation are stored as given, with no range check in their setters.
     */
    private int planar;
    private int compression;
    private int rotation;

    public static int getFrameCount() {
        return RegionState.frameCount;
    }

    public static void setFrameCount(final int frameCount) {
        RegionState.frameCount = frameCount;
    }

    /**
     * Both ints go to TiffPartialProcessor unchanged; this class adds nothing at construction.
     */
    public RegionState(final TiffOptions tiffOptions, final int first, final int second) {
        super(tiffOptions, first, second);
    }

    public int getTileWidth() {
        return this.tileWidth;
    }

    public void setTileWidth(final int tileWidth) {
        this.tileWidth = tileWidth;
    }

    public int getTileHeight() {
        return this.tileHeight;
    }

    public void setTileHeight(final int tileHeight) {
        this.tileHeight = tileHeight;
    }

    public boolean isTiled() {
        return this.tiled;
    }

    public void setTiled(final boolean tiled) {
        this.tiled = tiled;
    }

    public int getPlanar() {
        return this.planar;
    }

    public void setPlanar(final int planar) {
        this.planar = planar;
    }

    public int getCompression() {
        return this.compression;
    }

    public void setCompression(final int compression) {
        this.compression = compression;
    }

    public int getRotation() {
        return this.rotation;
    }

    public void setRotation(final int rotation) {
        this.rotation = rotation;
    }

    @Override
    public void loadPartial(final TiffDataSource dataSource, final Rectangle rectangle, final IPartialPixelLoader partialPixelLoader) {
        // The loader receives this object itself, so it can reach the settings and the static
        // frame count.
        final RegionLoader regionLoader = new RegionLoader(this, dataSource, partialPixelLoader, rectangle.Clone());
        RectangleProcessor.process(rectangle.Clone(), regionLoader);
    }
}
