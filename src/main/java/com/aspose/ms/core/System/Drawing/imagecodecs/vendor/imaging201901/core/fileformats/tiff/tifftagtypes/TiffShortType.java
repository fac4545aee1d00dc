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
 * Helper class for Short TIFF type
 */
public final class TiffShortType extends TiffCommonArrayType {
    /**
     * Unsigned 16-bit values are held in ints so values up to 65535 stay positive.
     */
    private int[] data;

    /**
     * Initializes a new instance of the TiffShortType class.
     *
     * @param tagId The tag id
     */
    public TiffShortType(int tagId) {
        // Only the low 16 bits of the id are kept, since a TIFF tag id is an unsigned 16-bit
        // field.
        super(tagId & 0xffff);
    }

    /**
     * Gets the values.
     *
     */
    public final int[] getValues() {
        return data;
    }

    public final void setValues(int[] value) {
        data = value;
    }

    public long getElementSize() {
        return 2;
    }

    public Array getValuesContainer() {
        return Array.boxing(data);
    }

    /**
     * Gets the type of the tag.
     *
     */
    public int getTagType() {
        // TIFF SHORT
        return 3;
    }

    /**
     * Gets the value.
     *
     */
    public Object getValue() {
        return data;
    }

    /**
     * Sets the value.
     */
    public void setValue(Object value) {
        // Null is accepted and clears the data; any other type than int[] is rejected.
        if (value != null && !Operators.is(value, int[].class)) {
            throw new ArgumentException("Only ushort array is supported.");
        }

        data = Operators.as(value, int[].class);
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
        long length = (data != null) ? Array.boxing(data).getLongLength() : 0;
        // One or two shorts fit in the value field, so only three or more are written here, each
        // as 2 bytes; for example 4 values write 8 bytes.
        if (data != null && length > 2) {
            dataStream.writeUShortArray(data);
            written = length * 2;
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
        // Up to two values are stored inline and read straight from the entry position.
        if (count <= 2) {
            data = dataStream.readUShortArray(position, count);
        } else {
            // Larger arrays are found at an unsigned 32-bit offset held in the entry.
            long offsetOrValue = dataStream.readULong(position) & 0xFFFFFFFFL;
            // Data reaching past the end of the stream is skipped and the data stays unchanged.
            if (offsetOrValue + (count * 2) <= dataStream.getLength()) {
                data = dataStream.readUShortArray(offsetOrValue, count);
            }
        }
    }

    /**
     * Creates the instance.
     *
     */
    protected TiffDataType createInstance() {
        return new TiffShortType(getTagId());
    }

    /**
     * Copies the instance data.
     */
    protected void copyInstanceData(TiffDataType clonedType) {
        ((TiffShortType) clonedType).data = ArrayHelper.copyUInt16(data);
        super.copyInstanceData(clonedType);
    }

    /**
     * Writes the tag value.
     */
    protected void writeTagValue(TiffStreamWriter dataStream) {
        dataStream.writeUShortArray(data);
        long length = 2 * Array.boxing(data).getLongLength();
        // Pads the 4-byte field: one short leaves 2 zero bytes, two leave none.
        dataStream.write(new byte[(int) (4 - length)]);
    }
}
