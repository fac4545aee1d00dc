/*
 * Reads TIFF data. It checks the byte-order mark and the value 42 in the first four bytes, then
 * wraps the stream in a TiffStream of the matching byte order. It then walks the chain of image
 * file directories (IFDs), starting from the offset stored at byte 4. For each IFD, load builds a
 * TiffOptions from its tags, fills in missing strip byte counts, checks the compression against a
 * sorted list, and attaches a TiffDataReader and any Exif or GPS tag sets, collecting one
 * TiffFrame per directory into a TiffImage. The helpers share the stream position: callers
 * position the stream at a directory or pointer first, and getExifTags restores the position after
 * reading elsewhere. getJpegExifDataOnly uses the same directory and Exif readers to collect tags
 * without building frames.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.loaders;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.StreamReadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exif.ExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exif.JpegExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffCodec;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers.TiffJpegReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers.TiffOJpegReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffBigEndianStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStreamFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IImageLoader;
import com.aspose.ms.lang.Operators;

/**
 * Holds no instance state; the only field is the static, sorted list of accepted compression
 * codes, which only loadFrames reads.
 */
public class TiffLoader implements IImageLoader {

	/**
	 * Supported compressions list
	 */
	private static final com.aspose.ms.System.Collections.Generic.List<Integer> SupportedCompressions = new com.aspose.ms.System.Collections.Generic.List<Integer>();
	static {
		// The order of these additions doesn't matter, because the static block sorts the list
		// afterwards, and loadFrames looks codes up with binarySearch, which needs ascending
		// order.
		SupportedCompressions.addItem(5);
		SupportedCompressions.addItem(3);
		SupportedCompressions.addItem(2);
		SupportedCompressions.addItem(4);
		SupportedCompressions.addItem(7);
		SupportedCompressions.addItem(1);
		SupportedCompressions.addItem(32946);
		SupportedCompressions.addItem(8);
		SupportedCompressions.addItem(6);
		SupportedCompressions.addItem(32773);
		// sorted so that binarySearch can be used
		SupportedCompressions.sort();
	}

	/**
	 * Validates a TIFF-style header at the stream's current position, for a header embedded in
	 * another stream, and returns a TiffStream over the same stream. getLittleBigEndian is called
	 * with throwExceptions true, so an unknown byte order throws rather than giving null, and a
	 * second value other than 42 also throws.
	 */
	public static TiffStream readExifHeader(Stream stream) {
		TiffStream tiffStream = null;
		byte[] data = new byte[4];
		stream.read(data, 0, 4);
		// Each accepted marker value has equal high and low bytes (0x4949, 0x4D4D), so this read
		// gives the same number whichever byte order BitConverter uses.
		short header = com.aspose.ms.System.BitConverter.toInt16(data, 0);
		int bigEndian = 0;

		boolean isByteOrderKnown;
		int[] byteOrderHolder = new int[]{bigEndian};
		isByteOrderKnown = getLittleBigEndian(header, true, byteOrderHolder);
		bigEndian = byteOrderHolder[0];
		if (isByteOrderKnown) {
			// 19789 marks big-endian data, so the second 16-bit value is decoded big-endian; after
			// 18761 BitConverter decodes it.
			if ((short) bigEndian == (short) 19789) {
				header = ByteConverter.fromBigEndianToInt16(data, 2);
			} else {
				header = com.aspose.ms.System.BitConverter.toInt16(data, 2);
			}

			if (header != 42) {
				throw new ImageLoadException("The EXIF header is unknown. Probably it is not a EXIF data format.");
			}

			// Steps back only the four bytes just read, not to zero, so the TiffStream is created
			// with the stream positioned on the embedded header rather than at the start of the
			// outer data.
			stream.setPosition(stream.getPosition() - 4);
			tiffStream = TiffStreamFactory.getTiffStream(stream, bigEndian);

		}

		return tiffStream;
	}

	/**
	 * Maps the first header value to a byte-order code in byteOrder[0], a one-element array used
	 * as an out parameter. 18761 and 19789 are stored as they are; any other value stores 0 and
	 * returns false, or throws ImageLoadException when throwExceptions is true.
	 */
	public static boolean getLittleBigEndian(short headerEndian, boolean throwExceptions, int[] byteOrder) {
		boolean success = true;
		if (headerEndian == 18761) {
			byteOrder[0] = 18761;
		} else if (headerEndian == 19789) {
			byteOrder[0] = 19789;
		} else {
			byteOrder[0] = 0;
			success = false;
			if (throwExceptions) {
				throw new ImageLoadException(
						"The tiff header byte order is unknown. Probably it is not a tiff file format.");
			}
		}
		return success;
	}

	/**
	 * Detects file header and reads it.
	 */
	public static TiffStream readFileHeader(Stream stream, boolean throwExceptions) {
		// When throwExceptions is false, a failed byte-order or 42 check returns null; when it is
		// true, both failures throw.
		TiffStream tiffStream = null;
		byte[] data = new byte[4];
		stream.read(data, 0, 4);
		short header = com.aspose.ms.System.BitConverter.toInt16(data, 0);
		int bigEndian = 0;

		boolean isByteOrderKnown;
		int[] byteOrderHolder = new int[]{bigEndian};
		isByteOrderKnown = getLittleBigEndian(header, throwExceptions, byteOrderHolder);
		bigEndian = byteOrderHolder[0];
		if (isByteOrderKnown) {
			boolean isHeaderKnown = true;
			if ((short) bigEndian == (short) 19789) {
				header = ByteConverter.fromBigEndianToInt16(data, 2);
			} else {
				header = com.aspose.ms.System.BitConverter.toInt16(data, 2);
			}

			if (header != 42) {
				isHeaderKnown = false;
				if (throwExceptions) {
					throw new ImageLoadException(
							"The tiff header is unknown. Probably it is not a tiff file format.");
				}
			}

			if (isHeaderKnown) {
				// Unlike readExifHeader, this rewinds to absolute offset 0, so this path expects
				// the TIFF header at the very start of the stream.
				stream.seek(0L, 0);
				tiffStream = TiffStreamFactory.getTiffStream(stream, bigEndian);
			}
		}

		return tiffStream;
	}

	/**
	 * Loads the image.
	 *
	 * @param streamContainer The stream.
	 * @param loadOptions     Load options
	 * @return The {@link Image}.
	 */
	@Override
	public Image load(StreamContainer streamContainer, LoadOptions loadOptions) {
		// The header check throws on non-TIFF input, so a null TiffStream never reaches
		// loadFrames.
		TiffStream stream = readFileHeader(streamContainer.getStream(), true);
		TiffFrame[] frames = loadFrames(stream, loadOptions);
		TiffImage tiffImage = new TiffImage(frames);

		return tiffImage;
	}

	// reads Jpeg Exif info from the first IFD and the thumbnail data from IFD1 of a TIFF file
	static JpegExifData getJpegExifDataOnly(TiffStream fstream) {
		// The result stays null when the pointer to the first IFD is 0 or when IFD0 has no entries
		// and no Exif or GPS pointer resolves.
		JpegExifData jpegExifData = null;

		long dataOffset = 4;

		//go to the file header
		fstream.seek(dataOffset, 0);
		//read offset and move read pointer to it
		dataOffset = Operators.castToInt64(fstream.readULong(), 10);

		JpegImage thumb = null;
		if (dataOffset > 0) {
			long dirPosition = fstream.seek(dataOffset, 0);
			TiffDataType[] tags = readDirectoryEntry(fstream);

			// read IFD1 to find thumbnail
			fstream.seek(dirPosition + (long) (12 * tags.length + 2), 0);
			// dirPosition is the IFD0 start returned by seek. The 2-byte entry count plus 12 bytes
			// per entry lands on the next-IFD pointer; for example, 5 entries at offset 8 give 8 +
			// 60 + 2 = 70.
			int nextIfd = Operators.castToInt32(fstream.readULong(), 10);
			if (nextIfd != 0) {
				fstream.seek((long) nextIfd, 0);

				TiffDataType[] ifd1tags = readDirectoryEntry(fstream);

				// Scans IFD1. Tag 259 with value 6 turns the lookup on, and tags 513 and 514
				// supply the byte offset and length; a later duplicate of either tag overwrites an
				// earlier one.
				boolean thumbLookup = false;
				long thumbOffset = 0;
				long thumbLen = 0;
				for (int i = 0; i < ifd1tags.length; i++) {
					if (Operators.castToUInt16(Integer.valueOf(ifd1tags[i].getId()), 8) == 259) {
						TiffShortType compressionTag = (TiffShortType) ifd1tags[i];
						if (Operators.castToUInt16(Integer.valueOf(compressionTag.getValues()[0]), 8) == 6) {
							thumbLookup = true;
						}
					}

					if (Operators.castToUInt16(Integer.valueOf(ifd1tags[i].getId()), 8) == 513) {
						TiffLongType thumbOffsetTag = (TiffLongType) ifd1tags[i];
						thumbOffset = thumbOffsetTag.getValues()[0];
					}

					if (Operators.castToUInt16(Integer.valueOf(ifd1tags[i].getId()), 8) == 514) {
						TiffLongType thumbOffsetTag = (TiffLongType) ifd1tags[i];
						thumbLen = thumbOffsetTag.getValues()[0];
					}
				}

				// The bytes are read only when the lookup is on, both values are positive and the
				// range ends inside the stream; for example, offset 1000 with length 500 needs at
				// least 1500 bytes.
				if (thumbLookup && Operators.castToUInt32(thumbOffset, 10) > 0 && Operators.castToUInt32(thumbLen, 10) > 0
						&& Operators.castToUInt32(thumbOffset, 10) + Operators.castToUInt32(thumbLen, 10) <= fstream.getLength()) {
					fstream.seek(Operators.castToInt64(thumbOffset, 10), 0);

					byte[] thumbBuffer = new byte[(int) Operators.castToUInt32(thumbLen, 10)];
					fstream.read(thumbBuffer, 0,
							Operators.castToInt32(Long.valueOf(thumbLen), 10));
				}
			}

			// Null load options mean that a failing read of an Exif or GPS directory throws
			// instead of being truncated.
			ExifTagsInfo exifData = loadExifInfo(tags, fstream, dataOffset, null);
			if (exifData.hasExifData()) {
				com.aspose.ms.System.Collections.Generic.List<TiffDataType> commonTagsList = new com.aspose.ms.System.Collections.Generic.List<TiffDataType>();
				commonTagsList.addRange(com.aspose.ms.System.Array.toGenericList(tags));
				// The IFD0 tags are added once, and the common tags are appended only when they
				// are a different array, so a pointer back to IFD0 does not duplicate entries.
				if (exifData.getCommonTags() != null && exifData.getCommonTags() != tags) {
					commonTagsList.addRange(com.aspose.ms.System.Array.toGenericList(exifData.getCommonTags()));
				}

				jpegExifData = new JpegExifData();
				jpegExifData.setCommonTags(commonTagsList.toArray(new TiffDataType[0]));
				jpegExifData.setExifTags(exifData.getExifTags());
				jpegExifData.setGPSTags(exifData.getGpsTags());
				jpegExifData.setThumbnail(thumb);
			} else {
				if (tags.length > 0) {
					jpegExifData = new JpegExifData();
					jpegExifData.setCommonTags(tags);
					jpegExifData.setThumbnail(thumb);
				}
			}

		}

		return jpegExifData;
	}

	/**
	 * Looks for the pointer tag with the given id, scanning from the last entry, so a repeated id
	 * resolves to its last occurrence; the scan stops at that match even if it is rejected. The
	 * pointer is accepted when its count is 1 or the tag is a TiffLongType, and its offset must
	 * not exceed the stream length; otherwise the result is null. An offset equal to
	 * tagsSectionOffset returns the same array instead of reading it again.
	 */
	private static TiffDataType[] getExifTags(TiffDataType[] tags, TiffStream stream, long tagsSectionOffset,
			int tagIdToSearchFor, LoadOptions loadOptions) {
		TiffDataType[] exifTags = null;
		for (int i = tags.length - 1; i >= 0; i--) {
			if (Operators.castToUInt16(Integer.valueOf(tags[i].getId()), 8)
					== Operators.castToUInt16(Integer.valueOf(tagIdToSearchFor), 8)) {
				TiffDataType tag = tags[i];
				if (Operators.castToUInt32(Long.valueOf(tag.getCount()), 10) == 1
						|| ObjectExtensions.getType(tag) == com.aspose.ms.lang.Operators.typeOf(TiffLongType.class)) {
					long exifPos = Operators.castToInt64(com.aspose.ms.lang.Operators.cast(
							tags[i].getValue(), long[].class)[0], 10);
					if (exifPos <= stream.getLength()) {
						// if Exif section offset is equal to the same offset in IFD0
						if (exifPos == tagsSectionOffset) {
							// then Exif reader will use data of IFD0
							exifTags = tags;
						} else {
							// Saves and restores the position, so the stream is left where the
							// caller had it after the nested directory is read.
							long savedStreamPos = stream.getPosition();
							stream.seek(exifPos, 0);
							TiffDataType[] exifIfdTags = readDirectoryEntry(stream, loadOptions).Tags;
							exifTags = exifIfdTags;
							stream.seek(savedStreamPos, 0);
						}
					}
				}

				break;
			}
		}

		return exifTags;
	}

	/**
	 * Resolves the Exif pointer 34665 and the GPS pointer 34853 through getExifTags. A result that
	 * is the very same array as tags means the pointer named this directory, so it is stored as
	 * common tags rather than as Exif or GPS tags.
	 */
	private static ExifTagsInfo loadExifInfo(TiffDataType[] tags, TiffStream stream, long tagsSectionOffset,
			LoadOptions loadOptions) {
		ExifTagsInfo exifData = new ExifTagsInfo();
		TiffDataType[] exifTags = getExifTags(tags, stream, tagsSectionOffset, 34665, loadOptions);
		if (exifTags != null) {
			if (exifTags == tags) {
				exifData.setCommonTags(exifTags);
			} else {
				exifData.setExifTags(exifTags);
			}
		}

		TiffDataType[] gpsTags = getExifTags(tags, stream, tagsSectionOffset, 34853, loadOptions);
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
	 * Reads one IFD at the current position with no load options, so any entry that fails to read
	 * throws; only the tag array is returned.
	 */
	public static TiffDataType[] readDirectoryEntry(TiffStream stream) {
		TiffLoader.TagInfo tagInfo = new TiffLoader.TagInfo();
		readDirectoryEntry(stream, null).CloneTo(tagInfo);
		return tagInfo.Tags;
	}

	/**
	 * Loads the directory entry.
	 */
	private static TagInfo readDirectoryEntry(TiffStream stream, LoadOptions loadOptions) {
		// The 16-bit entry count comes first, and the fixed 12-byte entries follow it. The loop
		// seeks to offset + 12*i before each readTag, so every read starts on its own record
		// whatever position the previous readTag left behind.
		long tagCount = Operators.castToUInt32(stream.readUShort(), 8);
		long offset = stream.getPosition();
		TiffDataType[] tagStorage = new TiffDataType[(int) Operators
				.castToUInt32(tagCount, 10)];

		for (int i = 0; i < Operators.castToUInt32(tagCount, 10); i++) {
			stream.seek(offset, 0);
			try {
				tagStorage[i] = com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffDataType.readTag(stream);
				offset += 12;
			} catch (StreamReadException e) {
				// in data recovery mode keep the tags read so far
				if (loadOptions != null) {
					// With a nonzero recovery mode, a failed entry cuts the array down to the i
					// tags already read; for example, a failure at entry 3 keeps entries 0 to 2.
					// With no options, or with recovery off, the exception propagates.
					if (loadOptions.getDataRecoveryMode() != 0) {
						TiffDataType[] ts = new TiffDataType[i];
						System.arraycopy(tagStorage, 0, ts, 0, i);
						tagStorage = ts;
						break;
					}
				}

				throw e;
			}

		}

		{
			TagInfo tagInfo = new TagInfo();
			// TagsCount keeps the count from the file even when Tags was cut short, because
			// loadFrames uses it to find the next-IFD pointer after all the declared entries.
			tagInfo.TagsCount = Operators.castToInt64(tagCount, 10);
			tagInfo.Tags = tagStorage;
			return tagInfo;
		}
	}

	/**
	 * Stores the byte[] value of the first tag 347 in jpegTables[0]. When the directory has no
	 * such tag, the slot keeps what the caller passed in, which lets loadFrames carry tables over
	 * from earlier directories.
	 */
	private static void lookForJpegTables(TiffDataType[] tags, byte[][] jpegTables) {
		for (TiffDataType
				tag
				:
				tags) {
			if (Operators.castToUInt16(Integer.valueOf(tag.getId()), 8) == 347) {
				jpegTables[0] = com.aspose.ms.lang.Operators.cast(tag.getValue(), byte[].class);
				break;
			}
		}
	}

	/**
	 * Acts only when the first strip offset is nonzero and the byte counts are missing or start
	 * with 0; it then fills the counts in and stores them in tiffOptions. The stream must sit at
	 * this directory's next-IFD pointer, and nextIfd is that pointer's position, which the stream
	 * is returned to after the read.
	 */
	private static void correctStripByteCounts(TiffOptions tiffOptions, TiffStream stream, long ifdStart,
			long nextIfd) {
		TiffDataType[] tags = tiffOptions.getTags();
		long tagsCount = Operators.castToUInt32(tags.length, 9);
		// Update the stripbytecount info based on file content
		long[] stripByteCounts = tiffOptions.getStripByteCounts();
		long[] stripOffsets = tiffOptions.getStripOffsets();

		if (stripOffsets != null && stripOffsets.length > 0
				&& Operators.castToUInt32(Long.valueOf(stripOffsets[0]), 10) != 0
				&& (stripByteCounts == null || stripByteCounts.length > 0
				&& Operators.castToUInt32(Long.valueOf(stripByteCounts[0]), 10) == 0)) {
			if (stripByteCounts == null) {
				stripByteCounts = new long[stripOffsets.length];
			}

			long nextIfdValue = stream.readULong();
			stream.seek(nextIfd, 0);

			// no next IFD or an invalid one: strips end at the end of the stream
			if (Operators.castToUInt32(Long.valueOf(nextIfdValue), 10) == 0
					|| Operators.castToUInt32(nextIfdValue, 10) > stream.getLength()) {
				nextIfdValue = Operators.castToUInt32(stream.getLength(), 11);
			}

			// For any compression other than 1, the size is estimated from where the directory and
			// its tag data end; compression 1 computes it from the row size in the else branch.
			if (tiffOptions.getCompression() != 1) {
				// IFD start + entry count + entries + next IFD offset
				long space = Operators.castToUInt32(
						Operators.castToUInt32(
								Operators.castToUInt32(
										Operators.castToUInt32(Operators.castToUInt32(ifdStart, 11), 10)
												+ Operators.castToUInt32(2L, 10), 10)
										+ Operators.castToUInt32(Operators.castToUInt32(tagsCount, 10)
										* Operators.castToUInt32(12, 9), 10), 10) + Operators.castToUInt32(4L, 10), 10);

				// add the data size of each tag
				for (TiffDataType tag
						:
						tags) {
					space = Operators.castToUInt32(
							Operators.castToUInt32(space, 10) + Operators.castToUInt32(tag.getAlignedDataSize(), 10), 10);
				}

				// the remaining space up to the next IFD is the image data; a next IFD that lies
				// before the end of this one's data bounds nothing, so the stream end is used
				if (Operators.castToUInt32(nextIfdValue, 10) <= Operators.castToUInt32(space, 10)) {
					nextIfdValue = Operators.castToUInt32(stream.getLength(), 11);
				}
				// Example: an IFD at 8 with 10 entries and 100 bytes of tag data gives space 8 + 2
				// + 120 + 4 + 100 = 234. With no next IFD in a 10000-byte stream, each strip is
				// then given 10000 - 234 = 9766 bytes.
				space = Operators.castToUInt32(nextIfdValue, 10) > Operators.castToUInt32(space, 10)
						? Operators.castToUInt32(
								Operators.castToUInt32(nextIfdValue, 10) - Operators.castToUInt32(space, 10), 10)
						: 0;

				// A value of 2 splits the space evenly across samples; for example, 9766 over 3
				// samples gives 3255 per strip, the remainder dropped.
				if (tiffOptions.getPlanarConfiguration() == 2) {
					space = Operators.castToUInt32(
							Operators.castToUInt32(space, 10) / Operators.castToUInt32(tiffOptions.getSamplesPerPixel(),
									8), 10);
				}

				int i;
				for (i = 0; i < stripByteCounts.length; i++) {
					stripByteCounts[i] = space;
				}

				// i now indexes the last strip, the only one the check below adjusts.
				i--;

				// sanity check: the end offset of the last strip
				// should not be after the beginning of the next ifd
				if (Operators.castToUInt32(
						Operators.castToUInt32(stripOffsets[i], 10) + Operators.castToUInt32(stripByteCounts[i], 10),
						10) > Operators.castToUInt32(nextIfdValue, 10)) {
					// Clamps the last strip so it ends at the next IFD or at the stream end; for
					// example, offset 9000 with 9766 bytes in a 10000-byte stream becomes 1000
					// bytes.
					stripByteCounts[i] = Operators.castToUInt32(
							Operators.castToUInt32(nextIfdValue, 10) - Operators.castToUInt32(stripOffsets[i], 10), 10);
				}
			} else {
				// Each strip is sized as rowsperstrip full rows; for example, 300-byte rows and 16
				// rows per strip give 4800 bytes for every strip, including the last.
				long rowbytes = getScanlineSize(tiffOptions);
				long rowsperstrip = Operators.castToUInt32(TiffCodec.getRowsPerStrip(tiffOptions), 9);

				for (int strip = 0; strip < stripByteCounts.length; strip++) {
					stripByteCounts[strip] = Operators.castToUInt32(
							Operators.castToUInt32(rowbytes, 10) * Operators.castToUInt32(rowsperstrip, 10), 10);
				}
			}

			tiffOptions.setStripByteCounts(stripByteCounts);
		}
	}

	/**
	 * Returns the byte length of one row from the width, the sample count and bitsPerSample[0],
	 * rounded up to whole bytes. It throws whenever bitsPerSample is missing or empty, whatever
	 * the photometric value.
	 */
	private static long getScanlineSize(TiffOptions tiffOptions) {
		long res;
		int[] bitsPerSample = tiffOptions.getBitsPerSample();
		if (bitsPerSample == null || bitsPerSample.length == 0) {
			throw new TiffImageException(
					"Cannot estimate scan line size for YcBcR since bits per sample is not specified.");
		}

		if (tiffOptions.getPlanarConfiguration() == 1) {
			// The metric number for format YcbCr.
			long YcBcR = 6;

			// Simple RGB
			if (tiffOptions.getPhotometric() != YcBcR) {
				// Interleaved non-YCbCr rows count every sample and then share the final rounding;
				// for example, width 100, 3 samples and 8 bits give (2400 + 7) / 8 = 300 bytes.
				res = Operators.castToUInt32(Operators.castToUInt32(tiffOptions.getImageWidth(), 10)
						* Operators.castToUInt32(tiffOptions.getSamplesPerPixel(), 8), 10);
			} else {
				// YCbCr Scaled
				TiffDataType ycbcrDataType;
				ycbcrDataType = tiffOptions.getTagByType(530);
				// A missing subsampling tag is treated as a horizontal factor of 2.
				if (ycbcrDataType == null) {
					ycbcrDataType = new TiffShortType(530);
					ycbcrDataType.setValue((Object) new int[]{2});
				}

				if (!Operators.is(ycbcrDataType.getValue(), int[].class)) {
					throw new TiffImageException(
							"Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag is not short type.");
				}

				int[] ycbcrArr = Operators.cast(ycbcrDataType.getValue(), int[].class);
				if (ycbcrArr.length == 0) {
					throw new TiffImageException(
							"Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains empty array.");
				}

				int ycbcrsubsampling0 = ycbcrArr[0];
				if (Operators.castToUInt16(Integer.valueOf(ycbcrsubsampling0), 8) == 0) {
					throw new TiffImageException(
							"Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains invalid value.");
				}

				// The width is rounded up to a multiple of the factor before bits and bytes are
				// counted. For example, width 101, factor 2 and 8 bits give 51 groups, 102 pixels
				// and 102 bytes; the return below adds 2 * (102 / 2) = 102, giving 204, and skips
				// the final rounding.
				res = (Operators.castToInt64(tiffOptions.getImageWidth(), 10) + (Operators.castToInt64(ycbcrsubsampling0, 8)
						- 1)) / Operators.castToInt64(ycbcrsubsampling0, 8);

				// A group count above Integer.MAX_VALUE is reset to 0, which makes the returned
				// row size 0.
				if (res > Integer.MAX_VALUE) {
					res = 0;
				}

				res = Operators.castToUInt32(
						(Operators.castToUInt32(res, 11) * Operators.castToUInt32(ycbcrsubsampling0, 8)), 10);
				res = Operators.castToUInt32(Operators.castToUInt32(res, 10) * Operators.castToUInt32(bitsPerSample[0], 8),
						10);
				res = Operators.castToUInt32(Operators.castToUInt32(res, 10) + 7L, 10) / 8L;
				return Operators.castToUInt32(Operators.castToUInt32(res, 10) + 2 * (Operators.castToUInt32(res, 10)
						/ Operators.castToUInt32(ycbcrsubsampling0, 8)), 10);
			}
		} else {
			// Any other configuration counts one sample per pixel; for example, width 100 at 16
			// bits gives 200 bytes.
			res = Operators.castToUInt32(tiffOptions.getImageWidth(), 10);
		}

		return Operators.castToUInt32(Operators.castToUInt32(
				Operators.castToUInt32(Operators.castToUInt32(res, 10) * Operators.castToUInt32(bitsPerSample[0], 8), 10)
						+ 7L, 10) / (long) 8, 10);
	}

	/**
	 * Walks the IFD chain from the pointer at offset 4 and builds one TiffFrame per directory. The
	 * walk stops when a pointer is 0, reaches the stream length or repeats a visited offset, or
	 * when a directory is empty. jpegTables persists across iterations, so a directory without its
	 * own tables reuses the last ones seen.
	 */
	private TiffFrame[] loadFrames(TiffStream fstream, LoadOptions loadOptions) {
		com.aspose.ms.System.Collections.Generic.List<TiffFrame> frames = new com.aspose.ms.System.Collections.Generic.List<TiffFrame>();

		byte[] jpegTables = null;

		try {
			long dataOffset = 4;
			java.util.HashSet<Long> visitedIfds = new java.util.HashSet<Long>();
			do {
				//go to the file header
				//read offset and move read pointer to it
				fstream.seek(dataOffset, 0);
				dataOffset = Operators.castToInt64(fstream.readULong(), 10);

				// visitedIfds stops cyclic chains: a pointer back to an earlier IFD ends the walk
				// instead of looping forever.
				if (dataOffset >= fstream.getLength() || !visitedIfds.add(dataOffset)) {
					break;
				}

				if (dataOffset > 0) {
					fstream.seek(dataOffset, 0);

					// Exceptions are switched off on the stream while the entries are read and
					// switched back on in finally, even when reading throws.
					fstream.setThrowExceptions(false);
					TagInfo tagInfo = new TagInfo();
					try {
						readDirectoryEntry(fstream, loadOptions).CloneTo(tagInfo);
					} finally {
						fstream.setThrowExceptions(true);
					}

					long currentIfd = dataOffset;
					TiffOptions options = new TiffOptions(tagInfo.Tags);
					ExifTagsInfo exifData = loadExifInfo(tagInfo.Tags, fstream, dataOffset, loadOptions);

					// Moves to this IFD's next-IFD pointer; for example, an IFD at 8 with 10
					// entries gives 8 + 120 + 2 = 130. The next pass seeks here and reads the
					// following offset.
					dataOffset += 12 * (tagInfo.TagsCount) + 2;
					fstream.seek(dataOffset, 0);

					correctStripByteCounts(options, fstream, currentIfd, dataOffset);

					// An empty directory ends the walk after its strip check and adds no frame.
					if (tagInfo.Tags.length <= 0) {
						break;
					}

					int imageHeight = Operators.castToInt32(options.getImageLength(), 10);
					int imageWidth = Operators.castToInt32(options.getImageWidth(), 10);

					byte[][] jpegTablesHolder = new byte[][]{jpegTables};
					lookForJpegTables(tagInfo.Tags, jpegTablesHolder);
					jpegTables = jpegTablesHolder[0];

					// The compression is checked only when tag 259 is present; a code missing from
					// the sorted list throws NotSupportedException, named through
					// TiffCompressions.
					if (options.isTagPresent(259)) {
						int index = SupportedCompressions.binarySearch(
								(Integer.valueOf(options.getCompression())));
						if (index < 0) {
							throw new NotSupportedException(
									"Unsupported compression type " + com.aspose.ms.System.Enum.getName(
											TiffCompressions.class, options.getCompression()));
						}
					}

					TiffOptions readerOptions = new TiffOptions(options);
					TiffDataReader tiffDataReader = new TiffDataReader(readerOptions, imageWidth, imageHeight,
							fstream.getStream(), loadOptions);
					TiffJpegReader codec = Operators.as(tiffDataReader.getCodec(),
							TiffJpegReader.class);
					// Only a TiffJpegReader codec receives the shared tables; a TiffOJpegReader is
					// given this directory's raw tags instead.
					if (codec != null) {
						codec.setTablesData(jpegTables);
					}

					if (Operators.is(tiffDataReader.getCodec(), TiffOJpegReader.class)) {
						TiffOJpegReader ojpegReader = Operators.as(tiffDataReader.getCodec(),
								TiffOJpegReader.class);
						ojpegReader.setFrameTags(tagInfo.Tags);
					}

					TiffFrame newFrame = new TiffFrame(options, imageWidth, imageHeight, tiffDataReader);
					if (exifData.hasExifData()) {
						ExifData data = new ExifData();
						data.setCommonTags(exifData.getCommonTags());
						data.setExifTags(exifData.getExifTags());
						data.setGPSTags(exifData.getGpsTags());
						// The Exif byte order follows the stream type that readFileHeader chose
						// from the header.
						data.setBigEndian(Operators.is(fstream, TiffBigEndianStream.class));

						newFrame.setExifData(data);
					}

					frames.addItem(newFrame);
				}
			} while (dataOffset > 0);

			TiffFrame[] result = new TiffFrame[frames.size()];
			frames.copyToTArray(result, 0);

			return result;
		}
		catch (RuntimeException exception) {
			// A RuntimeException raised anywhere in the walk, including in the helpers, surfaces
			// as an ImageLoadException that keeps only the original message.
			throw new ImageLoadException(com.aspose.ms.System.StringExtensions.concat(new String[]{
					"Unable to read file. Exception: ", exception.getMessage()}));
		}
	}

	/**
	 * Holds the three tag sets found for one directory; any of them may be null, and hasExifData
	 * is true when at least one is set.
	 */
	private static class ExifTagsInfo {
		private TiffDataType[] commonTags;
		private TiffDataType[] exifTags;
		private TiffDataType[] gpsTags;

		public final TiffDataType[] getCommonTags() {
			return commonTags;
		}

		public final void setCommonTags(TiffDataType[] value) {
			commonTags = value;
		}

		public final TiffDataType[] getExifTags() {
			return exifTags;
		}

		public final void setExifTags(TiffDataType[] value) {
			exifTags = value;
		}

		public final TiffDataType[] getGpsTags() {
			return gpsTags;
		}

		public final void setGpsTags(TiffDataType[] value) {
			gpsTags = value;
		}

		public boolean hasExifData() {
			return getCommonTags() != null || getExifTags() != null || getGpsTags() != null;
		}
	}

	/**
	 * The tag information.
	 */
	private static class TagInfo extends com.aspose.ms.lang.Struct<TagInfo> {
		/**
		 * After a recovered read, Tags may hold fewer entries than TagsCount.
		 */
		public TiffDataType[] Tags;
		public long TagsCount;

		/**
		 * Copies both fields by reference, so the target shares the same Tags array.
		 */
		public void CloneTo(TiffLoader.TagInfo that) {
			that = (that == null) ? new TiffLoader.TagInfo() : that;
			that.Tags = Tags;
			that.TagsCount = TagsCount;
		}

		public TiffLoader.TagInfo Clone() {
			TiffLoader.TagInfo struct = new TiffLoader.TagInfo();
			CloneTo(struct);
			return struct;
		}

		public Object clone() {
			return Clone();
		}

		private boolean EqualsByValue(TiffLoader.TagInfo that) {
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

			return EqualsByValue((TiffLoader.TagInfo) obj);
		}

		/**
		 * Returns a value that indicates whether the values of two TagInfo objects are equal.
		 *
		 * @param left  The first value to compare.
		 * @param right The second value to compare.
		 * @return true if the left and right parameters have the same value; otherwise, false.
		 */
		public static boolean equals(TiffLoader.TagInfo left, TiffLoader.TagInfo right) {
			return left.equals(right);
		}
	}
}
