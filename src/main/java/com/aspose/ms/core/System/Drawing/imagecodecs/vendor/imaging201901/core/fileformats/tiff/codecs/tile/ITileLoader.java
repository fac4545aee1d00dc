package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.tile;

import com.aspose.ms.System.Drawing.Rectangle;

/**
 * The interface to describe tile loader delegate.
 */
public interface ITileLoader
{
    /**
     * Loads the tile at the given row and column
     *
     * @param index   The tile index.
     * @param col     The tile column index.
     * @param row     The tile row index.
     * @param area    The area to load.
     * @return Content of tile as packed 32-bit ARGB pixels or null if tile is empty.
     */
    int[] load(int index, int col, int row, Rectangle area);
}
