package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffBigEndianStreamWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUnknownType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.TiffOptionsUtils;
import com.aspose.ms.lang.Operators;

/**
 * This class writes TiffTag values and contains other helper methods
 */
public class TiffTagsSaver {
    /**
     * The header size
     */
    public static final int HeaderSize = 8;

    /**
     * The embedded exif tag id
     */
    private static final int ExifTagId = 0x8769;

    /**
     * The embedded gps tag id
     */
    private static final int GpsTagId = 0x8825;
    /**
     * The embedded xmlpacket tag id
     */
    private static final int XmpTagId = 0x02bc;
    /**
     * Working tag list for one IFD. After construction it holds the common tags minus any Exif,
     * GPS and XMP entries, plus the rebuilt embedded sections, sorted.
     */
    private final List<TiffDataType> commonTagsList;

    public TiffTagsSaver(TiffDataType[] commonTags, TiffDataType[] exifTags, TiffDataType[] gpsTags,
                         TiffDataType[] xmpTags) {
        // copying the basic tags to internal structure to modify them if required. Basic tags exclude embedded objects.
        commonTagsList = new List<TiffDataType>(Array.toGenericList(commonTags));

        // Iterates the source array rather than the list, so removing from the list during the
        // loop is allowed. Only the low 16 bits of the id are compared.
        for (TiffDataType tag : commonTags) {
            // removing the embedded tag objects
            if ((tag.getId() & 0xffff) == ExifTagId || (tag.getId() & 0xffff) == GpsTagId
                || (tag.getId() & 0xffff) == XmpTagId) {
                commonTagsList.removeItem(tag);
            }
        }

        // adding exif and gps tags as embedded sections, xmp tags as is
        if ((exifTags != null) && (exifTags.length > 0)) {
            // The Exif and GPS tags are wrapped as one LONG entry that points at a nested IFD. A
            // null or empty array adds no section, so no empty sub-IFD is written.
            commonTagsList.addItem(new TiffExifDataType(exifTags, ExifTagId));
        }

        if ((gpsTags != null) && (gpsTags.length > 0)) {
            commonTagsList.addItem(new TiffExifDataType(gpsTags, GpsTagId));
        }

        if ((xmpTags != null) && (xmpTags.length > 0)) {
            // XMP tags go straight into the main IFD, not into a nested section.
            for (TiffDataType tag : xmpTags) {
                commonTagsList.addItem(tag);
            }
        }

        // Sorting runs after all additions, so entries are written in the list's sort order.
        commonTagsList.sort();
    }

    /**
     * Returns amount of valid tags
     *
     * @return
     */
    public final int getValidTagsCount() {
        // The count skips null, invalid and unknown-type entries. It must agree with the filter in
        // writeTagData, or the entry count written before the entries will not match the entries
        // that follow.
        return TiffOptionsUtils.getValidTagsCount(commonTagsList.<TiffDataType>toArray(new TiffDataType[0]));
    }

    /**
     * Writes tiff header.
     *
     * @param tiffStream The tiff stream.
     */
    public static void writeTiffHeader(TiffStreamWriter tiffStream) {
        // write bom
        int byteOrder = 0x4949;
        // Byte order mark: "II" (0x4949) for little-endian writers and "MM" (0x4d4d) for the
        // big-endian writer. The writer does the byte swapping, so the value reads back correctly
        // in either order.
        if (Operators.is(tiffStream, TiffBigEndianStreamWriter.class)) {
            byteOrder = 0x4d4d;
        }
        tiffStream.writeSShort((short) byteOrder);

        // write signature
        tiffStream.writeSShort((short) 42);

        // write offset of the first ifd.
        long firstIfdOffset = tiffStream.getPosition() + 4;
        // The header is 8 bytes: 2 for the order mark, 2 for the value 42 and 4 for this offset.
        // If the header starts at 0, the first IFD begins at 8, right after it.
        tiffStream.writeULong(firstIfdOffset & 0xffffffffL);
    }

    /**
     * Replaces the existing tags by new tags that have the same id.
     *
     * @param newTags The new tags.
     */
    public final void replaceTags(TiffDataType[] newTags) {
        for (TiffDataType newTag : newTags) {
            for (int i = 0; i < commonTagsList.size(); i++) {
                // Only the first tag with a matching id is replaced. A new tag with no match in
                // the list is ignored, not added.
                if (commonTagsList.get_Item(i).getId() == newTag.getId()) {
                    commonTagsList.set_Item(i, newTag);
                    break;
                }
            }
        }
    }

    /**
     * Estimates the size of the tags information.
     *
     * @return
     */
    public final long estimateTagsInfoSize() {
        long tagsCount = getValidTagsCount();
        // IFD size: a 2-byte entry count, 12 bytes per entry and a 4-byte next-IFD offset. For
        // example, 10 tags give 2 + 120 + 4 = 126 bytes. Out-of-line data is not included.
        return 2 + (12 * tagsCount) + 4;
    }

    /**
     * Writes tags
     *
     * @param tiffStream How to write
     * @param additionalDataOffset The rest of data offset.
     * @param isLastFrame The is last frame.
     */
    public final void writeTags(TiffStreamWriter tiffStream, long additionalDataOffset, boolean isLastFrame) {
        // align additionalDataOffset
        long padding = 4 - (additionalDataOffset % 4);
        // Rounds the data offset up to a multiple of 4. For example, 126 becomes 128, and 128
        // stays 128.
        if (padding != 4) {
            additionalDataOffset += padding;
        }
        // write amount of ifd entries

        int tagsCount = getValidTagsCount();
        // TIFF stores the entry count in 16 bits, so more than 65535 tags would wrap around.
        tiffStream.writeUShort(tagsCount & 0xffff);
        // write ifd tags
        TiffDataType[] tagsArray = commonTagsList.<TiffDataType>toArray(new TiffDataType[0]);
        // Each entry points into the data area starting at additionalDataOffset. The returned
        // value is the end of that data, which is then written as the next IFD offset.
        long nextIfdOffset = writeTagData(tiffStream, tagsArray, additionalDataOffset);
        // write last ifd entry if needed
        tiffStream.writeULong(isLastFrame ? 0 : nextIfdOffset & 0xffffffffL);
        // The writer jumps to the aligned data offset before writing out-of-line values. Those
        // values must be written in the same order and with the same aligned sizes assumed when
        // the offsets were computed.
        tiffStream.setPosition(additionalDataOffset);
        writeTagsAdditionalData(tiffStream, tagsArray);
    }

    /**
     * Writes tag values or its offsets. Invalid tags are skipped. Offset is set according to current stream position and estimation of final
     * value of offset.
     *
     * @param stream
     * @param tagsArray
     * @param additionalDataOffset A stream position of next ifd.
     * @return The offset following the data of all written tags
     */
    private static long writeTagData(TiffStreamWriter stream, TiffDataType[] tagsArray, long additionalDataOffset) {
        for (TiffDataType tag : tagsArray) {
            // writing only valid tags
            if ((tag != null) && tag.isValid() && !Operators.is(tag, TiffUnknownType.class)) {
                tag.writeTag(stream, additionalDataOffset);
                // The offset advances by the aligned size. This stays in step with the padding
                // added in writeTagsAdditionalData.
                additionalDataOffset += (tag.getAlignedDataSize()) & 0xffffffffL;
            }
        }
        return additionalDataOffset;
    }

    /**
     * Writes the rest of ifd tags data.
     *
     * @param stream
     * @param tagsArray
     */
    private static void writeTagsAdditionalData(TiffStreamWriter stream, TiffDataType[] tagsArray) {
        for (TiffDataType tag : tagsArray) {
            if ((tag != null) && tag.isValid() && !Operators.is(tag, TiffUnknownType.class)) {
                long written = tag.writeAdditionalData(stream);
                // align data
                long padding = 4 - (written % 4);
                if (padding != 4) {
                    // Pads each tag's data to a 4-byte boundary. For example, 6 bytes written
                    // gives 2 bytes of padding.
                    stream.write(new byte[(int) padding]);
                }
            }
        }
    }

    /**
     * This class represents tags which placed not in common tag list, but within "special" tags. Thus such tags should have
     * TiffDataType identifiers. Among them: Exif, GPS tags
     */
    private static class TiffExifDataType extends TiffDataType {
        // all nested tags which are placed within this tag
        private final TiffDataType[] embeddedTags;
        // the size of this part
        private final long sectionSize;
        // number of valid tags within embedded stuff
        private long validTagsCount;

        /**
         * Section size = the aligned data of the valid embedded tags + 12 per entry + 6 bytes. The
         * 6 bytes are counted as 2 for the entry count and 4 for the zero next-directory offset
         * written later. Example: 3 tags with 8 bytes of data gives 8 + 36 + 6 = 50. With no valid
         * tags the size stays 0.
         */
        public TiffExifDataType(TiffDataType[] embeddedTags, int tagId) {
            super(tagId);
            this.embeddedTags = embeddedTags;

            long size = 0;
            for (TiffDataType tag : this.embeddedTags) {
                if ((tag != null) && tag.isValid() && !Operators.is(tag, TiffUnknownType.class)) {
                    size = (size + (tag.getAlignedDataSize() & 0xffffffffL)) & 0xffffffffL;
                    validTagsCount++;
                }
            }

            size = (size + ((12 * validTagsCount) & 0xffffffffL)) & 0xffffffffL;

            // entry count and zero next-directory offset
            if (size > 0) {
                size = (size + 6) & 0xffffffffL;
            }
            // note: this section is not aligned by 4.
            sectionSize = size;
        }

        /**
         * Gets the count of this IFD tag, is always 1.
         *
         * @return
         */
        @Override
        public long getCount() {
            return 1;
        }

        /**
         * Gets the data type, is always LONG (4).
         *
         * @return
         */
        @Override
        public int getTagType() {
            return 4;
        }

        /**
         * Gets the size of the embedded section.
         *
         * @return
         */
        @Override
        public long getDataSize() {
            return sectionSize;
        }

        /**
         * Not supported. A tag of this type contains reference to other structures and has no value.
         *
         * @return
         */
        @Override
        public Object getValue() {
            throw new NotImplementedException();
        }

        /**
         * Not used
         *
         * @param value
         */
        @Override
        public void setValue(Object value) {
            throw new NotImplementedException();
        }

        /**
         * Writes the additional data of the embedded tags.
         *
         * @param dataStream
         * @return
         */
        @Override
        public long writeAdditionalData(TiffStreamWriter dataStream) {
            // The nested IFD is laid out in order: entry count, entries, a 4-byte zero
            // next-directory offset, then the entries' data.
            dataStream.writeUShort((int) (validTagsCount & 0xffffL));

            // The data of the nested entries starts right after the entries and the 4-byte
            // next-directory offset (+4).
            long additionalDataPosition = dataStream.getPosition()
                + ((12 * validTagsCount) & 0xffffffffL) + 4;
            TiffTagsSaver.writeTagData(dataStream, embeddedTags, additionalDataPosition);
            dataStream.writeULong(0L);
            TiffTagsSaver.writeTagsAdditionalData(dataStream, embeddedTags);

            long totalSize = getAlignedDataSize() & 0xffffffffL;

            // divergence from aligned size
            long diff = (totalSize - (sectionSize & 0xffffffffL));
            // Pads up to the aligned size, so the next tag's data lands at the offset the outer
            // writeTagData assumed.
            if (diff > 0) {
                dataStream.write(new byte[(int) diff]);
            }

            return totalSize;
        }

        /**
         * This operation is not required
         *
         * @param dataStream
         * @param position
         * @param count
         */
        @Override
        protected void readData(TiffStreamReader dataStream, long position, long count) {
            throw new NotImplementedException();
        }

        /**
         * Writes the value. Places offset at value place.
         *
         * @param dataStream
         * @param additionalDataOffset
         */
        @Override
        protected void writeTagValueOrOffset(TiffStreamWriter dataStream, long additionalDataOffset) {
            // The entry's value is the offset of the nested IFD inside the data area.
            dataStream.writeULong(additionalDataOffset & 0xffffffffL);
        }

        /**
         * This operation is not required
         *
         * @return
         */
        @Override
        protected TiffDataType createInstance() {
            throw new NotImplementedException();
        }
    }
}
