package com.aspose.c.c.a;

import com.aspose.ms.System.a.a_2;

/**
 * The index of a 512-byte formatted disk page: the FCs of its entries and the closing FC (b), a
 * 13-byte entry per run whose first byte is the offset of the run's properties in the page in
 * 2-byte units (a, the other 12 bytes zero), and the entry count (c) in the page's last byte.
 */
public class d
{
	/** The offsets in 2-byte units (Short). */
	public final a_2 a = new a_2();
	/** The FCs (Long), one more than the entries. */
	public final a_2 b = new a_2();
	/** The entry count. */
	public short c;

	/** Writes the FCs and the entries from the writer's position, and the count at the page's byte 511. */
	public void b(com.aspose.ms.System.IO.BinaryWriter writer)
	{
		long start = writer.getBaseStream().getPosition();
		for (int i = 0; i < b.size(); i++)
		{
			writer.writeUInt32((Long)b.get_Item(i));
		}
		for (int i = 0; i < a.size(); i++)
		{
			writer.writeByte((byte)(short)(Short)a.get_Item(i));
			writer.writeBytes(new byte[12]);
		}
		writer.getBaseStream().setPosition(start + 511);
		writer.writeByte((byte)c);
	}

	/** Reads a page written by b(writer) from the reader's position. */
	public void b(com.aspose.ms.System.d.a reader)
	{
		long start = reader.getBaseStream().getPosition();
		reader.getBaseStream().setPosition(start + 511);
		c = (short)(reader.readByte() & 0xFF);
		reader.getBaseStream().setPosition(start);
		a.clear();
		b.clear();
		for (int i = 0; i <= c; i++)
		{
			b.addItem(reader.readUInt32());
		}
		for (int i = 0; i < c; i++)
		{
			a.addItem((short)(reader.readByte() & 0xFF));
			reader.readBytes(12);
		}
	}
}
