/*
 * Refers to one embedded picture of a parsed metafile by its index in the source's objects array.
 * Each constructor sets exactly one of the EMF or WMF source, and getData uses whichever is set to
 * fetch and copy that picture's bytes.
 */
package com.aspose.slides.internal.imaging.system.emf;

public final class PictureRef
{
    EmfMetafile emfSource;
    DrawState wmfSource;
    int index;

    PictureRef(EmfMetafile source, int index)
    {
        emfSource = null;
        wmfSource = null;
        emfSource = source;
        this.index = index;
    }

    PictureRef(DrawState source, int index)
    {
        emfSource = null;
        wmfSource = null;
        wmfSource = source;
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }

    /**
     * The entry at index is cast to the image-data type of the set source, and a copy of its bytes
     * is returned so callers cannot change the stored data.
     */
    public byte[] getData()
        throws CloneNotSupportedException
    {
        byte data[];
        if (emfSource != null)
            data = ((EmfImageData)emfSource.objects[index]).data;
        else
            data = ((WmfImageData)wmfSource.objects[index]).data;
        return (byte[])data.clone();
    }
}
