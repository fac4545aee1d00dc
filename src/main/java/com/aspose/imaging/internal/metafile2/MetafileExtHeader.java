package com.aspose.imaging.internal.metafile2;

/**
 * The clipboard header (METAFILEPICT) before a WMF without a placeable header: the mapping mode
 * and the extent of the picture.
 */
final class MetafileExtHeader
{
    int mapMode;
    int extentX;
    int extentY;
    int handle;

    MetafileExtHeader(int mapMode, int extentX, int extentY, int handle)
    {
        this.mapMode = mapMode;
        this.extentX = extentX;
        this.extentY = extentY;
        this.handle = handle;
    }
}
