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
 * Represents data for TIFF_TYPE_SBYTE tag.
 */
public final class TiffSByteType extends TiffCommonArrayType
{
	/**
	 * Data to write.
	 */
	private byte[] data;

	/**
	 * Gets signed 8-bit bytes array.
	 *
	 * @return Tag data.
	 */
	public final byte[] getValues()
	{
		return this.data;
	}

	/**
	 * Sets signed 8-bit bytes array.
	 *
	 * @param value Tag data.
	 */
	public final void setValues(byte[] value)
	{
		this.data = value;
	}

	@Override
	public Array getValuesContainer()
	{
		return Array.boxing(data);
	}

	@Override
	public long getElementSize()
	{
		return 1;
	}

	@Override
	public int getTagType()
	{
		return 6;
	}

	/**
	 * Creates new instance of TiffDataType
	 *
	 * @param tagId Tag of new data type.
	 */
	public TiffSByteType(int tagId)
	{
		// Only the low 16 bits of the id are kept, matching the 16-bit TIFF tag id.
		super(tagId & 0xffff);
	}

	/**
	 * @return The tag data.
	 */
	@Override
	public Object getValue()
	{
		return this.data;
	}

	/**
	 * @param value Must be signed byte array
	 */
	@Override
	public void setValue(Object value)
	{
		if ((value != null) && (!Operators.is(value, byte[].class)))
		{
			throw new ArgumentException("Only signed byte array is supported.");
		}

		this.data = (byte[]) ((value instanceof byte[]) ? value : null);
	}

	/**
	 * Writes additional data.
	 *
	 * @param dataStream Data stream.
	 * @return The data size.
	 */
	@Override
	public long writeAdditionalData(TiffStreamWriter dataStream)
	{
		if (dataStream == null)
		{
			throw new ArgumentNullException("dataStream");
		}

		long written = 0;
		long length = (this.data != null) ? Array.boxing(this.data).getLongLength() : 0;
		// Arrays of 4 bytes or fewer are written inline by writeTagValue, so nothing is written
		// here.
		if ((this.data != null) && (length > 4))
		{
			dataStream.writeSByteArray(this.data);
			written = length; // Sizeof( sbyte ) == 1
		}

		return written;
	}

	/**
	 * Reads the data.
	 *
	 * @param dataStream Stream to load from.
	 * @param position Position in stream.
	 * @param count Count of elements.
	 */
	@Override
	protected void readData(TiffStreamReader dataStream, long position, long count)
	{
		if (count <= 4)
		{
			// Up to 4 signed bytes sit inside the entry value field itself.
			this.data = dataStream.readSByteArray(position, count);
		}
		else
		{
			// read data
			long offsetOrValue = dataStream.readULong(position) & 0xFFFFFFFFL;
			// When the range would run past the end of the stream, data keeps its earlier value.
			if (offsetOrValue + count <= dataStream.getLength())
			{
				this.data = dataStream.readSByteArray(offsetOrValue, count);
			}
		}
	}

	/**
	 * Creates instance of the class (for cloning)
	 */
	@Override
	protected TiffDataType createInstance()
	{
		return new TiffSByteType(this.getTagId());
	}

	/**
	 * Copies all fields of this class.
	 *
	 * @param clonedType Target type.
	 */
	@Override
	protected void copyInstanceData(TiffDataType clonedType)
	{
		((TiffSByteType) clonedType).data = ArrayHelper.copySByte(this.data);
		super.copyInstanceData(clonedType);
	}

	/**
	 * Writes the tag value.
	 *
	 * @param dataStream Data stream.
	 */
	@Override
	protected void writeTagValue(TiffStreamWriter dataStream)
	{
		dataStream.writeSByteArray(this.data);
		// Pads the inline value up to the 4-byte field; this is only reached when the length is at
		// most 4, so the padding size is never negative.
		dataStream.write(new byte[4 - this.data.length]);
	}
}
