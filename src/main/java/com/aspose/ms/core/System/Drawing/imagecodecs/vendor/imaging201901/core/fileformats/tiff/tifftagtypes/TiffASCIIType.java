package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.lang.Operators;

/**
 * Represents an ASCII tag.
 */
public final class TiffASCIIType extends TiffDataType
{
	/**
	 * Data to write.
	 */
	private String text;

	/**
	 * Gets the text.
	 *
	 * @return The text.
	 */
	public final String getText()
	{
		return this.text;
	}

	/**
	 * Sets the text.
	 *
	 * @param value The text.
	 */
	public final void setText(String value)
	{
		this.text = value;
	}

	/**
	 * Gets count of tags.
	 *
	 * @return Tags count.
	 */
	@Override
	public long getCount()
	{
		// Count is the number of Latin1 bytes plus one for the terminating zero, so "abc" gives 4
		// and a null text gives 1.
		long dataSize = 1; // including '\0' character at the end

		if (this.text != null)
		{
			dataSize += Encoding.getEncoding("Latin1").getByteCount(this.text);
		}

		return dataSize;
	}

	/**
	 * Gets how TIFF element data is stored in file.
	 *
	 * @return TIFF tag data type.
	 */
	@Override
	public int getTagType()
	{
		return 2;
	}

	/**
	 * Gets the data size (in bytes).
	 *
	 * @return Data size.
	 */
	@Override
	public long getDataSize()
	{
		long dataSize = this.getCount();
		// A count of 4 or less fits the 4-byte entry value field, so no extra data area is needed
		// and the size is reported as 0.
		if (dataSize <= 4)
		{
			dataSize = 0;
		}

		return dataSize;
	}

	/**
	 * @return The text.
	 */
	@Override
	public Object getValue()
	{
		return this.text;
	}

	/**
	 * @param value Must be string
	 */
	@Override
	public void setValue(Object value)
	{
		if ((value != null) && (!Operators.is(value, String.class)))
		{
			throw new ArgumentException("Only string is supported.");
		}

		this.text = Operators.as(value, String.class);
	}

	/**
	 * Creates new instance of TiffDataType
	 *
	 * @param tagId Tag of new data type.
	 */
	public TiffASCIIType(int tagId)
	{
		super(tagId);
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
		// Uses the same "more than 4" test as getDataSize, so bytes go to the data area exactly
		// when the entry holds an offset.
		if (this.getCount() > 4)
		{
			written = writeString(dataStream);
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
		byte[] byteData = null;

		if (count > 4)
		{
			// read byte data
			long offsetOrValue = dataStream.readULong(position);
			// The value is only read when the offset plus count stays inside the stream; otherwise
			// text keeps its earlier value.
			if (offsetOrValue + count <= dataStream.getLength())
			{
				byteData = dataStream.readBytes(offsetOrValue, count);
			}
		}
		else
		{
			// read un-marshalled bytes
			byteData = dataStream.readBytes(position, 4);
		}

		if (byteData != null)
		{
			// create string skipping '\0' character at the end
			int valuableCount = ((int)count) - 1;
			if (valuableCount >= 0)
			{
				this.text = Encoding.getEncoding("Latin1").getString(byteData, 0, valuableCount);
			}
		}
	}

	/**
	 * Writes the tag value or offset.
	 *
	 * @param dataStream Data stream.
	 * @param additionalDataOffset The additional data offset.
	 */
	@Override
	protected void writeTagValueOrOffset(TiffStreamWriter dataStream, long additionalDataOffset)
	{
		// This test must match writeAdditionalData: an offset here when the string is written
		// there, or the inline string otherwise.
		if (this.getCount() > 4)
		{
			dataStream.writeULong(additionalDataOffset);
		}
		else
		{
			writeString(dataStream);
		}
	}

	/**
	 * Creates instance of the class (for cloning)
	 */
	@Override
	protected TiffDataType createInstance()
	{
		return new TiffASCIIType(this.getTagId());
	}

	/**
	 * Copies all fields of this class.
	 *
	 * @param clonedType Target type.
	 */
	@Override
	protected void copyInstanceData(TiffDataType clonedType)
	{
		((TiffASCIIType) clonedType).text = this.text;
		super.copyInstanceData(clonedType);
	}

	/**
	 * Writes the string.
	 *
	 * @param dataStream Data stream.
	 * @return The data size.
	 */
	private long writeString(TiffStreamWriter dataStream)
	{
		long written;
		if (this.text != null)
		{
			byte[] bytes = Encoding.getEncoding("Latin1").getBytes(this.text);
			dataStream.write(bytes);
			// At least one zero byte is always written as the terminator, and short strings are
			// padded up to 4 bytes: "ab" gets 2 zeros and "abcdef" gets 1 zero, so 7 bytes are
			// written.
			int count = msMath.max(1, 4 - bytes.length);
			dataStream.write(new byte[count]);
			written = bytes.length + count;
		}
		else
		{
			// A null text is written as four zero bytes, which matches its count of 1 (the
			// terminator only).
			dataStream.write(new byte[4]);
			written = 4;
		}

		return written;
	}
}
