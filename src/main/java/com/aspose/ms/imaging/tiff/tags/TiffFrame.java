/*
 * Serializes one TIFF page, which holds a tag set, a width and height, and optional Exif/GPS
 * metadata. In writeFrame, a CodecSink first writes the IFD entry count and picks a codec from the
 * compression tag. Its StripWriter then receives the encoded pixel rows after the reserved IFD
 * space and records each strip's offset and byte count. Those strip values go back into the tags,
 * which are sorted and given Exif/GPS pointer tags. The tag data and entries are written next,
 * followed by the Exif and GPS sub-IFDs. writeFrameLinked lays out the same data but chains
 * successive frames through a three-slot array that the caller keeps between calls.
 */
package com.aspose.ms.imaging.tiff.tags;

import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.CodecException;
import com.aspose.ms.System.EnumHelper;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.imaging.core.FrameBase;
import com.aspose.ms.imaging.core.ImageBase;
import com.aspose.ms.imaging.core.PatternSource;
import com.aspose.ms.imaging.core.PixelOutput;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.imaging.tiff.tags.codecs.encoders.PackedCodec;
import com.aspose.ms.imaging.tiff.tags.codecs.encoders.PlainCodec;
import com.aspose.ms.imaging.tiff.tags.codecs.encoders.TiffCodecWrapper;
import com.aspose.ms.imaging.tiff.tags.enums.TiffCompression;
import com.aspose.ms.imaging.tiff.tags.io.TiffStreamWriter;
import com.aspose.ms.imaging.tiff.tags.datatypes.LongArrayTag;
import com.aspose.ms.imaging.tiff.tags.datatypes.PlaceholderTag;
import com.aspose.ms.imaging.tiff.tags.metadata.TagSections;
import com.aspose.ms.lang.TagValueCast;

import java.awt.Color;

public final class TiffFrame extends FrameBase
{
	private TiffTagSet options;
	private int height;
	private int width;
	/**
	 * Package-visible so TiffImage.save can pass it straight to writeFrame. When it is null, no
	 * Exif or GPS sub-IFDs or pointer tags are written.
	 */
	TagSections metadata;

	public TiffFrame(TiffTagSet options, int width, int height)
	{
		if (options == null)
		{
			throw new ArgumentNullException("options");
		}

		this.options = options;
		this.width = width;
		this.height = height;
	}

	public TiffFrame(TiffTagSet options, int width, int height, TiffMetadata metadata)
	{
		if (options == null)
		{
			throw new ArgumentNullException("options");
		}

		this.options = options;
		this.width = width;
		this.height = height;
		setMetadata(metadata);
	}


	public final TiffTagSet getOptions()
	{ checkDisposed();
		return options;
	}

	@Override
	public final int getHeight() {return height;}

	@Override
	public final int getWidth()
	{
		return width;
	}

	public final TagSections getMetadata()
	{return metadata; }
	public final void setMetadata(TagSections value)
	{metadata = value; }

	@Override
	protected final void releaseManaged()
	{
		// Clearing options means a later getOptions would hand back nothing, so it calls
		// checkDisposed first.
		options = null;
		super.releaseManaged();
	}

	@Override
	protected final void save(Stream stream)
	{
		checkDisposed();
		// 0x4949 ("II", little-endian) unless the owning image says otherwise
		int bo = 18761;
		if (image instanceof TiffImage) bo = TagValueCast.cast(image, TiffImage.class).getByteOrder();
		// A frame saved by itself is the only IFD in the stream, so last is true and its next-IFD
		// offset is written as 0.
		writeFrame(this, HtmlWeb.openWriter(stream, bo), true, options, metadata);
	}

	public static void writeFrame(
		ImageBase image,
		TiffStreamWriter writer,
		boolean last,
		TiffTagSet tags,
		TagSections metadata)
	{
		tags.validate();
		tags.setImageWidth(image.getWidth());
		tags.setImageLength(image.getHeight());

		TiffTag[] exif = null;
		TiffTag[] gps = null;

		if (metadata != null)
		{
			exif = metadata.getExifTags();
			gps = metadata.getGpsTags();
		}

		// Building the sink writes the entry count at the writer's current position and reserves
		// room for the entries, so the pixel data starts after the IFD area.
		CodecSink sink = new CodecSink(tags,
			writer,
			image.getWidth(),
			image.getHeight(),
			gps != null,
			exif != null);

		// The pixels pass through the sink into its StripWriter. The strip arrays are only
		// complete once this call returns, so the three setters below must come after it.
		image.writeTo(image.getSource().getStream(), sink);

		tags.setStripByteCounts(sink.layout.stripByteCounts);
		tags.setStripOffsets(sink.layout.stripOffsets);
		tags.setRowsPerStrip(sink.layout.rowsPerStrip);

		TiffTag[] allTags;
		// The tags are sorted before any pointer tags are appended, so an added Exif or GPS
		// pointer sits at the end of allTags, not in sorted position.
		ArrayBase.sortArray(allTags = tags.getTags());

		// The region for main IFD tag data starts where the pixel data ended.
		long ifdStart = sink.layout.currentOffset;
		long exifIfdSize = 0;
		long gpsIfdSize = 0;
		// Writing to Stream.Null lets writeEntryData run only to add up the data sizes, without
		// touching the output.
		TiffStreamWriter dummyWriter = new TiffStreamWriter(Stream.Null);

		if (metadata != null)
		{
			int exifIndex = -1, gpsIndex = -1;
			for (int i = 0; i < ArrayBase.wrap(allTags).getLength(); i++)
			{
				// Exif IFD pointer
				if ((allTags[i].getTagId() & 0xffff) == 34665) exifIndex = i;
				// GPS IFD pointer
				if ((allTags[i].getTagId() & 0xffff) == 34853) gpsIndex = i;
			}
			// Each sub-IFD entry takes 12 bytes plus its data size, and 6 more bytes cover the
			// 2-byte count and the 4-byte next offset. For example, Exif tags with data sizes 0, 8
			// and 20 give 6 + 36 + 28 = 70.
			long indexSize = 12;
			if (exif != null)
			{
				exifIfdSize = 6;
				for (TiffTag tag : exif)
				{
					exifIfdSize += indexSize + (tag.getDataSize() & 0xffffffffL);
				}
				// The Exif pointer tag is appended only when the tag set lacks one, and it gets
				// its value below.
				if (exifIndex < 0)
				{
					exifIndex = ArrayBase.wrap(allTags).getLength();
					TiffTag[][] grown = new TiffTag[][]{allTags};
					ArrayBase.resize(grown, ArrayBase.wrap(allTags).getLength() + 1);
					allTags = grown[0];
					allTags[exifIndex] = new LongArrayTag(34665);
				}
			}
			if (gps != null)
			{
				for (TiffTag tag : gps)
				{
					gpsIfdSize += indexSize + (tag.getDataSize() & 0xffffffffL);
				}
				gpsIfdSize += 6;
				if (gpsIndex < 0)
				{
					gpsIndex = ArrayBase.wrap(allTags).getLength();
					TiffTag[][] grown = new TiffTag[][]{allTags};
					ArrayBase.resize(grown, ArrayBase.wrap(allTags).getLength() + 1);
					allTags = grown[0];
					allTags[gpsIndex] = new LongArrayTag(34853);
				}
			}

			// The result is ifdStart plus the data sizes of every writable, non-placeholder tag,
			// including any pointer tags just added. The sub-IFDs are placed right after the main
			// tag data.
			long placeholderOffset = writeEntryData(dummyWriter, allTags, ifdStart);

			// Exif comes first, and GPS follows it by exifIfdSize. For example, with a placeholder
			// offset of 2000 and exifIfdSize of 70, the GPS pointer becomes 2070.
			if ((exif != null) && (gps != null))
			{
				((LongArrayTag)allTags[exifIndex]).setValues(new long[]{placeholderOffset});
				((LongArrayTag)allTags[gpsIndex]).setValues(new long[]{(placeholderOffset & 0xffffffffL) + exifIfdSize});
			}
			else if (exif != null)
			{
				((LongArrayTag)allTags[exifIndex]).setValues(new long[]{placeholderOffset});
			}
			else if (gps != null)
			{
				((LongArrayTag)allTags[gpsIndex]).setValues(new long[]{placeholderOffset});
			}
		}

		long subIfdSize = exifIfdSize + gpsIfdSize;

		// sink.offset is the position just after the entry count that CodecSink wrote.
		writer.seek(sink.offset, 0);
		// nextOffset is the end of the main tag data plus both sub-IFD sizes, which is where a
		// following IFD would begin.
		long nextOffset = (writeEntryData(writer, allTags, ifdStart) & 0xffffffffL) + subIfdSize;
		if (last)
		{
			writer.writeOffset(0);
		}
		else
		{
			writer.writeOffset(nextOffset);
		}

		//Writing  IFDs
		writer.seek(ifdStart & 0xffffffffL, 0);
		writeEntries(writer, allTags);


		if (exif != null)
		{
			writer.writeEntryCount(ArrayBase.wrap(exif).getLength());
			// The data offset passed here is the current position plus 4 for the next offset and
			// 12 for each entry, so the data is addressed past this sub-IFD's entries.
			writeEntryData(writer, exif, writer.getPosition() + 4 + 12L * exif.length);
			writer.writeOffset(0); //writing final "0000" offset
			writeEntries(writer, exif);
		}

		if (gps != null)
		{
			writer.writeEntryCount(ArrayBase.wrap(gps).getLength());
			writeEntryData(writer, gps, writer.getPosition() + 4 + 12L * gps.length);
			writer.writeOffset(0); //writing final "0000" offset
			writeEntries(writer, gps);
		}


	}

	/**
	 * Lays out a frame like writeFrame, but leaves its next-IFD offset as 0 and records in
	 * nextIfd[0] what the following call needs to link it. The caller passes a holder whose
	 * element is null on the first call and reuses it for each later frame.
	 */
	public static void writeFrameLinked(
		ImageBase image,
		TiffStreamWriter writer,
		TiffTagSet tags,
		TagSections metadata,

		long[][] nextIfd) // 0 - position of the next IFD offset, 1 - next IFD offset, 2 - position after the IFD entries
	{
		tags.validate();
		// On later calls, the previous frame's next-offset field is patched with its predicted
		// offset, and writing continues at that offset.
		if (nextIfd[0] != null)
		{
			if (nextIfd[0].length != 3)
			{
				// A reused holder must carry exactly the three values this method stored.
				throw new IllegalStateException("wrong nextIfdOffset data");
			}
			writer.seek(nextIfd[0][0], 0);
			writer.writeOffset(nextIfd[0][1]);
			writer.seek(nextIfd[0][1], 0);
		}
		else
		{
			nextIfd[0] = new long[3];
		}

		tags.setImageWidth(image.getWidth());
		tags.setImageLength(image.getHeight());

		TiffTag[] exif = null;
		TiffTag[] gps = null;
		if (metadata != null)
		{
			exif = metadata.getExifTags();
			gps = metadata.getGpsTags();
		}

		CodecSink sink = new CodecSink(tags,
			writer,
			image.getWidth(),
			image.getHeight(),
			gps != null,
			exif != null);

		image.writeTo(image.getSource().getStream(), sink);

		tags.setStripByteCounts(sink.layout.stripByteCounts);
		tags.setStripOffsets(sink.layout.stripOffsets);
		tags.setRowsPerStrip(sink.layout.rowsPerStrip);

		TiffTag[] allTags;
		ArrayBase.sortArray(allTags = tags.getTags());

		long ifdStart = sink.layout.currentOffset;
		long exifIfdSize = 0;
		long gpsIfdSize = 0;
		TiffStreamWriter dummyWriter = new TiffStreamWriter(Stream.Null);

		if (metadata != null)
		{
			int exifI = -1;
			int gpsI = -1;
			for (int i = 0; i < ArrayBase.wrap(allTags).getLength(); i++)
			{
				// Exif IFD pointer
				if ((allTags[i].getTagId() & 0xffff) == 34665)
					exifI = i;
				// GPS IFD pointer
				if ((allTags[i].getTagId() & 0xffff) == 34853)
					gpsI = i;
			}
			long indexSize = 12;
			if (exif != null)
			{
				exifIfdSize = 6;
				for (TiffTag tag : exif)
				{
					exifIfdSize += indexSize + (tag.getDataSize() & 0xffffffffL);
				}
				if (exifI < 0)
				{
					exifI = ArrayBase.wrap(allTags).getLength();
					TiffTag[][] grown = new TiffTag[][]{allTags};
					ArrayBase.resize(grown, ArrayBase.wrap(allTags).getLength() + 1);
					allTags = grown[0];
					allTags[exifI] = new LongArrayTag(34665);
				}
			}
			if (gps != null)
			{
				for (TiffTag tag : gps)
				{
					gpsIfdSize += indexSize + (tag.getDataSize() & 0xffffffffL);
				}
				gpsIfdSize += 6;
				if (gpsI < 0)
				{
					gpsI = ArrayBase.wrap(allTags).getLength();
					TiffTag[][] grown = new TiffTag[][]{allTags};
					ArrayBase.resize(grown, ArrayBase.wrap(allTags).getLength() + 1);
					allTags = grown[0];
					allTags[gpsI] = new LongArrayTag(34853);
				}
			}

			long placeholderOffset = writeEntryData(dummyWriter, allTags, ifdStart);

			if (exif != null && gps != null)
			{
				((LongArrayTag)allTags[exifI]).setValues(new long[]{placeholderOffset});
				((LongArrayTag)allTags[gpsI]).setValues(new long[]{(placeholderOffset & 0xffffffffL) + exifIfdSize});
			}
			else if (exif != null)
			{
				((LongArrayTag)allTags[exifI]).setValues(new long[]{placeholderOffset});
			}
			else if (gps != null)
			{
				((LongArrayTag)allTags[gpsI]).setValues(new long[]{placeholderOffset});
			}
		}

		long subIfdSize = exifIfdSize + gpsIfdSize;

		writer.seek(sink.offset, 0);
		long nextOffset = (writeEntryData(writer, allTags, ifdStart) & 0xffffffffL) + subIfdSize;

		// This records where the zero next-offset is written and which offset the next frame will
		// start at, so the next call can replace the zero.
		nextIfd[0][0] = writer.getPosition();
		nextIfd[0][1] = nextOffset;
		writer.writeOffset(0); // next not known


		//Writing  IFDs
		writer.seek(ifdStart & 0xffffffffL, 0);
		writeEntries(writer, allTags);

		// The third slot holds the position just after the main IFD entries, before any sub-IFDs.
		nextIfd[0][2] = writer.getPosition();

		if (exif != null)
		{
			writer.writeEntryCount(ArrayBase.wrap(exif).getLength());
			writeEntryData(writer, exif, writer.getPosition() + 4 + 12L * exif.length);
			writer.writeOffset(0); //writing final "0000" offset
			writeEntries(writer, exif);
		}

		if (gps != null)
		{
			writer.writeEntryCount(ArrayBase.wrap(gps).getLength());
			writeEntryData(writer, gps, writer.getPosition() + 4 + 12L * gps.length);
			writer.writeOffset(0); //writing final "0000" offset
			writeEntries(writer, gps);
		}
	}

	/**
	 * Each written tag is given the running offset, which then grows by that tag's data size,
	 * treated as unsigned 32-bit. Null, non-writable and placeholder tags are skipped and add
	 * nothing. The return value is the offset just past the last tag's data, so the measuring pass
	 * and the writing pass agree.
	 */
	private static long writeEntryData(TiffStreamWriter writer, TiffTag[] tags, long dataOffset)
	{
		for (TiffTag tag : tags)
		{
			if (tag == null || !tag.isWritable() || tag instanceof PlaceholderTag) continue;
			tag.writeData(writer, dataOffset);
			dataOffset = (dataOffset & 0xffffffffL) + (tag.getDataSize() & 0xffffffffL);
		}
		return dataOffset;
	}

	/**
	 * The skip rule matches writeEntryData, so the entries written line up with the data laid out
	 * for them.
	 */
	private static void writeEntries(TiffStreamWriter writer, TiffTag[] tags)
	{
		for (TiffTag tag : tags)
		{
			if (tag == null || !tag.isWritable() || tag instanceof PlaceholderTag) continue;
			tag.writeEntry(writer);
		}
	}

	/**
	 * Receives the frame's pixels, encodes them with the chosen codec, and hands the encoded bytes
	 * to its StripWriter. It also fixes the IFD start and writes the entry count as it is built.
	 */
	final static class CodecSink implements PatternSource
	{
		private final TiffCodec codec;
		final StripWriter layout;
		int offset;
		private final long ifdEnd;

		public CodecSink(
			TiffTagSet tags,
			TiffStreamWriter writer,
			int width,
			int height,
			boolean hasGps,
			boolean hasExif)
		{
			long rows = tags.getRowsPerStrip();
			int origHeight = height;
			int origWidth = width;

			// Compression 1 uses PlainCodec, 2 to 4 use PackedCodec, and 5 uses a wrapper set to
			// 8-bit depth. Any other value throws with the enum name.
			switch (tags.getCompression())
			{
				case 1:
					codec = new PlainCodec(tags, origWidth, origHeight);
					break;
				case 2:
				case 3:
				case 4:
					codec = new PackedCodec(tags, origWidth, origHeight);
					break;
				case 5:
					TiffCodecWrapper wrapper = new TiffCodecWrapper(tags, origWidth, origHeight);
					int predictor = tags.getPredictor();
					int spp = tags.getSamplesPerPixel();
					int bps = tags.getBitsPerSample()[0];
					int channels = tags.getSamplesPerPixel();
					int bpe = 8;
					wrapper.bitDepth = 8;
					codec = wrapper;
					break;
				default:
					throw new NotSupportedException(StringUtil.concat(new String[]{"codec not supported - Codec #",
						EnumHelper.getName(TiffCompression.class, tags.getCompression())}));
			}

			// offset starts as the position of this IFD's entry count.
			offset = (int)writer.getPosition();

			// ifd position + offset + entries count * entry size + next ifd offset
			int count = TiffTagSet.countTags(tags.tagList.toArray(new TiffTag[0]));
			if (hasGps) count++;
			if (hasExif) count++;
			// Three extra 12-byte slots are reserved beyond the counted tags. For example, an
			// offset of 8 with 10 tags gives 8 + 13 * 12 + 2 = 166.
			ifdEnd = ((offset + (count + 3) * 12) & 0xffffffffL) + 2;

			//entries count (2) + all entries (12) + next offset (4)
			long dataOffset = (ifdEnd & 0xffffffffL) + 2 + 2;
			int missing = 0;
			// StripOffsets
			if (!tags.hasTag(273))
				missing++;
			// StripByteCounts
			if (!tags.hasTag(279))
				missing++;
			// RowsPerStrip
			if (!tags.hasTag(278))
				missing++;
			// The count includes the strip tags that writeFrame will add afterwards if the tag set
			// does not have them yet.
			int entryCount = count + missing;
			writer.seek(offset, 0);
			writer.writeEntryCount(entryCount);
			// Advancing past the 2-byte count is what makes writeFrame's seek to offset land on
			// the first entry.
			offset += 2;

			// Bit reversal is turned on only when codec.owner reports two channels.
			layout = new StripWriter(
				writer,
				dataOffset,
				codec.height,
				rows,
				codec.owner.getChannelCount() == 2);
		}

		@Override
		public final void writePixels(PixelOutput output, Color[] colors)
		{
			try
			{
				TiffCodec current = codec;
				output.getStream();
				current.writeScanlines(colors, layout);
			}
			catch (CodecException ex)
			{
				// A CodecException reaches the caller as an OutOfMemoryError carrying the same
				// message.
				throw new OutOfMemoryError(ex.getMessage());
			}
		}
	}

	/**
	 * Writes encoded bytes one after another from a start offset and, by counting finished rows,
	 * fills in the offset and byte count of each strip.
	 */
	final static class StripWriter implements IAdvancedBufferProcessor
	{
		long rowsPerStrip;
		long[] stripOffsets;
		long[] stripByteCounts;
		private long totalRows;
		private boolean swapBytes;
		long currentOffset;
		private TiffStreamWriter output;
		private long rowCounter;
		private long stripIndex;
		private long stripBytes;

		public StripWriter(TiffStreamWriter output, long offset, long rows, long rps, boolean swap)
		{
			swapBytes = swap;
			this.output = output;
			currentOffset = offset;
			// A rowsPerStrip of 0 means the whole image is a single strip.
			rowsPerStrip = (rps & 0xffffffffL) == 0 ? rows : rps;
			// The strip count is rows divided by rowsPerStrip, rounded up. For example, 100 rows
			// at 30 per strip gives 3 with a remainder, so 4 strips.
			long count = (rows & 0xffffffffL) / (rowsPerStrip & 0xffffffffL);
			if ((rows & 0xffffffffL) % (rowsPerStrip & 0xffffffffL) != 0) count++;
			stripOffsets = new long[(int)count];
			stripByteCounts = new long[(int)count];
			stripOffsets[0] = offset;
			totalRows = rows;
		}

		@Override
		public final void processBuffer(byte[] bytes, int length)
		{
			if (swapBytes)
			{
				// Reverses the bit order of each byte in place (fill order 2), so the caller's buffer is changed.
				com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodec.reverseBits(bytes, 0, length);
			}
			// Each buffer is written at currentOffset, so the strips stay contiguous no matter
			// where the stream was last positioned.
			output.seek(currentOffset & 0xffffffffL, 0);
			output.writeBytes(bytes, 0, length);
			currentOffset = (currentOffset & 0xffffffffL) + (length & 0xffffffffL);
			stripBytes = (stripBytes & 0xffffffffL) + (length & 0xffffffffL);
		}

		/** Move to next Row.
		 Fixes the strip offset if it is the end of strip
		 */
		@Override
		public final void finishRow()
		{
			// With 100 rows at 30 per strip, rows 30, 60 and 90 close strips 0 to 2, and row 100
			// closes strip 3. After that the index reaches 4, which equals the array length, so no
			// further offset is stored.
			rowCounter++;
			if ((rowCounter & 0xffffffffL) % (rowsPerStrip & 0xffffffffL) == 0 ||
				rowCounter == totalRows)
			{
				stripByteCounts[(int)stripIndex++] = stripBytes;
				if ((stripIndex & 0xffffffffL) < stripOffsets.length)
				{
					stripOffsets[(int)stripIndex] = currentOffset;
				}
				stripBytes = 0;
			}
		}

		@Override
		public final void finishRows(int rows)
		{
			// Only the new total is tested, so a batch closes a strip only when it ends exactly on
			// a strip boundary or on the last row.
			rowCounter = (rowCounter & 0xffffffffL) + (rows & 0xffffffffL);//necessary for stripByteCounts
			if ((rowCounter & 0xffffffffL) % (rowsPerStrip & 0xffffffffL) == 0 ||
				rowCounter == totalRows)
			{
				stripByteCounts[(int)stripIndex++] = stripBytes;
				if ((stripIndex & 0xffffffffL) < stripOffsets.length)
				{
					stripOffsets[(int)stripIndex] = currentOffset;
				}
				stripBytes = 0;
			}
		}
	}
}
