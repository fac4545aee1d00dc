package com.aspose.ms.imaging.tiff.tags;

import com.aspose.ms.imaging.tiff.tags.io.TiffStreamWriter;

/**
 * One IFD entry: tag id, field type, value count and the values. Values of up to four bytes sit in
 * the entry itself; larger ones are stored apart, at the offset given to writeData, and written by
 * writeEntry. Tags sort by unsigned id, the order TIFF requires.
 */
public abstract class TiffTag implements Comparable<TiffTag>
{
	private final int id;

	protected TiffTag(int id)
	{
		this.id = id;
	}

	public final int getId()
	{
		return id;
	}

	public final int getTagId()
	{
		return id;
	}

	/** The TIFF field type: 3 SHORT, 4 LONG, 5 RATIONAL. */
	public abstract int getDataType();

	/** The value array. */
	public abstract Object getValue();

	public abstract int getCount();

	protected abstract int getElementSize();

	protected abstract void writeValues(TiffStreamWriter writer);

	public abstract TiffTag deepCopy();

	public boolean isValid()
	{
		return getValue() != null && getCount() > 0;
	}

	public boolean isWritable()
	{
		return isValid();
	}

	/** Bytes stored outside the entry, padded to an even count; 0 when the values fit in it. */
	public final long getDataSize()
	{
		long size = (long) getCount() * getElementSize();
		return size > 4 ? (size + 1) & ~1L : 0;
	}

	/** Writes the 12-byte entry; dataOffset is where the values go when they do not fit in it. */
	public final void writeData(TiffStreamWriter writer, long dataOffset)
	{
		writer.writeShort((short) id);
		writer.writeShort((short) getDataType());
		writer.writeLong(getCount());
		if (getDataSize() > 0)
		{
			writer.writeOffset(dataOffset);
		}
		else
		{
			long start = writer.getPosition();
			writeValues(writer);
			pad(writer, 4 - (int) (writer.getPosition() - start));
		}
	}

	/** Writes the values kept outside the entry, if any, at the writer's position. */
	public final void writeEntry(TiffStreamWriter writer)
	{
		if (getDataSize() > 0)
		{
			writeValues(writer);
			pad(writer, (int) (getDataSize() - (long) getCount() * getElementSize()));
		}
	}

	private static void pad(TiffStreamWriter writer, int count)
	{
		if (count > 0)
		{
			writer.writeBytes(new byte[count], 0, count);
		}
	}

	@Override
	public int compareTo(TiffTag other)
	{
		return Integer.compare(id & 0xffff, other.id & 0xffff);
	}
}
