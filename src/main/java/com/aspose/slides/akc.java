package com.aspose.slides;

/**
 * Options of a render task's image: viaMetafile draws the page as a metafile first and rasterizes it at
 * the resolution (int_ by new_ dpi); case_ is the JPEG quality (0 to 100) and try_ the TIFF
 * compression as ImageSaveTask reads it (0 none, 1 RLE, 2 LZW, 3 CCITT3, 4 CCITT4; RLE and the
 * CCITT ones monochrome).
 */
class akc
{
    boolean viaMetafile;
    private int quality = 95;
    private int compression;
    private final float dpiX = 96f;
    private final float dpiY = 96f;

    int case_()
    {
        return quality;
    }

    void case_(int value)
    {
        quality = value;
    }

    int try_()
    {
        return compression;
    }

    void try_(int value)
    {
        compression = value;
    }

    float int_()
    {
        return dpiX;
    }

    float new_()
    {
        return dpiY;
    }
}
