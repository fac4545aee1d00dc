/*
 * Splits a requested image area into the TIFF tiles it covers, asks an ITileLoader for each tile's
 * ARGB pixels, and hands them to the partial loader one tile row at a time. Tiles are loaded with
 * tile-local rectangles, then shifted to image coordinates. When a row spans several tile columns,
 * its tiles are merged into one strip before forwarding; a single column is forwarded directly.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.tile;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StandardLoadPixelsPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;

/**
 * Class to process TIFF tiles
 */
public class TileProcessor
{
    /**
     * Only imageWidth's use is counting tiles per row; tileWidth and tileHeight are divisors, so
     * they must be nonzero.
     */
    private final int imageWidth;
    private final int tileWidth;
    private final int tileHeight;
    private final IPartialArgb32PixelLoader partialLoader;

    /**
     * Initializes a new instance of the {@link TileProcessor} class.
     *
     * @param imageWidth The image width.
     * @param tileWidth The tile width.
     * @param tileHeight The tile height.
     * @param partialLoader Final pixel processor.
     */
    public TileProcessor(int imageWidth, int tileWidth, int tileHeight, IPartialArgb32PixelLoader partialLoader)
    {
        this.imageWidth = imageWidth;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.partialLoader = partialLoader;
    }

    /**
     * Executes processing of tiles covered by provided area.
     * @param areaToProcess The area to process.
     * @param tileLoader the tile loader delegate.
     */
    public final void execute(Rectangle areaToProcess, ITileLoader tileLoader) 
    {
        // Ceiling division, so a partial last tile counts: width 100 with tile width 32 gives
        // (100+31)/32 = 4.
        int tilesAcross = (imageWidth + tileWidth - 1) / tileWidth;
        int startRowIndex = areaToProcess.getY() / tileHeight;
        // The -1 keeps an area ending exactly on a tile boundary from reaching the next tile: y=0,
        // height=32, tileHeight 32 gives end row 0.
        int endRowIndex = (areaToProcess.getY() + areaToProcess.getHeight() - 1) / tileHeight;

        int startColIndex = areaToProcess.getX() / tileWidth;
        int endColIndex = (areaToProcess.getX() + areaToProcess.getWidth() - 1) / tileWidth;

        for (int y = startRowIndex; y <= endRowIndex; y++)
        {
            int tileY = y * tileHeight;
            // Only the first tile row starts inside the tile, and only the last stops short of the
            // tile's bottom edge.
            int sourceY = (y == startRowIndex) ? areaToProcess.getY() % tileHeight : 0;
            int sourceHeight = (y == endRowIndex) ? areaToProcess.getBottom() - tileY - sourceY : tileHeight - sourceY;

            if (endColIndex > startColIndex)
            {
                // The strip is this tile row's slice of the area, at full area width.
                Rectangle desiredArea = new Rectangle(areaToProcess.getX(), tileY + sourceY, areaToProcess.getWidth(), sourceHeight);
                StandardLoadPixelsPartialProcessor accumulator = new StandardLoadPixelsPartialProcessor(desiredArea.Clone());
                for (int x = startColIndex; x <= endColIndex; x++)
                {
                    int tileX = x * tileWidth;
                    int sourceX = (x == startColIndex) ? areaToProcess.getX() % tileWidth : 0;
                    // Example: area x=40, width 50, tileWidth 32 gives column 1 (sourceX 8, width
                    // 24) and column 2 (sourceX 0, width 90-64-0=26), totalling 50.
                    int sourceWidth = (x == endColIndex) ? areaToProcess.getRight() - tileX - sourceX : tileWidth - sourceX;
                    // Row-major tile numbering.
                    int tileIndex = y * tilesAcross + x;
                    Rectangle tileArea = new Rectangle(sourceX, sourceY, sourceWidth, sourceHeight);
                    // A null result means an empty tile, which is skipped and leaves that part of
                    // the strip unfilled.
                    int[] argb32Pixels = tileLoader.load(tileIndex, x, y, tileArea.Clone());
                    if (argb32Pixels != null)
                    {
                        // Shifted from tile-local to image coordinates so it lands at the right
                        // place in the strip.
                        tileArea.offset(tileX, tileY);
                        accumulator.process(tileArea.Clone(), argb32Pixels, tileArea.getLocation().Clone(), new Point(tileArea.getRight(), tileArea.getBottom()));
                    }
                }
                // The strip is forwarded only when the accumulator holds pixels.
                if (accumulator.getPixels() != null)
                {
                    partialLoader.process(
                        desiredArea.Clone(),
                        accumulator.getPixels(),
                        desiredArea.getLocation().Clone(),
                        new Point(desiredArea.getRight(), desiredArea.getBottom()));
                }
            }
            else if (endColIndex == startColIndex)
            {
                // A single column needs no merging, so the tile goes straight to the partial
                // loader.
                int x = startColIndex;
                int tileX = x * tileWidth;
                int sourceX = areaToProcess.getX() % tileWidth;
                int sourceWidth = areaToProcess.getRight() - tileX - sourceX;
                int tileIndex = y * tilesAcross + x;
                Rectangle tileArea = new Rectangle(sourceX, sourceY, sourceWidth, sourceHeight);
                int[] argb32Pixels = tileLoader.load(tileIndex, x, y, tileArea.Clone());
                if (argb32Pixels != null)
                {
                    tileArea.offset(tileX, tileY);
                    partialLoader.process(
                        tileArea.Clone(), argb32Pixels, tileArea.getLocation().Clone(), new Point(tileArea.getRight(), tileArea.getBottom()));
                }
            }
        }
    }
}
