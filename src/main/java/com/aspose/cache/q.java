package com.aspose.cache;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.a.a_2;

/**
 * The text of a Word binary file as one Unicode piece: character positions (CP) of the text and
 * their file offsets (FC) in the WordDocument stream, two bytes a character from the piece's start.
 * The property tables of the text register in i.
 */
public class q
{
	/** The tables that belong to this text. */
	public final a_2 i = new a_2();
	private final long start;
	private final long length;

	/** The text of length characters, stored from the FC start. */
	public q(long start, long length)
	{
		this.start = start;
		this.length = length;
	}

	/** The CP of an FC; an FC outside the text is refused. */
	public long a(long fc)
	{
		if (fc < start || fc > start + 2 * length || ((fc - start) & 1) != 0)
		{
			throw new ArgumentException("fc");
		}
		return (fc - start) / 2;
	}

	/** The FC of a CP. */
	public long b(long cp)
	{
		return start + 2 * cp;
	}
}
