package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.thumbnail;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.ComplexTypeBase;

/**
 * XMP thumbnail information
 */
public final class Thumbnail extends ComplexTypeBase {
    /**
     * Thumbnail width. It could not be less then zero
     */
    private int width;

    /**
     * Thumbnail height. It could not be less then zero
     */
    private int height;

    /**
     * Gets or sets base 64 string with image
     */
    private String imageBase64;

    /**
     * Thumbnail type bound to the "xmpGImg" prefix. Width and height start at zero and the image
     * string starts as null.
     */
    public Thumbnail() {
        super("xmpGImg", "http://ns.adobe.com/xap/1.0/g/img/");
    }

    /**
     * Initializes a new instance of the {@link Thumbnail} class.
     *
     * @param width  The width of thumbnail.
     * @param height The height of thumbnail.
     * @throws ArgumentOutOfRangeException
     */
    public Thumbnail(int width, int height) {
        // Run the base setup first so that the prefix and namespace are in place before any
        // validation throws.
        this();
        // Zero is accepted; only negative sizes are rejected, the same rule the setters apply.
        if (width < 0) {
            throw new ArgumentOutOfRangeException("width", "Width could not be less than zero");
        }
        if (height < 0) {
            throw new ArgumentOutOfRangeException("height", "Height could not be less than zero");
        }
        this.width = width;
        this.height = height;

    }

    /**
     * Gets the with of thumbnail. Could not be less than zero
     *
     * @return The value of thumbnail width.
     */
    public final int getWidth() {
        return width;
    }

    /**
     * Sets the with of thumbnail. Could not be less than zero
     *
     * @param value The value of thumbnail width.
     * @throws ArgumentOutOfRangeException
     */
    public final void setWidth(int value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value", "Width could not be less than zero");
        }
        width = value;
    }

    /**
     * Gets the height of thumbnail. Could not be less than zero
     *
     * @return The value of thumbnail height.
     */
    public final int getHeight() {
        return height;
    }

    /**
     * Sets the height of thumbnail. Could not be less than zero
     *
     * @param value The value of thumbnail height.
     * @throws ArgumentOutOfRangeException
     */
    public final void setHeight(int value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value", "Height could not be less than zero");
        }
        height = value;
    }

    /**
     * Gets base 64 string with image
     *
     * @return The base 64 string of image.
     */
    public final String getImageBase64() {
        return imageBase64;
    }

    /**
     * Sets base 64 string with image
     *
     * @param value The base 64 string of image.
     */
    public final void setImageBase64(String value) {
        imageBase64 = value;
    }

    /**
     * Serialize current object to XMP packet
     *
     * @return string representation of XMP packet
     */
    @Override
    public String getXmpRepresentation() {
        msStringBuilder result = new msStringBuilder();
        // The format is always written as "JPEG", whatever data is held in imageBase64. Each
        // element is followed by a newline.
        result.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ThumbnailFields.Format, "JPEG", '\n'});
        result.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ThumbnailFields.Width, Int32Extensions.toString(getWidth()), '\n'});
        result.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ThumbnailFields.Height, Int32Extensions.toString(getHeight()), '\n'});
        // A null image string is formatted into an element with empty or literal content,
        // depending on how appendFormat renders null. No check is made here.
        result.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ThumbnailFields.Image, getImageBase64(), '\n'});

        return result.toString();
    }
}
