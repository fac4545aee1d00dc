/*
 * Stores a TIFF tag whose value is raw bytes (type 7), either inline in the 4-byte entry field or
 * out of line. readData takes up to 4 bytes straight from the entry field and otherwise follows
 * the 32-bit offset stored there. writeTagValueOrOffset and writeAdditionalData split the data the
 * same way, so the 4-byte threshold in getDataSize, readData and both writers must stay in
 * agreement. Cloning goes through createInstance and then copyInstanceData.
 */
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
 * Helper class for Undefined TIFF type
 */
public final class TiffUndefinedType extends TiffDataType {
    /**
     * Null means no value: getCount then returns 0 and the entry field is written as four zero
     * bytes.
     */
    private byte[] data;

    /**
     * Initializes a new instance of the TiffUndefinedType class.
     *
     * @param tagId The tag id
     */
    public TiffUndefinedType(int tagId) {
        super(tagId & 0xffff);
    }

    /**
     * Gets the data.
     *
     */
    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    /**
     * Gets the count of values.
     *
     */
    public long getCount() {
        long count = 0;
        if (data != null) {
            count = data.length & 0xffffffffL;
        }

        return count;
    }

    /**
     * Gets the type of the tag.
     *
     */
    public int getTagType() {
        // TIFF UNDEFINED
        return 7;
    }

    /**
     * Gets the size of the data.
     *
     */
    public long getDataSize() {
        long bytes = getCount();
        // Up to 4 bytes fit inside the entry field, so no extra data size is reported; for
        // example, 3 bytes give 0 and 6 bytes give 6.
        if ((bytes & 0xffffffffL) <= 4) {
            bytes = 0;
        }

        return bytes;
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
        if (value != null && !Operators.is(value, byte[].class)) {
            throw new ArgumentException("Only byte array is supported.");
        }

        data = Operators.as(value, byte[].class);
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
        // Only 5 or more bytes go to the additional area, and they are what the return value
        // counts; shorter arrays return 0 because writeTagValueOrOffset writes them inline.
        if (data != null && length > 4) {
            dataStream.write(data);
            written = length;
        }

        return written;
    }

    protected void readData(TiffStreamReader dataStream, long position, long count) {
        if (count <= 4) {
            data = dataStream.readBytes(position, count);
        } else {
            // Here the field holds an offset, and the read happens only if offset plus count ends
            // within the stream; otherwise data keeps its earlier value.
            long offsetOrValue = dataStream.readULong(position) & 0xFFFFFFFFL;
            if (offsetOrValue + count <= dataStream.getLength()) {
                data = dataStream.readBytes(offsetOrValue, count);
            }
        }
    }

    protected void writeTagValueOrOffset(TiffStreamWriter dataStream, long additionalDataOffset) {
        if ((getCount() & 0xffffffffL) > 4) {
            // The offset is written as an unsigned 32-bit value and points at the bytes that
            // writeAdditionalData emits.
            dataStream.writeULong(additionalDataOffset & 0xffffffffL);
        } else if (data != null) {
            dataStream.write(data);
            // Pads the field to exactly 4 bytes; for example, 3 data bytes get 1 zero byte.
            dataStream.write(new byte[4 - data.length]);
        } else {
            dataStream.write(new byte[4]);
        }
    }

    /**
     * Only the tag id carries over here; copyInstanceData fills in the bytes.
     */
    protected TiffDataType createInstance() {
        return new TiffUndefinedType(getTagId());
    }

    protected void copyInstanceData(TiffDataType clonedType) {
        ((TiffUndefinedType) clonedType).data = ArrayHelper.copyByte(data);
        super.copyInstanceData(clonedType);
    }
}
