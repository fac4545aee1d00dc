/*
 * Collects one frame's TIFF tags, with the EXIF and GPS tag sets each turned into a single pointer
 * entry, and writes the header, the directory and the tag data that lives outside the entries. The
 * constructor builds a sorted tag list, replaceTags swaps entries by id, and estimateTagsInfoSize
 * gives the directory size. writeTags writes the count, the 12-byte entries and the next-directory
 * offset, then seeks to the data offset and writes each tag's extra data padded to 4 bytes. The
 * offsets handed to the entries and the data actually written only line up because both static
 * helpers skip the same tags in the same order.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffBigEndianStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStreamBridge;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUnknownType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.lang.Operators;

public class TiffTagsSaver
{
	// TIFF header: byte order, version and first IFD offset
	public static final int HeaderSize = 8;
	/**
	 * Any common tag with this id or the GPS id is dropped and replaced by an entry generated from
	 * the separate tag array.
	 */
	private static final int ExifTagId = 34665;
	private static final int GpsTagId = 34853;
	private final List<TiffDataType> commonTagsList;

	public TiffTagsSaver(TiffDataType[] commonTags, TiffDataType[] exifTags, TiffDataType[] gpsTags)
	{
		// The removal loop walks the caller's array rather than this list, so items can be removed
		// while iterating.
		this.commonTagsList = new List<TiffDataType>(Array.toGenericList(commonTags));
		//check for exif/gps tags
		for (TiffDataType tag : commonTags)
		{
			if ((tag.getId()) == ExifTagId || (tag.getId()) == GpsTagId)
			{
				commonTagsList.removeItem(tag);
			}
		}

		// A null or empty EXIF array adds no entry, so an EXIF pointer passed among the common
		// tags is removed without a replacement.
		if ((exifTags != null) && (exifTags.length > 0))
		{
			commonTagsList.addItem(new TiffExifDataType(exifTags, (ExifTagId)));
		}
		if ((gpsTags != null) && (gpsTags.length > 0))
		{
			commonTagsList.addItem(new TiffExifDataType(gpsTags, (GpsTagId)));
		}
		// Sorting runs after the EXIF and GPS entries are added, so they are ordered together with
		// the rest of the tags.
		commonTagsList.sort();		
	}

	public int getValidTagsCount()
	{
		return TiffOptions.getValidTagsCount(commonTagsList.toArray(new TiffDataType[0]));		
	}		

	/**
	 * The first directory offset is the position just after the 4-byte offset field; from position
	 * 0 that is 4 + 4 = 8 = HeaderSize, so the directory follows the header directly.
	 */
	public static void writeTiffHeader(TiffStream tiffStream)
	{
		int byteOrder = 0x4949; // little endian by default
		if (Operators.is(tiffStream, TiffBigEndianStream.class))
		{
			byteOrder = 0x4D4D; // big endian
		}
		tiffStream.writeSShort((short)byteOrder);
		// write TIFF version header mark
		tiffStream.writeSShort((short)0x002A); // version 42
		// write TIFF offset
		long firstIfdOffset = ( (tiffStream.getPosition()) + 4);
		tiffStream.writeULong(firstIfdOffset);
	}

	/**
	 * Only the first entry with a matching id is replaced. A new tag whose id is not already in
	 * the list is ignored, not added.
	 */
	public void replaceTags(TiffDataType[] newTags)
	{
		for (TiffDataType newTag : newTags)
		{
			for (int i = 0; i < commonTagsList.size(); i++)
			{
				if ((commonTagsList.get_Item(i).getId()) == (newTag.getId()))
				{
					commonTagsList.set_Item(i, newTag);
					break;
				}
			}
		}
	}

	public long estimateTagsInfoSize()
	{
		int tagsCount = this.getValidTagsCount();
		// A 2-byte count plus 12 bytes per entry, then 4 bytes for the next offset; 10 valid tags
		// give 2 + 120 + 4 = 126.
		long ifdOffset = tagsCount * 12 + 2;
		return ifdOffset + 4;
	}

	public void writeTags(TiffStream tiffStream, long additionalDataOffset, boolean isLastFrame)
	{

		// Rounds the data offset up to a multiple of 4: 126 gives padding 2 and becomes 128, while
		// 128 gives padding 4 and is left unchanged.
		long padding = 4 - (additionalDataOffset % 4);
		if (padding != 4)
		{
			additionalDataOffset = additionalDataOffset + padding;
		}

		int tagsCount = this.getValidTagsCount();
		// The tags are the newer core's, written through its writer on the same stream.
		TiffStreamWriter writer = TiffStreamBridge.getWriter(tiffStream);
		// write tags count
		writer.writeUShort(tagsCount);
		// write tags data
		TiffDataType[] tagsArray = commonTagsList.toArray(new TiffDataType[0]);
		// The returned offset is just past all reserved tag data; it is used as the next directory
		// offset unless this is the last frame, which writes 0.
		long nextIfdOffset = writeTagData(writer, tagsArray, additionalDataOffset);
		// write next IFD offset
		writer.writeULong(isLastFrame ? 0 : nextIfdOffset);

		// write additional data
		writer.setPosition(additionalDataOffset);
		writeTagsAdditionalData(writer, tagsArray);
		// Moves the caller's stream to where the writer stopped, so later writes continue after
		// the tag data.
		tiffStream.setPosition(writer.getPosition());
	}

	/**
	 Write the tag entries and return the offset following their additional data
	*/
	private static long writeTagData(TiffStreamWriter stream, TiffDataType[] tagsArray, long additionalDataOffset)
	{
		// Each written entry receives the current data offset, which then advances by that tag's
		// aligned size, reserving its slot in order.
		for (TiffDataType tag : tagsArray)
		{
			if (tag != null && tag.isValid() && !Operators.is(tag, TiffUnknownType.class))
			{
				tag.writeTag(stream, additionalDataOffset);
				additionalDataOffset = ( additionalDataOffset) + tag.getAlignedDataSize();
			}
		}
		return additionalDataOffset;
	}

	private static void writeTagsAdditionalData(TiffStreamWriter stream, TiffDataType[] tagsArray)
	{
		for (TiffDataType tag : tagsArray)
		{
			if (tag != null && tag.isValid() && !Operators.is(tag, TiffUnknownType.class))
			{
				long written = tag.writeAdditionalData(stream);

				// Pads each tag's data to 4 bytes; for example, 5 written bytes get 3 zero bytes.
				long padding = 4 - ((written) % 4);
				if (padding != 4)
				{
					// write padding
					stream.write(new byte[((int)(padding))]);
				}
			}
		}
	}



	// TiffExifData
	private static class TiffExifDataType extends TiffDataType
	{
		/**
		 * These tags are written as a nested directory whose offset is stored in this entry.
		 */
		private final TiffDataType[] embeddedTags;
		private final long sectionSize;

		/**
		 * The size is 12 bytes per entry plus each tag's aligned data plus 6 bytes for the count
		 * and next offset. For example, two tags with aligned sizes 0 and 8 give 24 + 8 + 6 = 38,
		 * and an empty array gives 0.
		 */
		public TiffExifDataType(TiffDataType[] embeddedTags, int tagId)
		{
			super(tagId);
			this.embeddedTags = embeddedTags;
			// The size is 12 bytes per entry plus each tag's aligned data plus 6 bytes (count and
			// next IFD offset); an empty array gives 0.
			long size = 12 * ( (((this.embeddedTags.length))));
			for (TiffDataType tag : this.embeddedTags)
			{
				size = ((size) + (tag.getAlignedDataSize()));
			}
			if ((size) > 0)
			{
				size = ( (size) + 6);
			}
			this.sectionSize = size;
		}

		public long getCount()
		{
			return 1;
		}

		public int getTagType()
		{
			// TIFF field type 4 is LONG, holding the 4-byte offset of the nested directory.
			return 4;
		}

		public long getDataSize()
		{
			return this.sectionSize;
		}

		public Object getValue()
		{
			throw new NotImplementedException();
		}

		public void setValue(Object value)
		{
			throw new NotImplementedException();
		}

		public long writeAdditionalData(TiffStreamWriter dataStream)
		{
			dataStream.writeUShort(this.embeddedTags.length);
			// compute the tag's additional data offset
			long additionalDataPosition = (((dataStream.getPosition())) + ((12 * ( (((this.embeddedTags.length)))))) + 4);
			writeTagData(dataStream, this.embeddedTags, additionalDataPosition);
			// write 0
			dataStream.writeULong(0);
			writeTagsAdditionalData(dataStream, this.embeddedTags);
			// Zero-fills from the raw section size up to the aligned size, so the bytes written
			// match the slot that writeTagData reserved for this entry.
			long totalSize = getAlignedDataSize();
			long diff = ((totalSize) - (this.sectionSize));
			if ((diff) > 0)
			{
				// fill remaining space
				dataStream.write(new byte[(int)(diff)]);
			}
			return totalSize;
		}

		protected void readData(TiffStreamReader dataStream, long position, long count)
		{
			throw new NotImplementedException();
		}

		protected void writeTagValueOrOffset(TiffStreamWriter dataStream, long additionalDataOffset)
		{
			// The entry's value is the offset at which writeAdditionalData places the nested
			// directory.
			dataStream.writeULong(additionalDataOffset);
		}

		protected TiffDataType createInstance()
		{
			throw new NotImplementedException();
		}

	}
}
