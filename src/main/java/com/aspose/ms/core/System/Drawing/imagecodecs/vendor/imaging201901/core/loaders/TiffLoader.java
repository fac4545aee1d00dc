/*
 * Reads a TIFF stream into a TiffImage with one TiffFrame per image file directory. load checks
 * the file header through TiffLoaderUtils, then loadFrames follows the chain of directory offsets.
 * For each directory it reads the tags into TiffOptions, fills in strip byte counts that are
 * absent or zero, and builds a TiffDataReader and a frame carrying any EXIF and XMP data. JPEG
 * tables are passed from one directory to the next, and the walk ends on a zero, out-of-range or
 * repeated offset, or on an empty directory.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.ExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodec;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffBigEndianStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.utils.TiffCodecUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;
import com.aspose.ms.lang.Operators;
import java.util.HashSet;
import java.util.Set;

public class TiffLoader implements IImageLoader {
    /**
     * The reader returned by readFileHeader (called with true) is reused for every directory read,
     * and each frame's data reader is given the container's stream.
     */
    public final Image load(StreamContainer streamContainer, LoadOptions loadOptions) {
        TiffStreamReader streamReader = TiffLoaderUtils.readFileHeader(streamContainer, true);
        TiffFrame[] frames = loadFrames(streamContainer, streamReader, loadOptions);
        TiffImage tiffImage = new TiffImage(frames);
        return tiffImage;
    }

    /**
     * Estimates strip byte counts when strip offsets exist with a nonzero first entry but the
     * counts are missing or start with zero; otherwise the options are left alone. All sums are
     * masked to unsigned 32-bit values. nextIfdOff is the position of the link just past the
     * directory entries.
     */
    private static void correctStripByteCounts(TiffOptions tiffOptions, TiffStreamReader stream, long firstTagOffset, long nextIfdOff) {
        TiffDataType[] tags = tiffOptions.getTags();
        long tagsCount = (long)tags.length;
        long[] stripByteCounts = tiffOptions.getCache(279);
        long[] stripOffsets = tiffOptions.getCache(273);

        if (stripOffsets != null && stripOffsets.length > 0 && (stripOffsets[0] & 0xffffffffL) != 0
            && (stripByteCounts == null || (stripByteCounts.length > 0 && (stripByteCounts[0] & 0xffffffffL) == 0))) {

            if (stripByteCounts == null)
                stripByteCounts = new long[stripOffsets.length];

            // The link read at nextIfdOff bounds the last strip; a zero or past-the-end link means
            // the data may run to the end of the stream.
            long estimatedNextIfdOff = stream.readULong(nextIfdOff);
            if ((estimatedNextIfdOff & 0xffffffffL) == 0 || (estimatedNextIfdOff & 0xffffffffL) > stream.getLength())
                estimatedNextIfdOff = stream.getLength() & 0xffffffffL;

            // For compressed data, space first becomes the end of this directory and its tag data:
            // the offset, the 2-byte count, 12 bytes per entry, the 4-byte link and each tag's
            // aligned data. Example: a directory at 8 with 10 tags and 40 bytes of tag data gives
            // 8+2+120+4+40 = 174; with the next directory at 1174, the room left is 1000.
            if (tiffOptions.getCompression() != 1) {
                long space = (firstTagOffset & 0xffffffffL) + 2 & 0xffffffffL;
                space = (space & 0xffffffffL) + (((tagsCount & 0xffffffffL) * 12) & 0xffffffffL) & 0xffffffffL;
                space = (space & 0xffffffffL) + 4 & 0xffffffffL;
                for (TiffDataType tag : tags) {
                    space = (space & 0xffffffffL) + tag.getAlignedDataSize() & 0xffffffffL;
                }
                // A next offset that is not past this end cannot bound the strips, so the stream
                // length is used instead.
                if ((estimatedNextIfdOff & 0xffffffffL) <= (space & 0xffffffffL))
                    estimatedNextIfdOff = stream.getLength() & 0xffffffffL;
                space = (estimatedNextIfdOff & 0xffffffffL) > (space & 0xffffffffL) ? (estimatedNextIfdOff & 0xffffffffL) - (space & 0xffffffffL) : 0;

                // With separate planes the room is split evenly by samples per pixel; for example,
                // 1000 bytes over 3 samples gives 333 per strip.
                if (tiffOptions.getPlanarConfiguration() == 2) {
                    space = (space & 0xffffffffL) / (tiffOptions.getSamplesPerPixel() & 0xffff) & 0xffffffffL;
                }

                // Every strip is given the whole estimate, then only the last one is cut so that
                // it ends at estimatedNextIfdOff. For example, a last strip at 900 with 1000 bytes
                // would pass 1174, so it becomes 274.
                int i;
                for (i = 0; i < stripByteCounts.length; ++i)
                    stripByteCounts[i] = space;

                --i;
                if ((((stripOffsets[i] & 0xffffffffL) + (stripByteCounts[i] & 0xffffffffL)) & 0xffffffffL) > (estimatedNextIfdOff & 0xffffffffL))
                    stripByteCounts[i] = ((estimatedNextIfdOff & 0xffffffffL) - (stripOffsets[i] & 0xffffffffL)) & 0xffffffffL;
            } else {
                // Uncompressed strips have a known size: scanline bytes times rows per strip. For
                // example, 300-byte rows and 16 rows give 4800 bytes for each strip.
                long rowbytes = getScanlineSize(tiffOptions);
                long rowsperstrip = (long)TiffCodec.getRowsPerStrip(tiffOptions);
                for (int strip = 0; strip < stripByteCounts.length; strip++)
                    stripByteCounts[strip] = (rowbytes & 0xffffffffL) * (rowsperstrip & 0xffffffffL) & 0xffffffffL;
            }

            // The array, newly allocated if the counts were missing, is stored back so that the
            // TiffOptions built later for the data reader sees these counts.
            tiffOptions.setStripByteCounts(stripByteCounts);
        }
    }

    /**
     * Returns bytes per row, rounded up to whole bytes, using only the first bits-per-sample
     * value; a missing or empty list throws.
     */
    private static long getScanlineSize(TiffOptions tiffOptions) {
        int[] bitsPerSample = tiffOptions.getBitsPerSample();
        if (bitsPerSample == null || bitsPerSample.length == 0) {
            throw new TiffImageException("Cannot estimate scan line size for YcBcR since bits per sample is not specified.");
        }

        long scanlinesize;
        if (tiffOptions.getPlanarConfiguration() == 1) {
            // Chunky data with photometric 6 takes the branch whose messages call it YcBcR. It
            // uses the first subsampling value of tag 530, or 2 when the tag is absent, and that
            // value must come from a nonzero short array.
            if (tiffOptions.getPhotometric() == 6) {
                TiffDataType ycbcrSubsamplingTag = tiffOptions.getTagByType(530);
                if (ycbcrSubsamplingTag == null) {
                    ycbcrSubsamplingTag = new TiffShortType(530);
                    ycbcrSubsamplingTag.setValue(new int[] { 2 });
                }

                if (!Operators.is(ycbcrSubsamplingTag.getValue(), int[].class)) {
                    throw new TiffImageException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag is not short type.");
                }

                int[] subsamplingArray = Operators.cast(ycbcrSubsamplingTag.getValue(), int[].class);
                if (subsamplingArray.length == 0) {
                    throw new TiffImageException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains empty array.");
                } else {
                    int tagsubsamples = subsamplingArray[0];
                    if ((tagsubsamples & 0xffff) == 0) {
                        throw new TiffImageException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains invalid value.");
                    }

                    // Width is rounded up to a multiple of the subsampling; a quotient above
                    // Integer.MAX_VALUE is set to 0.
                    long alignedwidth = ((tiffOptions.getImageWidth() & 0xffffffffL) + ((tagsubsamples & 0xffff) - 1)) / (tagsubsamples & 0xffff);
                    if (alignedwidth > Integer.MAX_VALUE) {
                        alignedwidth = 0;
                    }

                    alignedwidth = (alignedwidth & 0xffffffffL) * (tagsubsamples & 0xffff) & 0xffffffffL;

                    // Row bytes for the aligned width, rounded up, plus twice bytes divided by
                    // subsampling. Example: width 101, subsampling 2 and 8 bits give an aligned
                    // width of 102, so 102 bytes plus 2*51, and the method returns 204.
                    long scanline1 = (alignedwidth & 0xffffffffL) * (bitsPerSample[0] & 0xffff) & 0xffffffffL;
                    scanline1 = ((scanline1 & 0xffffffffL) + 7) & 0xffffffffL;

                    scanline1 = (scanline1 & 0xffffffffL) / 8;
                    scanline1 = (scanline1 & 0xffffffffL) + 2 * ((scanline1 & 0xffffffffL) / (tagsubsamples & 0xffff)) & 0xffffffffL;
                    return scanline1;
                }
            }

            // Otherwise a chunky row holds every sample of every pixel, while a planar row (the
            // else branch) holds one sample per pixel. Bits are then rounded up to bytes: width
            // 100 with 3 samples at 8 bits gives 300, and width 10 at 1 bit gives 2.
            scanlinesize = (tiffOptions.getImageWidth() & 0xffffffffL) * (tiffOptions.getSamplesPerPixel() & 0xffff) & 0xffffffffL;
        } else {
            scanlinesize = tiffOptions.getImageWidth();
        }

        scanlinesize = (scanlinesize & 0xffffffffL) * (bitsPerSample[0] & 0xffff) & 0xffffffffL;
        scanlinesize = (((scanlinesize & 0xffffffffL) + 7) & 0xffffffffL) / 8 & 0xffffffffL;
        return scanlinesize;
    }

    /**
     * Walks the directory chain and builds one frame per directory that has tags. Any
     * RuntimeException raised inside is rethrown as an ImageLoadException carrying its message.
     */
    private static TiffFrame[] loadFrames(StreamContainer streamContainer, TiffStreamReader tiffStreamReader, LoadOptions loadOptions) {

        List<TiffFrame> frames = new List();
        // Offsets already read are remembered, so a chain that points back into itself stops
        // instead of looping forever.
        Set<Long> visitedIfdOffsets = new HashSet<Long>();
        // The JPEG tables are passed into each directory's lookup and kept from one directory to
        // the next.
        byte[] jpegTables = null;
        try {
            byte[] byteOrderArray = new byte[2];
            tiffStreamReader.readBytes(byteOrderArray, 0, 0, byteOrderArray.length);

            int byteOrder;
            // Only two equal-byte markers are accepted, a pair of 0x49 bytes or a pair of 0x4D
            // bytes. 18761 and 19789 are those pairs read as one 16-bit value (0x4949 and 0x4D4D).
            if ((byteOrderArray[0] & 0xff) == (byte)0x49 && (byteOrderArray[1] & 0xff) == (byte)0x49) {
                byteOrder = 18761;
            } else if ((byteOrderArray[0] & 0xff) == (byte)0x4D && (byteOrderArray[1] & 0xff) == (byte)0x4D) {
                byteOrder = 19789;
            } else {
                throw new TiffImageException("Tiff file header is corrupted.");
            }

            // Position 4 holds the first directory offset; later passes read the link that follows
            // each directory's entries.
            long ifdOffset = 4;
            do {
                ifdOffset = tiffStreamReader.readULong(ifdOffset) & 0xffffffffL;
                // An offset at or past the stream end ends the walk. A zero offset skips the body,
                // and the while test then stops the loop.
                if ((ifdOffset & 0xffffffffL) >= tiffStreamReader.getLength())
                    break;
                if ((ifdOffset & 0xffffffffL) > 0) {
                    if (!visitedIfdOffsets.add(ifdOffset & 0xffffffffL))
                        break;
                    // The directory is read with the reader's exceptions switched off. The finally
                    // block switches them back on even if reading fails, so later reads throw as
                    // before.
                    tiffStreamReader.setThrowExceptions(false);
                    TiffLoaderUtils.TagInfo tagInfo = new TiffLoaderUtils.TagInfo();
                    try {
                        (TiffLoaderUtils.readDirectoryEntry(tiffStreamReader, loadOptions, ifdOffset & 0xffffffffL)).CloneTo(tagInfo);
                    } finally {
                        tiffStreamReader.setThrowExceptions(true);
                    }

                    TiffOptions options = new TiffOptions(tagInfo.Tags);
                    options.setByteOrder(byteOrder);

                    TiffLoaderUtils.ExifTagsInfo exifData = TiffLoaderUtils.loadExifInfo(tagInfo.Tags, tiffStreamReader, ifdOffset, loadOptions);

                    XmpPacketWrapper xmpData = TiffLoaderUtils.loadXmpData(tagInfo.Tags);

                    long currentIfdOffset = ifdOffset;
                    // Skipping the 2-byte count and the 12-byte entries leaves ifdOffset on the
                    // next-directory link. The next pass reads that link, and
                    // correctStripByteCounts uses it to bound the strips.
                    ifdOffset += 2 + 12L * tagInfo.TagsCount;

                    correctStripByteCounts(options, tiffStreamReader, currentIfdOffset, ifdOffset);

                    // A directory with no tags ends the walk and keeps the frames built so far.
                    if (tagInfo.Tags.length > 0) {
                        int height = (int)options.getImageLength();
                        int width = (int)options.getImageWidth();

                        // The one-element array lets lookForJpegTables hand a replaced table set
                        // back to this method.
                        byte[][] referenceToJpegTables = new byte[][] { jpegTables };
                        TiffLoaderUtils.lookForJpegTables(tagInfo.Tags, referenceToJpegTables);
                        jpegTables = referenceToJpegTables[0];

                        // The data reader gets its own TiffOptions built from options, while
                        // options itself goes to the frame.
                        TiffOptions readerOptions = new TiffOptions(options);
                        TiffDataReader tiffDataReader = new TiffDataReader(readerOptions, width, height, streamContainer.getStream(), loadOptions);

                        TiffCodecUtils.updateCodecInfo(tiffDataReader.getCodec(), null, jpegTables, tagInfo.Tags);

                        TiffFrame newFrame = TiffFrame.createInstance(options, width, height, tiffDataReader);
                        // The frame is created from the reader, then the reader is linked back to
                        // that frame.
                        tiffDataReader.setFrame(newFrame);

                        if (exifData.hasExifData()) {
                            ExifData data = new ExifData();
                            data.setCommonTags(exifData.getCommonTags());
                            data.setExifTags(exifData.getExifTags());
                            data.setGPSTags(exifData.getGpsTags());
                            // The EXIF byte-order flag follows the stream reader's type; EXIF data
                            // is attached only when tags were found.
                            data.setBigEndian(Operators.is(tiffStreamReader, TiffBigEndianStreamReader.class));
                            newFrame.setExifData(data);
                        }

                        newFrame.setXmpData(xmpData);

                        frames.addItem(newFrame);
                    } else {
                        break;
                    }
                }
            }
            while (ifdOffset > 0);

            TiffFrame[] result = new TiffFrame[frames.size()];
            frames.copyToTArray(result, 0);
            return result;
        } catch (RuntimeException exception) {
            throw new ImageLoadException(StringExtensions.concat(new String[] { "Unable to read file. Exception: ", exception.getMessage() }));
        }
    }
}
