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
 * Class for Signed short TIFF type
 */
public final class TiffSShortType extends TiffCommonArrayType {
    /**
     * Holds signed 16-bit values; up to two of them fit the entry value field.
     */
    private short[] data;

    /**
     * Initializes a new instance of the TiffSShortType class.
     *
     * @param tagId The tag id
     */
    public TiffSShortType(int tagId) {
        // Only the low 16 bits of the id are kept, since a TIFF tag id is an unsigned 16-bit
        // field.
        super(tagId & 0xffff);
    }

    /**
     * Gets the values.
     *
     */
    public final short[] getValues() {
        return data;
    }

    public final void setValues(short[] value) {
        data = value;
    }

    public Array getValuesContainer() {
        return Array.boxing(data);
    }

    public long getElementSize() {
        return 2;
    }

    /**
     * Gets the type of the tag.
     *
     */
    public int getTagType() {
        // TIFF SSHORT
        return 8;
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
        // Null is accepted and clears the data; any type other than short[] is rejected.
        if (value != null && !Operators.is(value, short[].class)) {
            throw new ArgumentException("Only signed short array is supported.");
        }

        data = Operators.as(value, short[].class);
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
        // One or two shorts fit in the 4-byte value field, so only three or more go to the
        // additional data area; for example 5 values write 10 bytes.
        if (data != null && length > 2) {
            dataStream.writeSShortArray(data);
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
            data = dataStream.readSShortArray(position, count);
        } else {
            // Larger arrays are found at an unsigned 32-bit offset held in the entry.
            long offsetOrValue = dataStream.readULong(position) & 0xFFFFFFFFL;
            // Data reaching past the end of the stream is skipped and the data stays unchanged.
            if (offsetOrValue + (count * 2) <= dataStream.getLength()) {
                data = dataStream.readSShortArray(offsetOrValue, count);
            }
        }
    }

    /**
     * Creates the instance.
     *
     */
    protected TiffDataType createInstance() {
        return new TiffSShortType(getTagId());
    }

    /**
     * Copies the instance data.
     */
    protected void copyInstanceData(TiffDataType clonedType) {
        ((TiffSShortType) clonedType).data = ArrayHelper.copyInt16(data);
        super.copyInstanceData(clonedType);
    }

    /**
     * Writes the tag value.
     */
    protected void writeTagValue(TiffStreamWriter dataStream) {
        dataStream.writeSShortArray(data);
        long length = 2 * Array.boxing(data).getLongLength();
        // Pads the 4-byte field: one short leaves 4 - 2 = 2 zero bytes, two leave none.
        dataStream.write(new byte[(int) (4 - length)]);
    }
}
