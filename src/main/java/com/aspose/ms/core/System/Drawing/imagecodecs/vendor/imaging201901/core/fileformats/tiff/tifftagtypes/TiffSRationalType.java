package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffSRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.lang.Operators;

/**
 * Class for Signed rational TIFF type
 */
public final class TiffSRationalType extends TiffCommonArrayType {
    /**
     * Each element is a signed numerator/denominator pair taking 8 bytes.
     */
    private TiffSRational[] values;

    /**
     * Initializes a new instance of the TiffSRationalType class.
     *
     * @param tagId The tag id
     */
    public TiffSRationalType(int tagId) {
        // Only the low 16 bits of the id are kept, since a TIFF tag id is an unsigned 16-bit
        // field.
        super(tagId & 0xffff);
    }

    /**
     * Gets the values.
     *
     */
    public final TiffSRational[] getValues() {
        return values;
    }

    public final void setValues(TiffSRational[] value) {
        values = value;
    }

    public Array getValuesContainer() {
        return Array.boxing(values);
    }

    /**
     * Each SRATIONAL takes 8 bytes, two signed 32-bit parts.
     */
    public long getElementSize() {
        return 8;
    }

    /**
     * Gets the type of the tag.
     *
     */
    public int getTagType() {
        // TIFF SRATIONAL
        return 10;
    }

    /**
     * Gets the value.
     *
     */
    public Object getValue() {
        return values;
    }

    /**
     * Sets the value.
     */
    public void setValue(Object value) {
        // Null is accepted and clears the values; any other type than a TiffSRational array is
        // rejected.
        if (value != null && !Operators.is(value, TiffSRational[].class)) {
            throw new ArgumentException("Only TiffSRational array is supported.");
        }

        values = Operators.as(value, TiffSRational[].class);
    }

    /**
     * Writes data to the TIFF file. Has workload only if a tag type supports additional data.
     *
     * @param dataStream The data stream.
     */
    public long writeAdditionalData(TiffStreamWriter dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        TiffSRational[] v = values;
        // Null or empty values are written as one default rational, so the entry still points to 8
        // bytes of data.
        if (values == null || values.length == 0) {
            v = new TiffSRational[]{new TiffSRational()};
        }

        dataStream.writeSRationalArray(v);
        // Any rational, even a single one, exceeds the 4-byte value field, so all values are
        // always written out here; for example 2 values write 16 bytes.
        return (long) 8 * Array.boxing(v).getLongLength();
    }

    /**
     * Reads data from the TIFF file. Has workload only if a tag type supports additional data.
     *
     * @param dataStream The data stream.
     * @param position   The offset.
     * @param count      The count.
     */
    protected void readData(TiffStreamReader dataStream, long position, long count) {
        // The value field always holds an unsigned 32-bit offset for this type; masking keeps
        // large offsets positive.
        long offsetOrValue = dataStream.readULong(position) & 0xFFFFFFFFL;
        // Data reaching past the end of the stream is skipped and the values stay as they were.
        if (offsetOrValue + (count * 8) <= dataStream.getLength()) {
            values = dataStream.readSRationalArray(offsetOrValue, count);
        }
    }

    /**
     * Creates the instance.
     *
     */
    protected TiffDataType createInstance() {
        return new TiffSRationalType(getTagId());
    }

    /**
     * Copies the instance data.
     */
    protected void copyInstanceData(TiffDataType clonedType) {
        ((TiffSRationalType) clonedType).values = copy(values);
        super.copyInstanceData(clonedType);
    }

    /**
     * Writes the tag value.
     */
    protected void writeTagValue(TiffStreamWriter dataStream) {
        // An 8-byte rational cannot be stored inline, so this path is never valid for this type.
        throw new NotImplementedException("The tag value cannot fit 4 bytes.");
    }

    /**
     * Copies only the array; the TiffSRational elements themselves are shared with the source.
     */
    private static TiffSRational[] copy(TiffSRational[] source) {
        TiffSRational[] destination = null;
        if (source != null) {
            destination = new TiffSRational[source.length];
            // The index is compared as unsigned so the loop bound matches the array length.
            for (long i = 0; (i & 0xffffffffL) < source.length; i++) {
                destination[(int) i] = source[(int) i];
            }
        }

        return destination;
    }
}
