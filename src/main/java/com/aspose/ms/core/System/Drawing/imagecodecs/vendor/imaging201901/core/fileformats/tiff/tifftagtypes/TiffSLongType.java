package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ArrayHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.lang.Operators;

/**
 * Class for Signed long TIFF type
 */
public final class TiffSLongType extends TiffCommonArrayType {
    /**
     * Holds the signed 32-bit values; may be null, in which case no additional data is written.
     */
    private int[] values;

    /**
     * Initializes a new instance of the TiffSLongType class.
     *
     * @param tagId The tag id
     */
    public TiffSLongType(int tagId) {
        // Only the low 16 bits of the id are kept, since a TIFF tag id is an unsigned 16-bit
        // field.
        super(tagId & 0xffff);
    }

    /**
     * Gets the values.
     *
     */
    public final int[] getValues() {
        return values;
    }

    public final void setValues(int[] value) {
        values = value;
    }

    public Array getValuesContainer() {
        return Array.boxing(values);
    }

    /**
     * Each SLONG takes 4 bytes in the file.
     */
    public long getElementSize() {
        return 4;
    }

    /**
     * Gets the type of the tag.
     *
     */
    public int getTagType() {
        // TIFF SLONG
        return 9;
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
        // Null is accepted and clears the values; any other type than int[] is rejected.
        if (value != null && !Operators.is(value, int[].class)) {
            throw new ArgumentException("Only signed integer array is supported.");
        }

        values = Operators.as(value, int[].class);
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

        long written = 0;
        long length = (values != null) ? Array.boxing(values).getLongLength() : 0;
        // A single SLONG fits the 4-byte value field of the entry, so only two or more values go
        // to the additional data area; for example 3 values write 12 bytes.
        if (values != null && length > 1) {
            dataStream.writeSLongArray(values);
            written = (long) 4 * length;
        }

        return written;
    }

    /**
     * Reads data from the TIFF file. Has workload only if a tag type supports additional data.
     *
     * @param dataStream The data stream.
     * @param position   The offset.
     * @param count      The count.
     */
    protected void readData(TiffStreamReader dataStream, long position, long count) {
        // One value is stored inline in the entry, so it is read straight from the entry position.
        if (count == 1) {
            values = dataStream.readSLongArray(position, 1);
        } else {
            // The entry holds an unsigned 32-bit offset; masking keeps offsets above 2^31 from
            // turning negative.
            long offsetOrValue = dataStream.readULong(position) & 0xFFFFFFFFL;
            // Values that would run past the end of the stream are not read and the field keeps
            // its previous content.
            if (offsetOrValue + (count * 4) <= dataStream.getLength()) {
                values = dataStream.readSLongArray(offsetOrValue, count);
            }
        }
    }

    /**
     * Creates the instance.
     *
     */
    protected TiffDataType createInstance() {
        return new TiffSLongType(getTagId());
    }

    /**
     * Copies the instance data.
     */
    protected void copyInstanceData(TiffDataType clonedType) {
        ((TiffSLongType) clonedType).values = ArrayHelper.copyInt32(values);
        super.copyInstanceData(clonedType);
    }

    /**
     * Writes the tag value.
     */
    protected void writeTagValue(TiffStreamWriter dataStream) {
        // Pads the 4-byte value field: one value leaves 4 - 4 = 0 padding bytes; this relies on at
        // most one value being written inline.
        dataStream.writeSLongArray(values);
        long length = 4 * Array.boxing(values).getLongLength();
        dataStream.write(new byte[(int) (4 - length)]);
    }
}
