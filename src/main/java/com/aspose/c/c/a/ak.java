package com.aspose.c.c.a;

import com.aspose.ms.System.a.a_2;

/**
 * The style sheet of a Word binary file (STSH): the Stshi (its first two bytes are the style
 * count) and each style's STD bytes (empty for an unused slot). A new one holds no styles.
 */
public class ak
{
	/** The Stshi: cstd 0, cbSTDBaseInFile 10, fStdStylenamesWritten, stiMaxWhenSaved 0x5B, 15 fixed styles. */
	public byte[] a = new byte[] {0, 0, 10, 0, 1, 0, 0x5B, 0, 15, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	/** The STDs (byte[] each). */
	public final a_2 b = new a_2();

	/** Writes cbStshi, the Stshi and each style as cbStd and its bytes. */
	public void b(com.aspose.ms.System.IO.BinaryWriter writer)
	{
		writer.writeUInt16(a.length);
		writer.writeBytes(a);
		for (int i = 0; i < b.size(); i++)
		{
			byte[] std = (byte[])b.get_Item(i);
			writer.writeUInt16(std.length);
			writer.writeBytes(std);
		}
	}

	public void b(com.aspose.ms.System.d.a reader)
	{
		a = reader.readBytes(reader.readUInt16());
		int count = (a[0] & 0xFF) | ((a[1] & 0xFF) << 8);
		b.clear();
		for (int i = 0; i < count; i++)
		{
			b.addItem(reader.readBytes(reader.readUInt16()));
		}
	}
}
