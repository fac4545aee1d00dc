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
 * Represents data for TIFF_TYPE_BYTE tag.
 */
public final class TiffByteType extends TiffCommonArrayType
{
	/**
	 * Data to write.
	 */
	private byte[] data;

	/**
	 * Gets unsigned 8-bit bytes array.
	 *
	 * @return Tag data.
	 */
	public final byte[] getValues()
	{
		return this.data;
	}

	/**
	 * Sets unsigned 8-bit bytes array.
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
		return 1;
	}

	/**
	 * Creates new instance of TiffDataType
	 *
	 * @param tagId Tag of new data type.
	 */
	public TiffByteType(int tagId)
	{
		// Only the low 16 bits of the id are kept, because TIFF tag ids are 16-bit values.
		super((tagId & 0xffff));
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
	 * @param value Must be unsigned byte array
	 */
	@Override
	public void setValue(Object value)
	{
		if ((value != null) && (!Operators.is(value, byte[].class)))
		{
			throw new ArgumentException("Only byte array is supported.");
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
		long dataLength = (this.data != null) ? Array.boxing(data).getLongLength() : 0;
		// Arrays of 4 bytes or fewer are stored inline by writeTagValue and write nothing here.
		if ((this.data != null) && (dataLength > 4))
		{
			dataStream.write(this.data);
			written = dataLength;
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
			this.data = dataStream.readBytes(position, count);
		}
		else
		{
			// The offset is masked to its unsigned 32-bit value before the bounds check against
			// the stream length.
			long offsetOrValue = dataStream.readULong(position) & 0xFFFFFFFFL;
			// When the range would run past the end of the stream, data keeps its earlier value.
			if (offsetOrValue + count <= dataStream.getLength())
			{
				this.data = dataStream.readBytes(offsetOrValue, count);
			}
		}
	}

	/**
	 * Creates instance of the class (for cloning)
	 */
	@Override
	protected TiffDataType createInstance()
	{
		return new TiffByteType(this.getTagId());
	}

	/**
	 * Copies all fields of this class.
	 *
	 * @param clonedType Target type.
	 */
	@Override
	protected void copyInstanceData(TiffDataType clonedType)
	{
		((TiffByteType) clonedType).data = ArrayHelper.copyByte(this.data);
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
		dataStream.write(this.data);
		// Pads the inline value to the 4-byte field, so 3 data bytes get 1 zero byte; this is only
		// reached when the length is at most 4.
		dataStream.write(new byte[4 - this.data.length]);
	}
}
