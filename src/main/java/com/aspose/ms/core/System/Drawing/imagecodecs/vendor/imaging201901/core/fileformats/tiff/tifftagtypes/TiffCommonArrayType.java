package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes;

import com.aspose.ms.System.Array;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;

/**
 * Common functionality for tiff arrays type.
 */
public abstract class TiffCommonArrayType extends TiffDataType
{
	/**
	 * Gets count of tags.
	 *
	 * @return Tags count.
	 */
	public final long getCount()
	{
		long count = 0;
		if (getValuesContainer() != null)
		{
			// The length is limited to its low 32 bits because the TIFF count field is an unsigned
			// 32-bit value.
			count = (getValuesContainer().getLongLength() & 0xFFFFFFFFL);
		}

		return count;
	}
	/**
	 * Gets element size.
	 *
	 * @return Element size.
	 */
	public abstract long getElementSize();

	/**
	 * Gets number of bytes required to store the data.
	 *
	 * @return Data size.
	 */
	public final long getDataSize()
	{
		// The product of element size and count is kept to 32 bits, so 3 rationals give 3 * 8 = 24
		// bytes.
		final long bytesCount = (getElementSize() & 0xFFFFFFFFL) * (getCount() & 0xFFFFFFFFL) & 0xFFFFFFFFL;

		// (12 byte entry bits - if tag size less or equal to 4 - then tag value is stored in entry. If tag size more then 4 - then file tag value is stored elsewhere)
		return ((bytesCount & 0xFFFFFFFFL) > 4 ? bytesCount : 0);
	}
	/**
	 * Gets container of the values
	 * @return Values.
	 */
	public abstract Array getValuesContainer();

	/**
	 * Creates new instance of TiffDataType
	 *
	 * @param tagId Tag of new data type.
	 */
	protected TiffCommonArrayType(int tagId)
	{
		super(tagId);
	}

	/**
	 * Writes the tag value or offset.
	 *
	 * @param dataStream Data stream.
	 * @param additionalDataOffset The additional data offset.
	 */
	@Override
	protected final void writeTagValueOrOffset(TiffStreamWriter dataStream, long additionalDataOffset)
	{
		// A positive data size means the values did not fit in 4 bytes, so the entry holds their
		// offset instead of the values.
		if ((getDataSize() & 0xFFFFFFFFL) > 0)
		{
			dataStream.writeULong(additionalDataOffset & 0xFFFFFFFFL);
		}
		else if (getValuesContainer() == null)
		{
			// A null container still fills the 4-byte value field with zeros.
			dataStream.writeSlong(0);
		}
		else
		{
			writeTagValue(dataStream);
		}
	}

	/**
	 * Writes the values inline and pads them to exactly 4 bytes; this is only called when the data
	 * size is 0.
	 */
	protected abstract void writeTagValue(TiffStreamWriter dataStream);
}
