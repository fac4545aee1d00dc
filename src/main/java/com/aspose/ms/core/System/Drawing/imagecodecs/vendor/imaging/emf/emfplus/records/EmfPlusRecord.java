package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container.AbstractEmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.metafile.EmfPlusContainer;

/**
 * An EMF+ record: the common header (type, flags, size, data size) and the container it belongs
 * to. Concrete records are made from a read header with the copy constructor.
 */
public class EmfPlusRecord extends AbstractEmfPlusRecord
{
	private final EmfPlusContainer container;
	private short type;
	private short flags;
	private int size;
	private int dataSize;

	public EmfPlusRecord(EmfPlusContainer container)
	{
		this.container = container;
	}

	public EmfPlusRecord(EmfPlusRecord source)
	{
		this.container = source.container;
		this.type = source.type;
		this.flags = source.flags;
		this.size = source.size;
		this.dataSize = source.dataSize;
	}

	public final EmfPlusContainer getContainer()
	{
		return container;
	}

	@Override
	public int getId()
	{
		return type & 0xFFFF;
	}

	public short getType()
	{
		return type;
	}

	public void setType(short value)
	{
		type = value;
	}

	public short getFlags()
	{
		return flags;
	}

	public void setFlags(short value)
	{
		flags = value;
	}

	/// Record size in bytes, the 12-byte header included.
	public int getSize()
	{
		return size;
	}

	public void setSize(int value)
	{
		size = value;
	}

	/// Size of the record data after the header.
	public int getDataSize()
	{
		return dataSize;
	}

	public void setDataSize(int value)
	{
		dataSize = value;
	}

	/// Bit n of the flags (0 = least significant).
	public final boolean getFlagBit(int bit)
	{
		return ((flags >> bit) & 1) != 0;
	}

	public final void setFlagBit(int bit, boolean value)
	{
		if (value)
		{
			flags = (short) (flags | (1 << bit));
		}
		else
		{
			flags = (short) (flags & ~(1 << bit));
		}
	}

	/// The low byte of the flags.
	public final byte getFirstFlagByte()
	{
		return (byte) (flags & 0xFF);
	}

	public final void setFirstFlagByte(byte value)
	{
		flags = (short) ((flags & 0xFF00) | (value & 0xFF));
	}

	/// The high byte of the flags.
	public final byte getLastFlagByte()
	{
		return (byte) ((flags >> 8) & 0xFF);
	}

	public final void setLastFlagByte(byte value)
	{
		flags = (short) ((flags & 0x00FF) | ((value & 0xFF) << 8));
	}

	/// The object id kept in the low byte of the flags.
	public byte getObjectId()
	{
		return (byte) (flags & 0xFF);
	}

	public void setObjectId(byte value)
	{
		flags = (short) ((flags & 0xFF00) | (value & 0xFF));
	}
}
