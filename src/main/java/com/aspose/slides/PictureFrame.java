package com.aspose.slides;

/**
 * A picture shape: its properties name the picture by its place in the document's picture
 * store (the blip property, 1 the first entry).
 */
public class PictureFrame extends Shape
{
    /** The Escher property that names a shape's picture (pib). */
    static final int PICTURE_PROPERTY = 0x104;

    PictureFrame(BaseSlide parentSlide)
    {
        super(parentSlide, null);
    }

    PictureFrame(BaseSlide parentSlide, ya shape)
    {
        super(parentSlide, shape);
    }

    /**
     * The picture's place in the presentation's picture store (1 the first), 0 when the shape
     * names none.
     */
    public int getPictureId()
    {
        OptRecord properties = long_() != null ? long_().char_() : null;
        Object value = properties != null ? properties.getProperties().get_Item(Integer.valueOf(PICTURE_PROPERTY)) : null;
        return value instanceof xw ? (int) ((xw) value).do__3() : 0;
    }

    /**
     * The picture (blip) the shape shows, or null.
     */
    ImageBase getBlip()
    {
        return getParentSlide().getParentPresentation().getBlip(getPictureId());
    }

    /**
     * The picture's image file (ImageBase.for__2: a metafile inflated, a DIB with its BMP file
     * header), or null when the shape shows none.
     */
    public byte[] getImageData()
    {
        ImageBase blip = getBlip();
        return blip == null ? null : blip.for__2();
    }
}
