/*
 * Keeps a copy of a picture fill's settings: picture data, crop and transform values, fill mode,
 * tile offsets and scales, alignments and dpi. load copies every value from a PictureFillFormatEx.
 * merge also copies the picture, crop, mode, transform and dpi, but keeps the current tile and
 * alignment values wherever the source reports them as unset. The crop getters turn the stored
 * edges into percentages.
 */
package com.aspose.slides;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.Drawing.RectangleF;

public class PictureFillFormatDataEx implements ais 
{
    private PictureDataEx picture;
    private big crop = new big();
    private int pictureFillMode;
    private big transform = new big();
    private double tileOffsetX = 0;
    private double tileOffsetY = 0;
    /**
     * Tiles default to scale 1 and offset 0, and these values stay after a null source or an unset
     * merge field.
     */
    private float tileScaleX = 1;
    private float tileScaleY = 1;
    private int alignmentX = 0;
    private byte alignmentY = 0;
    private int dpi;

    PictureFillFormatDataEx()
    {
    }

    /**
     * A null t leaves every field at its default, with picture still null.
     */
    PictureFillFormatDataEx(PictureFillFormatEx t, BaseSlideEx slide, jj resources)
    {
        this();
        load(t, slide, resources);
    }

    void load(PictureFillFormatEx t, BaseSlideEx slide, jj resources)
    {
        if (t == null)
            return;

        picture = new PictureDataEx(t.getPicture(), slide, resources);
        crop.do__2(t.do__2);
        pictureFillMode = t.getPictureFillMode();
        transform.do__2(t.if__2);
        tileOffsetX = t.for_();
        tileOffsetY = t.int_();
        tileScaleX = t.new_();
        tileScaleY = t.try_();
        alignmentX = t.byte_();
        alignmentY = t.case_();
        dpi = t.getDpi();
    }

    void merge(PictureFillFormatEx fillFormat, BaseSlideEx slide, jj resources)
    {
        if (fillFormat == null)
            return;

        picture = new PictureDataEx(fillFormat.getPicture(), slide, resources);
        crop.do__2(fillFormat.do__2);
        pictureFillMode = fillFormat.getPictureFillMode();
        transform.do__2(fillFormat.if__2);

        // A tile value is replaced only when DoubleExtensions.for_ (SingleExtensions.for_ for the
        // scales) returns false for it. Alignments are replaced only when the source value is not
        // -1.
        if(!DoubleExtensions.for_(fillFormat.for_()))
            tileOffsetX = fillFormat.for_();

        if(!DoubleExtensions.for_(fillFormat.int_()))
            tileOffsetY = fillFormat.int_();

        if(!SingleExtensions.for_(fillFormat.new_()))
            tileScaleX = fillFormat.new_();

        if(!SingleExtensions.for_(fillFormat.try_()))
            tileScaleY = fillFormat.try_();

        if(fillFormat.byte_() != -1)
            alignmentX = fillFormat.byte_();

        if(fillFormat.case_() != -1)
            alignmentY = fillFormat.case_();

        dpi = fillFormat.getDpi();
    }

    public int getDpi()
    {
        return dpi;
    }

    public int getPictureFillMode()
    {
        return pictureFillMode;
    }

    public PictureDataEx getPicture()
    {
        return picture;
    }

    big getTransform()
    {
        return transform;
    }

    double getTileOffsetX()
    {
        return tileOffsetX;
    }

    double getTileOffsetY()
    {
        return tileOffsetY;
    }

    float getTileScaleX()
    {
        return tileScaleX;
    }

    float getTileScaleY()
    {
        return tileScaleY;
    }

    int getAlignmentX()
    {
        return alignmentX;
    }

    byte getAlignmentY()
    {
        return alignmentY;
    }

    public float getCropLeft()
    {
        return crop.new_() * 100;
    }

    public float getCropTop()
    {
        return crop.try_() * 100;
    }

    /**
     * Right and bottom crops are measured from the far edge, so a crop.byte_() of 0.9 gives (1 -
     * 0.9) * 100, about 10.
     */
    public float getCropRight()
    {
        return (1 - crop.byte_()) * 100;
    }

    public float getCropBottom()
    {
        return (1 - crop.case_()) * 100;
    }

    /**
     * Applies crop to a rectangle covering the whole source image, so load or merge must have set
     * picture first.
     */
    RectangleF getCropRect()
    {
        return crop.do__7(new RectangleF(0.0F, 0.0F, picture.getSourceImage().getWidth(), picture.getSourceImage().getHeight()));
    }
}
