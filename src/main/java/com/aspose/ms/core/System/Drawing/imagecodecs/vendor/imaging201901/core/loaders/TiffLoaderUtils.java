/*
 * Parses TIFF structures for image loaders. It checks the 4-byte TIFF header, either from a shared
 * stream container or from a raw EXIF buffer, and builds a TiffStreamReader in the detected byte
 * order. It reads image file directories (a 16-bit count followed by 12-byte entries) and follows
 * the EXIF and GPS pointer tags into their sub-directories. It also pulls XMP metadata and JPEG
 * tables out of tag arrays. getJpegExifDataOnly chains these steps: the header gives a reader, the
 * reader gives IFD0 and IFD1, IFD1 may give an old-style JPEG thumbnail, and all of it is packed
 * into JpegExifData.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ByteConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.StreamReadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.JpegExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.helpers.StreamHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser.XmlDocumentRdfParser;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.Struct;

public class TiffLoaderUtils {
    /**
     * Compression codes the loaders accept. The static block fills the list and then sorts it
     * ascending, so it ends as 1 through 8, then 32773, then 32946. It is static, mutable and
     * shared by every caller.
     */
    protected static final List<Integer> SupportedCompressions;

    static {
        SupportedCompressions = new List<Integer>();

        // Lzw
        SupportedCompressions.addItem(5);

        // Ccitt Fax3
        SupportedCompressions.addItem(3);

        // Ccitt group3 1d
        SupportedCompressions.addItem(2);

        // Ccitt Fax4
        SupportedCompressions.addItem(4);

        // Jpeg
        SupportedCompressions.addItem(7);

        // none
        SupportedCompressions.addItem(1);

        // Deflate
        SupportedCompressions.addItem(32946);

        // ZIP
        SupportedCompressions.addItem(8);

        // Old-style Jpeg
        SupportedCompressions.addItem(6);

        // PackBits
        SupportedCompressions.addItem(32773);

        // sort
        SupportedCompressions.sort();
    }

    /**
     * Reads Exif data in Jpeg format.
     *
     * @param rawExifData Raw EXIF data
     * @param rawExifDataOffset Offset in EXIF data
     * @return Reader
     */
    public static TiffStreamReader readExifHeader(byte[] rawExifData, int rawExifDataOffset) {
        TiffStreamReader tiffStreamReader = null;
        // At least four bytes (byte-order marker plus the 42 identifier) must remain after the
        // offset. With fewer, no reader is built and null is returned.
        if ((rawExifData.length - rawExifDataOffset) >= 4) {
            // read byte order
            short header = BitConverter.toInt16(rawExifData, rawExifDataOffset);
            rawExifDataOffset += 2;
            int byteOrder = 0;
            // A one-element array serves as an out parameter for the detected byte order.
            int[] byteOrderRef = new int[] { byteOrder };
            // throwExceptions is true here, so an unknown marker throws instead of returning
            // false; past this call endianValid is effectively always true.
            boolean endianValid = getLittleBigEndian(header, true, byteOrderRef);
            byteOrder = byteOrderRef[0];
            if (endianValid) {
                // read 2 bytes
                short tiffIdentifier;
                if (byteOrder == 19789) {
                    tiffIdentifier = ByteConverter.fromBigEndianToInt16(rawExifData, rawExifDataOffset);
                } else {
                    tiffIdentifier = BitConverter.toInt16(rawExifData, rawExifDataOffset);
                }

                // The identifier must be 42 when read in the header's own byte order; anything
                // else means the buffer is not TIFF-structured EXIF.
                if (tiffIdentifier != 0x002A) {
                    throw new ImageLoadException("The EXIF header is unknown. Probably it is not a EXIF data format.");
                }

                // we need to read first 2 bytes, because tiff header has 2 additional bytes (byte order)
                rawExifDataOffset -= 2;
                // The reader covers the buffer from the byte-order marker to the end, so TIFF
                // offsets such as the IFD pointer at 4 are relative to that marker. For example,
                // offset 6 in a 100-byte buffer gives a 94-byte reader.
                tiffStreamReader = TiffStreamFactory.getTiffReader(rawExifData, rawExifDataOffset, rawExifData.length - rawExifDataOffset, byteOrder);
            }
        }

        return tiffStreamReader;
    }

    /**
     * @param headerEndian Header endian value as read from stream
     * @param throwExceptions Throw exceptions on error
     * @param byteOrder Determined byte order
     * @return True if byte order is determined
     */
    public static boolean getLittleBigEndian(short headerEndian, boolean throwExceptions, int[] byteOrder) {
        // Returns true only for the two known markers. Otherwise it stores 0 and either throws or,
        // when throwExceptions is false, returns false.
        boolean success = true;
        if (headerEndian == 18761) {
            // "II"
            byteOrder[0] = 18761;
        } else if (headerEndian == 19789) {
            // "MM"
            byteOrder[0] = 19789;
        } else {
            byteOrder[0] = 0x0000;
            success = false;
            if (throwExceptions) {
                throw new ImageLoadException("The tiff header byte order is unknown. Probably it is not a tiff file format.");
            }
        }

        return success;
    }

    /**
     * Returns null instead of throwing when throwExceptions is false and the marker or the 42
     * identifier is wrong.
     */
    public static TiffStreamReader readFileHeader(StreamContainer streamConainer, boolean throwExceptions) {
        TiffStreamReader tiffStreamReader = null;
        byte[] data = new byte[4];
        // The container's sync root is locked around each seek-and-read pair, so other users of
        // the shared stream cannot move the position between the two calls.
        synchronized (streamConainer.getSyncRoot()) {
            streamConainer.seek(0L, 0);

            // Read tiff header
            streamConainer.read(data, 0, 4);
        }

        // read byte order
        short header = BitConverter.toInt16(data, 0);
        int byteOrder = 0;
        int[] byteOrderRef = new int[] { byteOrder };
        boolean endianValid = getLittleBigEndian(header, throwExceptions, byteOrderRef);
        byteOrder = byteOrderRef[0];

        if (endianValid) {
            // read 2 bytes
            short tiffIdentifier;
            if (byteOrder == 19789) {
                tiffIdentifier = ByteConverter.fromBigEndianToInt16(data, 2);
            } else {
                tiffIdentifier = BitConverter.toInt16(data, 2);
            }

            boolean headerValid = true;
            if (tiffIdentifier != 0x002A) {
                headerValid = false;
                if (throwExceptions) {
                    throw new ImageLoadException("The tiff header is unknown. Probably it is not a tiff file format.");
                }
            }

            if (headerValid) {
                synchronized (streamConainer.getSyncRoot()) {
                    // Rewinds to the start again so the reader's offsets are measured from the
                    // header, just as the TIFF format defines them.
                    streamConainer.seek(0L, 0);
                    tiffStreamReader = TiffStreamFactory.getTiffReader(streamConainer, byteOrder);
                }
            }
        }

        return tiffStreamReader;
    }

    /**
     * Wrapper without load options, so a StreamReadException while reading any entry propagates to
     * the caller. The clone is shallow, so the returned array is the one that was read.
     */
    public static TiffDataType[] readDirectoryEntry(TiffStreamReader streamReader, long position) {
        TagInfo tagInfo = readDirectoryEntry(streamReader, null, position).Clone();
        return tagInfo.Tags;
    }

    /**
     * Gets the EXIF data in Jpeg format.
     *
     * @param tiffStreamReader Stream reader
     * @return Exif data
     */
    public static JpegExifData getJpegExifDataOnly(TiffStreamReader tiffStreamReader) {
        // read ifd offset 0 - version 4 - ifd offset
        long dataOffset = 4;

        // get ifd offset
        dataOffset = Integer.toUnsignedLong((int) tiffStreamReader.readULong(dataOffset));

        TiffDataType[] tags;

        // load tags from IFD
        JpegExifData jpegExifData = null;
        RasterImage thumb = null;

        // does tiff file contain exif data?
        if (dataOffset > 0) {
            tags = readDirectoryEntry(tiffStreamReader, dataOffset);
            // A directory takes a 2-byte count plus 12 bytes per entry, and the next-IFD offset
            // follows it. For example, 10 tags at offset 8 give 8 + (120 + 2) = 130.
            long afterTagsOffset = dataOffset + (tags.length * 12 + 2);
            int nextIfd = (int) Integer.toUnsignedLong((int) tiffStreamReader.readULong(afterTagsOffset));
            // A non-zero link means IFD1, the thumbnail directory, is present.
            if (nextIfd != 0) {
                TiffDataType[] ifd1tags = readDirectoryEntry(tiffStreamReader, nextIfd);
                boolean thumbLookup = false;
                long thumbOffset = 0;
                long thumbLen = 0;
                // Scans every IFD1 entry, recording the compression flag and the thumbnail offset
                // and length. When a tag repeats, the last one wins.
                for (int i = 0; i < ifd1tags.length; i++) {
                    // 0x0103 - Compression
                    if (ifd1tags[i].getId() == 0x0103) {
                        TiffShortType compressionTag = (TiffShortType) ifd1tags[i];
                        // 0x0006 - OJPEG
                        if ((compressionTag.getValues()[0] & 0xffff) == 0x0006) {
                            thumbLookup = true;
                        }
                    }

                    // 0x0201 - thumbnail offset
                    if (ifd1tags[i].getId() == 0x0201) {
                        TiffLongType thumbOffsetTag = (TiffLongType) ifd1tags[i];
                        thumbOffset = thumbOffsetTag.getValues()[0] & 0xffffffffL;
                    }

                    // 0x0202 - thumbnail length
                    if (ifd1tags[i].getId() == 0x0202) {
                        TiffLongType thumbOffsetTag = (TiffLongType) ifd1tags[i];
                        thumbLen = thumbOffsetTag.getValues()[0] & 0xffffffffL;
                    }
                }

                // A thumbnail is decoded only when the compression is old-style JPEG and the whole
                // byte range offset + length lies inside the reader.
                if (thumbLookup && thumbOffset > 0 && thumbLen > 0
                        && thumbOffset + thumbLen <= tiffStreamReader.getLength()) {
                    byte[] thumbBuffer = tiffStreamReader.readBytes(thumbOffset, thumbLen);
                    // The thumbnail bytes are decoded as a standalone image and must turn out to
                    // be a raster image.
                    thumb = (RasterImage) Image.load(new MemoryStream(thumbBuffer));
                }
            }

            // No load options are passed, so a damaged EXIF or GPS sub-directory throws rather
            // than being truncated.
            ExifTagsInfo exifData = loadExifInfo(tags, tiffStreamReader, dataOffset, null);
            if (exifData.hasExifData()) {
                List<TiffDataType> commonTagsList = new List<TiffDataType>();
                commonTagsList.addRange(Array.toGenericList(tags));
                // The reference check keeps the IFD0 tags from being added twice when a pointer
                // tag refers back to IFD0 itself.
                if (exifData.getCommonTags() != null && exifData.getCommonTags() != tags) {
                    commonTagsList.addRange(Array.toGenericList(exifData.getCommonTags()));
                }

                jpegExifData = new JpegExifData();
                jpegExifData.setCommonTags(commonTagsList.toArray(new TiffDataType[0]));
                jpegExifData.setExifTags(exifData.getExifTags());
                jpegExifData.setGPSTags(exifData.getGpsTags());
                jpegExifData.setThumbnail(thumb);
            } else if (tags.length > 0) {
                jpegExifData = new JpegExifData();
                jpegExifData.setCommonTags(tags);
                jpegExifData.setThumbnail(thumb);
            }
        }

        return jpegExifData;
    }

    private static TiffDataType[] getExifTags(TiffDataType[] tags, TiffStreamReader stream, long tagsSectionOffset, int tagIdToSearchFor, LoadOptions loadOptions) {
        TiffDataType[] exifTags = null;
        // Searches from the end, so the last tag with the wanted ID is used. The loop stops at
        // that tag even if its value turns out to be unusable.
        for (int i = tags.length - 1; i >= 0; i--) {
            if ((tags[i].getId() & 0xffff) == (tagIdToSearchFor & 0xffff)) {
                TiffDataType tag = tags[i];
                // The pointer must have a count of 1 or be a LONG tag, and its value is read as
                // the first element of a long array, masked to unsigned 32 bits.
                if (tag.getCount() == 1 || ObjectExtensions.getType(tag) == Operators.typeOf(TiffLongType.class)) {
                    long exifPos = Operators.cast(tags[i].getValue(), long[].class)[0] & 0xffffffffL;
                    // An offset past the end of the stream is ignored and null is returned.
                    if (exifPos <= stream.getLength()) {
                        // A pointer back to the directory being scanned reuses its tags instead of
                        // reading it again. Callers detect this case by comparing references.
                        if (exifPos == tagsSectionOffset) {
                            exifTags = tags;
                        } else {
                            exifTags = readDirectoryEntry(stream, loadOptions, exifPos).Tags;
                        }
                    }
                }

                break;
            }
        }

        return exifTags;
    }

    protected static XmpPacketWrapper loadXmpData(TiffDataType[] tags) {
        int xmpTagId = 0x02bc /*700*/;
        TiffDataType xmpTag = null;
        // The loop has no break, so the last tag with ID 700 is used.
        for (TiffDataType tag : tags) {
            if (tag.getId() == xmpTagId) {
                xmpTag = tag;
            }
        }

        XmpPacketWrapper xmpData = null;
        // Only an array value is decoded; it is cast to a byte array that holds the XMP packet.
        if (xmpTag != null && xmpTag.getValue() != null && Operators.is(xmpTag.getValue(), Array.class)) {
            Stream xmpStream = new MemoryStream(Operators.cast(xmpTag.getValue(), byte[].class));
            try {
                StreamHelper streamHelper = new StreamHelper(Encoding.getUTF8());
                // Exactly getDataSize bytes are decoded as UTF-8 and then parsed as RDF/XML into
                // an XMP packet.
                String xmp = streamHelper.readString(xmpStream, (int) xmpTag.getDataSize());
                XmlDocumentRdfParser rdfParser = new XmlDocumentRdfParser(xmp);
                xmpData = rdfParser.getXmpPacket();
            } finally {
                // The memory stream is disposed even when parsing throws.
                if (xmpStream != null)
                    ((IDisposable) xmpStream).dispose();
            }
        }

        return xmpData;
    }

    protected static ExifTagsInfo loadExifInfo(TiffDataType[] tags, TiffStreamReader stream, long tagsSectionOffset, LoadOptions loadOptions) {
        ExifTagsInfo exifData = new ExifTagsInfo();

        // exif information
        TiffDataType[] exifTags = getExifTags(tags, stream, tagsSectionOffset, 0x8769, /*34665*/ loadOptions);
        if (exifTags != null) {
            if (exifTags == tags) {
                exifData.setCommonTags(exifTags);
            } else {
                exifData.setExifTags(exifTags);
            }
        }

        TiffDataType[] gpsTags = getExifTags(tags, stream, tagsSectionOffset, 0x8825, /*34853*/ loadOptions);
        if (gpsTags != null) {
            if (gpsTags == tags) {
                exifData.setCommonTags(gpsTags);
            } else {
                exifData.setGpsTags(gpsTags);
            }
        }

        return exifData;
    }

    /**
     * The 16-bit count limits a directory to 65535 entries. Each entry is read from position + 2 +
     * 12 * i.
     */
    protected static TagInfo readDirectoryEntry(TiffStreamReader stream, LoadOptions loadOptions, long position) {
        // read count
        long tagCount = stream.readUShort(position) & 0xffff;
        position += 2;
        TiffDataType[] tagStorage = new TiffDataType[(int) (tagCount & 0xffffffffL)];

        for (int i = 0; i < (tagCount & 0xffffffffL); i++) {
            try {
                tagStorage[i] = TiffDataType.readTag(stream, position);
            } catch (StreamReadException e) {
                // If data recovery supported, then return what is possible to retrieve
                if ((loadOptions != null) &&
                        (loadOptions.getDataRecoveryMode() != 0)) {
                    TiffDataType[] correctedTags = new TiffDataType[i];
                    System.arraycopy(tagStorage, 0, correctedTags, 0, i);
                    tagStorage = correctedTags;
                    break;
                } else {
                    // re-throw
                    throw e;
                }
            }
            position += 12L;
        }

        TagInfo tagInfo = new TagInfo();
        tagInfo.TagsCount = tagCount;
        tagInfo.Tags = tagStorage;
        return tagInfo;
    }

    /**
     * jpegTables is a one-element out parameter. The first tag 347 found fills it, and if there is
     * none it is left unchanged.
     */
    protected static void lookForJpegTables(TiffDataType[] tags, byte[][] jpegTables) {
        for (TiffDataType tag : tags) {
            // when abbreviated jpeg file
            if ((tag.getId() & 0xffff) == 347) {
                jpegTables[0] = Operators.cast(tag.getValue(), byte[].class);
                break;
            }
        }
    }

    /**
     * Value-style pair holding the entries of one directory and the count declared in that
     * directory.
     */
    protected static class TagInfo extends Struct<TagInfo> {
        public TiffDataType[] Tags;
        public long TagsCount;

        public TagInfo() {
        }

        @Override
        public void CloneTo(TagInfo that) {
            that = that == null ? new TagInfo() : that;
            that.Tags = Tags;
            that.TagsCount = TagsCount;
        }

        public TagInfo Clone() {
            TagInfo struct = new TagInfo();
            CloneTo(struct);
            return struct;
        }

        public Object clone() {
            return Clone();
        }

        private boolean EqualsByValue(TagInfo that) {
            return ObjectExtensions.equals(that.Tags, Tags) && that.TagsCount == TagsCount;
        }

        public boolean equals(Object obj) {
            if (ObjectExtensions.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectExtensions.referenceEquals(this, obj)) {
                return true;
            }

            if (!(obj instanceof TagInfo)) {
                return false;
            }

            return EqualsByValue(((TagInfo) (obj)));
        }

        /**
         * obj1 must be non-null, since its instance equals is called directly.
         */
        public static boolean equals(TagInfo obj1, TagInfo obj2) {
            return obj1.equals(obj2);
        }
    }

    /**
     * Result of the EXIF and GPS pointer lookup. commonTags is set when a pointer resolves to the
     * directory that was searched.
     */
    protected static class ExifTagsInfo {
        private TiffDataType[] commonTags;

        public final TiffDataType[] getCommonTags() {
            return commonTags;
        }

        public final void setCommonTags(TiffDataType[] value) {
            commonTags = value;
        }

        private TiffDataType[] exifTags;

        public final TiffDataType[] getExifTags() {
            return exifTags;
        }

        public final void setExifTags(TiffDataType[] value) {
            exifTags = value;
        }

        private TiffDataType[] gpsTags;

        public final TiffDataType[] getGpsTags() {
            return gpsTags;
        }

        public final void setGpsTags(TiffDataType[] value) {
            gpsTags = value;
        }

        /**
         * True when any of the three tag arrays is set, even if only commonTags came from a
         * self-pointing tag.
         */
        public final boolean hasExifData() {
            return this.getCommonTags() != null || this.getExifTags() != null || this.getGpsTags() != null;
        }
    }

}
