package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.UInt32Extensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.MathHelpers;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.ImageSaveException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffDataTypes;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffTags;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStreamBridge;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.TiffTagFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUnknownType;
import com.aspose.ms.lang.Operators;

/**
 * Represents TIFF image file directory data types.
 */
public abstract class TiffDataType implements Comparable
{
	/** The id. */
	private int id;

	/// <summary>
	/// Initializes a new instance of the {@link TiffDataType} class.
	/// </summary>
	/// <param name="tagId">The id.</param>
	protected TiffDataType(int tagId)
	{
		this.id = tagId;
		return;
	}

	/// <summary>
	/// Number of values
	/// </summary>
	public abstract long getCount();

	/**
	 * Gets the tag ID. This is the actual tag number.
	 *
	 * @return A {@link System.UInt16} value.
	 */
	public int getId()
	{
		return this.id;
	}

	/**
	 * Gets the tag ID. This is the actual tag number.
	 *
	 * @return A {@link System.UInt16} value.
	 */
	public int getTagId()
	{
		// The cast narrows the id to 8 bits. When it is used in toString, tags above 255 will not
		// map to their own names.
		return Operators.castToInt32(this.id, 8);
	}

	/// <summary>
	/// Gets the tag type.
	/// </summary>
	public abstract int getTagType();

	/**
	 * Gets the aligned size of the byte area the tag value(s) require within the file.
	 *
	 * @return A {@link System.UInt32} value.
	 */
	public long getAlignedDataSize()
	{
		// The data size is rounded up to a word boundary so that the data written after it stays
		// aligned.
		return MathHelpers.ensureWordBoundary(this.getDataSize());
	}

	/**
	 * Gets the size of the byte area the tag value(s) require within the file.
	 *
	 * @return A {@link System.UInt32} value.
	 */
	public abstract long getDataSize();

	/**
	 * Gets the value.
	 *
	 * @return An {@link Object} value.
	 */
	public abstract Object getValue();

	/**
	 * Sets the value.
	 *
	 * @param value
	 *            An {@link Object} value.
	 */
	public abstract void setValue(Object value);

	/**
	 * Gets a value indicating whether this <see cref="TiffDataType"/> is valid. A valid
	 * data type will have a count larger than zero.
	 *
	 * @return <b>true</b> - valid , <b>false</b> not valid.
	 */
	public boolean isValid()
	{
		// A count of zero makes the tag invalid.
		return Operators.castToUInt32(this.getCount(), 10) > 0L;
	}

	/// <summary>
	/// Gets a value indicating whether this <see cref="TiffDataType"/> is private.
	/// </summary>
	boolean isPrivate()
	{
		// Ids of 32769 and above count as private. 32768 itself does not.
		return Operators.castToUInt16(this.id, 8) > 32768;
	}

	/**
	 * Creates a structure representing the tag found at the current stream
	 * position. For proper behavior, the caller must ensure that the stream
	 * position is at the beginning of a tag or IFD entry. If the tag is not a
	 * recognized Tiff tag, an instance of type {@link TiffUnknownType} is returned.
	 *
	 * @param dataStream
	 *            A {@link TiffStream} instance.
	 *
	 * @return A {@link TiffDataType} instance.
	 * @exception ArgumentNullException <paramref name="dataStream"/> is null.
	 */
	public static com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType readTag(TiffStream dataStream)
	{
		if (dataStream == null)
		{
			throw new ArgumentNullException("dataStream");
		}

		// The tag model is the newer core's: its reader reads the 12-byte entry (and the data it
		// points to) at the stream position, and the stream then moves past the entry.
		long position = dataStream.getPosition();
		com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType tiffDataType =
				com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType.readTag(TiffStreamBridge.getReader(dataStream), position);
		dataStream.setPosition(position + 12);
		return tiffDataType;
	}

	/**
	 * Compares this instance with the specified object by tag id.
	 *
	 * @param obj
	 *            The object to compare with the current object.
	 *
	 * @return The difference between this tag id and the tag id of <paramref name="obj"/>.
	 */
	@Override
	public int compareTo(Object obj)
	{
		if (Operators.is(obj,TiffDataType.class))
		{
			TiffDataType data = (TiffDataType)obj;
			// A subtraction is safe as a comparison here because ids are 16-bit values, so the
			// difference cannot overflow an int.
			return Operators.castToInt32(this.id, 8) - Operators.castToInt32(data.id, 8);
		}

		//must be always TiffDataType
		throw new TiffImageException("Expected TiffDataType type.");
	}

	/**
	 * Creates a new object that is a copy of the current instance.
	 *
	 * @return A {@link TiffDataType} instance.
	 */

	public TiffDataType deepClone()
	{
		// Subclasses produce an empty instance of their own type and then copy their own fields
		// through copyInstanceData. Overrides must call the base method so the id is copied too.
		TiffDataType type = this.createInstance();
		this.copyInstanceData(type);
		return type;
	}

	/**
	 * Writes the <see cref="TiffDataType"/> to the specified stream. For additional
	 * data, the data is written at the additional data offset.
	 *
	 * @param dataStream
	 *            A {@link TiffStream} instance.
	 * @param additionalDataOffset
	 *            The additional data offset.
	 *
	 * @exception ArgumentNullException
	 *                <paramref name="dataStream"/> is <c>null</c>.
	 */
	public void writeTag(TiffStream dataStream, long additionalDataOffset)
	{
		if (dataStream == null)
		{
			throw new ArgumentNullException("dataStream");
		}

		// The entry layout is fixed: id, type, count, then the value or offset. Writing them in
		// any other order would corrupt the directory entry.
		try
		{
			dataStream.writeUShort(this.id);
			dataStream.writeUShort(this.getTagType());
			long count = this.getCount();
			dataStream.writeULong(count);
			this.writeTagValueOrOffset(dataStream, additionalDataOffset);
		}
		catch (RuntimeException exception)
		{
			// Any runtime failure is rethrown as ImageSaveException, which keeps the message but
			// not the original exception.
			throw new ImageSaveException(StringExtensions.concat(new String[]{"Unable to Write values for ", com.aspose.ms.System.Enum.getName(TiffDataTypes.class, this.getTagType()), " Message : ", exception.getMessage()}));
		}

		return;
	}

	/// <summary>
	/// Writes additional the data for this <see cref="TiffDataType"/>
	/// to the specified stream. Attempts to Write more than 4 bytes when
	/// not writing additional data will result in an exception.
	/// </summary>
	/// <param name="dataStream">
	/// A {@link TiffStream} instance.
	/// </param>
	public abstract long writeAdditionalData(TiffStream dataStream);

	/**
	 * Returns a {@link String} that represents this instance.
	 *
	 * @return A {@link String} value.
	 */
	@Override
	public String toString()
	{
		String value = null;
		Object v = this.getValue();
		if (Operators.is(v,Array.class))
		{
			msStringBuilder sb = new msStringBuilder();
			sb.append('{');
			Array arr = Operators.as(v,Array.class);
			for (int i = 0; i < arr.getLength(); i++)
			{
				// Every element except the last is followed by ", ". The closing brace is added
				// only after the last element, so an empty array produces "{" alone.
				if (i < arr.getLength() - 1)
				{
					sb.appendFormat("{0}, ", new Object[]{arr.getValue(i)});
					}
				else
				{
					sb.append((Object) arr.getValue(i));
					sb.append('}');
				}

				}

			value = sb.toString();
		}
		else if (this.getValue() != null)
		{
			value = this.getValue().toString();
		}

		return StringExtensions.concat(new String[]{"Tag: ", com.aspose.ms.System.Enum.getName(TiffTags.class, this.getTagId()), " Type: ", com.aspose.ms.System.Enum.getName(TiffDataTypes.class, this.getTagType()), " Count: ", UInt32Extensions.toString(this.getCount()), " Value: ", value});
	}

	/// <summary>
	/// Reads from the specified stream.
	/// </summary>
	/// <param name="dataStream">
	/// A {@link TiffStream} instance.
	/// </param>
	/// <param name="count">
	/// The count.
	/// </param>
	protected abstract void readData(TiffStream dataStream, long count);

	/// <summary>
	/// Writes tag value or offset.
	/// </summary>
	/// <param name="dataStream">
	/// A <see cref="TiffStream"/>.
	/// </param>
	/// <param name="additionalDataOffset">
	/// The additional data offset.
	/// </param>
	protected  abstract void writeTagValueOrOffset(TiffStream dataStream, long additionalDataOffset);

	/// <summary>
	/// Copies the instance data to the cloned type.
	/// </summary>
	/// <param name="clonedType">The cloned <see cref="TiffDataType"/>.</param>
	protected void copyInstanceData(TiffDataType clonedType)
	{
		clonedType.id = this.id;
	}

	/// <summary>
	/// Creates an instance of the exact type.
	/// </summary>
	/// <returns>
	/// A {@link TiffDataType} instance.
	/// </returns>
	protected abstract TiffDataType createInstance();
}
