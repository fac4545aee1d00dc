package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.NameSet;
import com.aspose.g.k.c.FontSource;
import com.aspose.ms.System.EventArgs;
import com.aspose.ms.System.EventHandler;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The naming table (name): the font's names by platform, encoding, language and name id.
 */
public class NameTable extends com.aspose.g.k.e.u
{
	/** Called with a {@link NameRecord} when a name is set. */
	public final List<EventHandler> changedHandlers = new ArrayList<EventHandler>();
	private final List<NameRecord> records = new ArrayList<NameRecord>();

	public NameTable(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	public NameTable(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	@Override
	public String getTag()
	{
		return "name";
	}

	/**
	 * The name of an id: the Windows Unicode US English record, then any Windows Unicode record, then
	 * the Macintosh Roman English one, then any other; null when the font has none.
	 */
	public String getName(int nameId)
	{
		NameRecord best = null;
		int bestRank = 99;
		for (NameRecord r : records)
		{
			if (r.nameId != nameId)
				continue;
			int rank = r.platformId == 3 && r.languageId == 0x409 ? 0 : r.platformId == 3 ? 1
					: r.platformId == 1 && r.languageId == 0 ? 2 : 3;
			if (rank < bestRank)
			{
				bestRank = rank;
				best = r;
			}
		}
		return best == null ? null : best.value;
	}

	/** The Windows names of an id, by language. */
	public NameSet getNameSet(int nameId)
	{
		NameSet set = new NameSet();
		for (NameRecord r : records)
			if (r.nameId == nameId && r.platformId == 3)
				set.add(r.languageId, r.value);
		return set;
	}

	/** Sets a name in every record of its id (a Windows US English record when there is none); null removes them. */
	public void setName(int nameId, String value)
	{
		G = true;
		boolean found = false;
		for (int i = records.size() - 1; i >= 0; i--)
		{
			NameRecord r = records.get(i);
			if (r.nameId != nameId)
				continue;
			if (value == null)
				records.remove(i);
			else
			{
				r.value = value;
				found = true;
			}
		}
		if (value != null && !found)
			records.add(new NameRecord(3, 1, 0x409, nameId, value));
		NameRecord changed = new NameRecord(3, 1, 0x409, nameId, value);
		for (EventHandler handler : changedHandlers)
			handler.invoke(this, changed);
	}

	private static Charset charset(int platformId, int encodingId)
	{
		if (platformId == 0 || platformId == 3)
			return StandardCharsets.UTF_16BE;
		if (platformId == 1 && encodingId == 0 && Charset.isSupported("x-MacRoman"))
			return Charset.forName("x-MacRoman");
		return StandardCharsets.ISO_8859_1;
	}

	@Override
	protected void readTable(com.aspose.g.k.c.b.a r)
	{
		r.k(); // format
		int count = r.k();
		int stringOffset = r.k();
		int[][] entries = new int[count][6];
		for (int i = 0; i < count; i++)
			for (int k = 0; k < 6; k++)
				entries[i][k] = r.k();
		for (int[] e : entries)
		{
			r.a(J + stringOffset + e[5]);
			String value = new String(r.a(e[4]), charset(e[0], e[1]));
			records.add(new NameRecord(e[0], e[1], e[2], e[3], value));
		}
	}

	@Override
	protected void writeTable(com.aspose.g.k.c.b.b w)
	{
		List<NameRecord> sorted = new ArrayList<NameRecord>(records);
		sorted.sort((a, b) -> a.platformId != b.platformId ? a.platformId - b.platformId
				: a.encodingId != b.encodingId ? a.encodingId - b.encodingId
				: a.languageId != b.languageId ? a.languageId - b.languageId : a.nameId - b.nameId);
		w.a(0);
		w.a(sorted.size());
		w.a(6 + 12 * sorted.size());
		java.io.ByteArrayOutputStream strings = new java.io.ByteArrayOutputStream();
		for (NameRecord r : sorted)
		{
			byte[] bytes = r.value.getBytes(charset(r.platformId, r.encodingId));
			w.a(r.platformId);
			w.a(r.encodingId);
			w.a(r.languageId);
			w.a(r.nameId);
			w.a(bytes.length);
			w.a(strings.size());
			strings.write(bytes, 0, bytes.length);
		}
		w.a(strings.toByteArray());
	}

	/** One name record. */
	public static class NameRecord extends EventArgs
	{
		public final int platformId;
		public final int encodingId;
		public final int languageId;
		public final int nameId;
		public String value;

		public NameRecord(int platformId, int encodingId, int languageId, int nameId, String value)
		{
			this.platformId = platformId;
			this.encodingId = encodingId;
			this.languageId = languageId;
			this.nameId = nameId;
			this.value = value;
		}
	}
}
