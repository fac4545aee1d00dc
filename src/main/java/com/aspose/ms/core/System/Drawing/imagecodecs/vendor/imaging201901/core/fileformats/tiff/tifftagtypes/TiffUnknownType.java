package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes;

import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.UInt32Extensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffDataTypes;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffTags;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;

/**
 * Helper class for Unknown TIFF type
 */
public final class TiffUnknownType extends TiffDataType {
    /**
     * Keeps the reader and raw entry fields so an unrecognised tag can still be described.
     */
    private final TiffStreamReader stream;
    private final long count;
    private final long offsetOrValue;
    private final int tagType;

    /**
     * Initializes a new instance of the TiffUnknownType class.
     *
     * @param stream        The stream.
     * @param tagType       Type of the tag.
     * @param tagId         The tag identifier.
     * @param count         The count.
     * @param offsetOrValue The offset or value.
     */
    public TiffUnknownType(TiffStreamReader stream, int tagType, int tagId, long count, long offsetOrValue) {
        // Unlike the typed classes the tag id is not masked here.
        super(tagId);
        this.stream = stream;
        this.count = count;
        this.tagType = tagType;
        this.offsetOrValue = offsetOrValue;
    }

    public long getCount() {
        return count;
    }

    /**
     * Gets the offset or value of unknown type.
     *
     */
    public final long getOffsetOrValue() {
        return offsetOrValue;
    }

    /**
     * Gets the stream.
     *
     */
    public final TiffStreamReader getStream() {
        return stream;
    }

    /**
     * Gets the type of the tag.
     *
     */
    public int getTagType() {
        // The tag type is an unsigned 16-bit field, so only the low 16 bits are returned.
        return tagType & 0xffff;
    }

    /**
     * Gets the size of the data.
     *
     */
    public long getDataSize() {
        // Size, value access and writing throw, so this type can only be inspected, not written or
        // changed.
        throw new NotImplementedException();
    }

    /**
     * Gets the value.
     *
     */
    public Object getValue() {
        throw new NotImplementedException();
    }

    /**
     * Sets the value.
     */
    public void setValue(Object value) {
        throw new NotImplementedException();
    }

    /**
     * Writes data to the TIFF file. Has workload only if a tag type supports additional data.
     *
     * @param dataStream The data stream.
     */
    public long writeAdditionalData(TiffStreamWriter dataStream) {
        throw new NotImplementedException();
    }

    public String toString() {
        // Builds a readable line with the tag name, type name, count and raw offset or value.
        return StringExtensions.concat(new String[]{
                "Tag: ",
                EnumExtensions.toString(TiffTags.class, getTagId()),
                " Type: ",
                EnumExtensions.toString(TiffDataTypes.class, getTagType()),
                " Count: ",
                UInt32Extensions.toString(getCount()),
                " Undefined value: ",
                UInt32Extensions.toString(offsetOrValue)});
    }

    protected void readData(TiffStreamReader dataStream, long position, long count) {
        throw new NotImplementedException();
    }

    protected void writeTagValueOrOffset(TiffStreamWriter dataStream, long additionalDataOffset) {
        throw new NotImplementedException();
    }

    protected TiffDataType createInstance() {
        // Clones share the same reader and raw entry fields.
        return new TiffUnknownType(stream, tagType, getTagId() & 0xffff, count, offsetOrValue);
    }
}
