package com.aspose.imaging.internal.metafile2;

import java.awt.Shape;

/**
 * Data attached to a drawing record and the shape the record draws.
 */
final class MetafileDataBlock
{
    byte[] data;
    Shape clip;

    MetafileDataBlock(byte[] data, Shape clip)
    {
        this.data = data;
        this.clip = clip;
    }
}
