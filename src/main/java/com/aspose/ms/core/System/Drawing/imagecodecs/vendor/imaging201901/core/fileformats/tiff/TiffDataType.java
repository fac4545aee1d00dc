/*
 * Base type for one TIFF directory entry, holding a tag id, a data type, a count and a value.
 * readTag parses the 12-byte entry layout: a 2-byte tag id, a 2-byte type, a 4-byte count, then 4
 * bytes holding either the value or an offset. It asks TiffTagFactory for a typed instance and
 * falls back to TiffUnknownType when the factory returns null. writeTag emits the same layout,
 * leaving subclasses to write the last field and any data that does not fit. Entries sort by the
 * low 16 bits of their id.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.UInt32Extensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.MathHelpers;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageSaveException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffDataTypes;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffTags;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.TiffTagFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUnknownType;
import com.aspose.ms.lang.Operators;

public abstract class TiffDataType implements Comparable {
    private int id;

    protected TiffDataType(int tagId) {
        id = tagId;
    }

    public abstract long getCount();

    public final int getId() {
        return id;
    }

    /**
     * Only the low 16 bits form the tag number; getId returns the full stored int.
     */
    public final int getTagId() {
        return id & (0xFFFF);
    }

    public abstract int getTagType();

    public final long getAlignedDataSize() {
        return MathHelpers.ensureWordBoundary(getDataSize());
    }

    public abstract long getDataSize();

    public abstract Object getValue();

    public abstract void setValue(Object value);

    /**
     * The count is read as unsigned 32-bit, so only a count of 0 makes the entry invalid.
     */
    public final boolean isValid() {
        return (getCount() & (0xFFFFFFFFL)) > 0;
    }

    /**
     * Strictly greater than 32768, so tag 32768 itself does not count as private.
     */
    final boolean isPrivate() {
        return (id & (0xFFFF)) > 32768;
    }

    /**
     Read tag from stream
     @param dataStream TiffStreamReader object
     @param position Tiff tag offset.
     @return Instance of tiff tag.
     */
    public static TiffDataType readTag(TiffStreamReader dataStream, long position) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }
        // Reads the tag id and type as two unsigned shorts, which fills bytes 0 to 3 of the entry.
        int[] data = dataStream.readUShortArray(position, 2);

        // items 0 and 1
        position += 2L * 2L;
        int tagId = data[0];
        int tagType = data[1];

        // item 2
        long count = dataStream.readULong(position);
        // Count is a 4-byte field, so the position now points at the value-or-offset field at byte
        // 8.
        position += 4;

        TiffDataType tiffDataType = TiffTagFactory.createInstance(tagType, tagId);
        // With no typed class for this type and id, the raw 4-byte field is kept in a
        // TiffUnknownType and no data is read.
        if (tiffDataType == null) {
            // item 3
            long offsetOrValue = dataStream.readULong(position);
            tiffDataType = new TiffUnknownType(dataStream, tagType, tagId, count, offsetOrValue);
        }
        // The id is set here so that an instance returned by the factory carries the tag read from
        // the stream.
        tiffDataType.id = tagId;
        // Typed entries read their own data starting at byte 8, with the count masked to its
        // unsigned 32-bit value.
        if (!Operators.is(tiffDataType, TiffUnknownType.class)) {
            // item 3
            tiffDataType.readData(dataStream, position, count & (0xFF_FF_FF_FFL));
        }
        return tiffDataType;
    }

    public final int compareTo(Object obj) {
        if (!Operators.is(obj, TiffDataType.class)) {
            throw new TiffImageException("Expected TiffDataType type.");
        }
        TiffDataType data = (TiffDataType) obj;
        // Both ids are masked to 0 to 65535, so the subtraction cannot overflow; for example, tags
        // 256 and 273 give -17, which sorts 256 first.
        return (id & (0xFFFF)) - (data.id & (0xFFFF));
    }

    /**
     * copyInstanceData here copies only the id; subclass data reaches the clone only through an
     * override.
     */
    public TiffDataType deepClone() {
        TiffDataType type = createInstance();
        copyInstanceData(type);
        return type;
    }

    public final void writeTag(TiffStreamWriter dataStream, long additionalDataOffset) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        // Fields are written in the same order readTag reads them, and the subclass writes the
        // value or an offset into additional data.
        try {
            // item 0
            dataStream.writeUShort(id);
            // item 1
            dataStream.writeUShort(getTagType() & 0xFFFF);
            // item 2
            long count = getCount();
            dataStream.writeULong(count);
            // item 3
            writeTagValueOrOffset(dataStream, additionalDataOffset);
        } catch (RuntimeException exception) {
            // Any runtime failure is rethrown as ImageSaveException, and the message names the
            // data type.
            throw new ImageSaveException(StringExtensions.concat("Unable to Write values for ",
                    EnumExtensions.toString(TiffDataTypes.class, this.getTagType()), " Message : ", exception.getMessage()));
        }
    }

    public abstract long writeAdditionalData(TiffStreamWriter dataStream);

    @Override
    public String toString() {
        String value = null;

        Object v = getValue();
        // Arrays print as braces around comma-separated items; for example, [1, 2] gives "{1, "
        // then "2}", so "{1, 2}".
        if (Operators.is(v, Array.class)) {
            msStringBuilder sb = new msStringBuilder();
            sb.append('{');
            Array arr = Operators.as(v, Array.class);
            for (int i = 0; i < arr.getLength(); i++) {
                if (i < arr.getLength() - 1)
                    sb.appendFormat("{0}, ", arr.getValue(i));
                else {
                    sb.append(arr.getValue(i));
                    sb.append('}');
                }
            }
            // The loop never runs for an empty array, so the closing brace is added here, giving
            // "{}".
            if (arr.getLength() == 0) {
                sb.append('}');
            }

            value = sb.toString();
        } else if (getValue() != null)
            value = getValue().toString();


        return StringExtensions.concat("Tag: ", EnumExtensions.toString(TiffTags.class, getTagId()),
                " Type: ", EnumExtensions.toString(TiffDataTypes.class, getTagType()), " Count: ",
                UInt32Extensions.toString(getCount()), " Value: ", value);
    }

    protected abstract TiffDataType createInstance();

    protected abstract void readData(TiffStreamReader dataStream, long position, long count);

    protected abstract void writeTagValueOrOffset(TiffStreamWriter dataStream, long additionalDataOffset);

    /**
     * Overrides must copy their own data into clonedType, which createInstance has just made.
     */
    protected void copyInstanceData(TiffDataType clonedType) {
        clonedType.id = id;
    }
}
