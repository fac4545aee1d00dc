package com.aspose.c.c.a;

import com.aspose.ms.System.a.a_2;

/**
 * A table of strings of a Word binary file (STTB, extended form: UTF-16 strings of a 2-byte
 * length each, followed by cbExtra bytes that are skipped).
 */
public class Sttb
{
	public final a_2 a = new a_2();

	public void b(com.aspose.ms.System.d.a reader)
	{
		reader.readUInt16();
		int count = reader.readUInt16();
		int extra = reader.readUInt16();
		a.clear();
		for (int i = 0; i < count; i++)
		{
			char[] text = new char[reader.readUInt16()];
			for (int j = 0; j < text.length; j++)
			{
				text[j] = (char)reader.readUInt16();
			}
			a.addItem(new String(text));
			reader.readBytes(extra);
		}
	}
}
