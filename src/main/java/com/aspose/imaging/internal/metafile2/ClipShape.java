package com.aspose.imaging.internal.metafile2;

import java.awt.Shape;

/**
 * Image data attached to a drawing record, with the shape it is clipped to.
 */
public final class ClipShape
{
    final byte[] data;
    final Shape clip;

    ClipShape(byte[] data, Shape clip)
    {
        this.data = data;
        this.clip = clip;
    }

    public byte[] getData()
    {
        return data == null ? null : data.clone();
    }

    public Shape getClip()
    {
        return clip;
    }
}
