package com.aspose.imaging.internal.pagesetup;

import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Size;

/**
 * A page drawn by {@link PageStage}: its image and the page size in hundredths of an inch.
 */
public final class GridSizePair
{
    private final Image image;
    private final Size pageSize;

    public GridSizePair(Image image, Size pageSize)
    {
        this.image = image;
        this.pageSize = pageSize;
    }

    public Image getImage()
    {
        return this.image;
    }

    public Size getPageSize()
    {
        return this.pageSize;
    }
}
