/*
 * Identifies an image file format by Guid and knows ten predefined formats, each with a name and a
 * raster or metafile flag. A format built from a bare Guid has no name and both flags false. Its
 * queries therefore first look up a predefined format with an equal Guid and answer as that one;
 * only an unmatched Guid falls back to the instance's own fields. Equality and hashing depend on
 * the Guid alone.
 */
package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.System.Guid;

/**
 * Specifies the file format of the image, identified by a Guid.
 */
public final class ImageFormat
{
    private final Guid guid = new Guid();
    private final String name;
    private final boolean bitmapType;
    private final boolean metafileType;

    public ImageFormat(Guid guid)
    {
        this(guid, null, false, false);
    }

    private ImageFormat(Guid guid, String name, boolean bitmapType, boolean metafileType)
    {
        guid.CloneTo(this.guid);
        this.name = name;
        this.bitmapType = bitmapType;
        this.metafileType = metafileType;
    }

    /**
     * Emf and Wmf are the only metafile formats here; the other eight are raster formats.
     */
    private static final ImageFormat memoryBmp = new ImageFormat(new Guid("b96b3caa-0728-11d3-9d7b-0000f81ef32e"), "MemoryBMP", true, false);
    private static final ImageFormat bmp = new ImageFormat(new Guid("b96b3cab-0728-11d3-9d7b-0000f81ef32e"), "Bmp", true, false);
    private static final ImageFormat emf = new ImageFormat(new Guid("b96b3cac-0728-11d3-9d7b-0000f81ef32e"), "Emf", false, true);
    private static final ImageFormat wmf = new ImageFormat(new Guid("b96b3cad-0728-11d3-9d7b-0000f81ef32e"), "Wmf", false, true);
    private static final ImageFormat jpeg = new ImageFormat(new Guid("b96b3cae-0728-11d3-9d7b-0000f81ef32e"), "Jpeg", true, false);
    private static final ImageFormat png = new ImageFormat(new Guid("b96b3caf-0728-11d3-9d7b-0000f81ef32e"), "Png", true, false);
    private static final ImageFormat gif = new ImageFormat(new Guid("b96b3cb0-0728-11d3-9d7b-0000f81ef32e"), "Gif", true, false);
    private static final ImageFormat tiff = new ImageFormat(new Guid("b96b3cb1-0728-11d3-9d7b-0000f81ef32e"), "Tiff", true, false);
    private static final ImageFormat exif = new ImageFormat(new Guid("b96b3cb2-0728-11d3-9d7b-0000f81ef32e"), "Exif", true, false);
    private static final ImageFormat icon = new ImageFormat(new Guid("b96b3cb5-0728-11d3-9d7b-0000f81ef32e"), "Icon", true, false);

    /**
     * Declared after the ten formats so that static initialization has already built each of them
     * when this array is filled. Placed above them, it would hold nulls.
     */
    private static final ImageFormat[] known = {memoryBmp, bmp, emf, wmf, jpeg, png, gif, tiff, exif, icon};

    public Guid getGuid()
    {
        return guid;
    }

    public static ImageFormat getMemoryBmp() { return memoryBmp; }
    public static ImageFormat getBmp() { return bmp; }
    public static ImageFormat getEmf() { return emf; }
    public static ImageFormat getWmf() { return wmf; }
    public static ImageFormat getJpeg() { return jpeg; }
    public static ImageFormat getPng() { return png; }
    public static ImageFormat getGif() { return gif; }
    public static ImageFormat getTiff() { return tiff; }
    public static ImageFormat getExif() { return exif; }
    public static ImageFormat getIcon() { return icon; }

    /**
     * Scans the ten predefined formats in order and returns the first whose Guid equals this one,
     * or null if none does. A predefined instance finds itself.
     */
    private ImageFormat known()
    {
        for (ImageFormat f : known)
        {
            if (f.guid.equals(guid))
            {
                return f;
            }
        }
        return null;
    }

    /**
     * True for raster formats (an instance built from a known Guid answers like the predefined one).
     */
    public boolean isBitmapType()
    {
        ImageFormat k = known();
        return k != null ? k.bitmapType : bitmapType;
    }

    public boolean isMetafileType()
    {
        ImageFormat k = known();
        return k != null ? k.metafileType : metafileType;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof ImageFormat && guid.equals(((ImageFormat) o).guid);
    }

    @Override
    public int hashCode()
    {
        return guid.hashCode();
    }

    @Override
    public String toString()
    {
        // For example, new ImageFormat(ImageFormat.getPng().getGuid()).toString() gives "Png" and
        // isBitmapType() gives true. A Guid that matches no predefined format gives the bracketed
        // text with the Guid.
        ImageFormat k = known();
        if (k != null)
        {
            return k.name;
        }
        return "[ImageFormat: " + guid.toString() + "]";
    }
}
