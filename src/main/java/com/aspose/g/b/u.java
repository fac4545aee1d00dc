package com.aspose.g.b;

import java.util.ArrayList;
import java.util.List;

/**
 * The table directory at the head of a font's data: the number of tables and their records.
 */
public class u
{
	/** The number of tables. */
	public short numTables;
	/** The records. */
	public final List<w> b = new ArrayList<w>();

	public u(byte[] font)
	{
		java.nio.ByteBuffer r = java.nio.ByteBuffer.wrap(font);
		r.getInt(); // version
		numTables = r.getShort();
		r.position(12);
		for (int i = 0; i < (numTables & 0xFFFF); i++)
		{
			w record = new w();
			byte[] tag = new byte[4];
			r.get(tag);
			record.a = new String(tag, java.nio.charset.StandardCharsets.ISO_8859_1);
			record.b = r.getInt() & 0xFFFFFFFFL;
			record.c = r.getInt() & 0xFFFFFFFFL;
			record.d = r.getInt() & 0xFFFFFFFFL;
			b.add(record);
		}
	}
}
