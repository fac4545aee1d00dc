package com.aspose.cache;

import com.aspose.c.c.a.ak;
import com.aspose.c.c.a.r;
import com.aspose.ms.System.d.p;

/**
 * The streams of a Word binary file that the property tables are written to and read from: the
 * FIB's places of the tables (a), readers of the table stream (b) and of the WordDocument stream
 * (c), and writers of the WordDocument stream (e) and of the table stream (f).
 */
public class t
{
	public final Fib a;
	public final Reader b;
	public final Reader c;
	public final com.aspose.ms.System.IO.BinaryWriter e;
	public final com.aspose.ms.System.IO.BinaryWriter f;

	/** Streams to read; a, b and c from the FIB and the streams of a file. */
	public t(Fib a, p table, p document)
	{
		this.a = a;
		this.b = new Reader(table);
		this.c = new Reader(document);
		this.e = null;
		this.f = null;
	}

	/** Streams to write; the places of what is written are kept in a. */
	public t(p table, p document)
	{
		this.a = new Fib();
		this.b = null;
		this.c = null;
		this.e = new com.aspose.ms.System.IO.BinaryWriter(document);
		this.f = new com.aspose.ms.System.IO.BinaryWriter(table);
	}

	/** Writes the style sheet to the table stream (fcStshf, lcbStshf). */
	public void a(ak styles)
	{
		a.j = f.getBaseStream().getPosition();
		styles.b(f);
		a.k = f.getBaseStream().getPosition() - a.j;
	}

	/** Writes the bin table of the property pages to the table stream (fcPlcfBteChpx, lcbPlcfBteChpx). */
	public void a(r index)
	{
		a.d = f.getBaseStream().getPosition();
		index.b(f);
		a.e = f.getBaseStream().getPosition() - a.d;
	}

	/** The places (fc) and sizes (lcb) of the tables in the table stream. */
	public static class Fib
	{
		/** fcPlcfBteChpx, lcbPlcfBteChpx. */
		public long d, e;
		/** fcSttbfFfn, lcbSttbfFfn. */
		public long h, i;
		/** fcStshf, lcbStshf. */
		public long j, k;
		/** fcSttbfRMark, lcbSttbfRMark. */
		public long q, r;
	}

	/** A reader whose base stream is the p it reads. */
	public static class Reader extends com.aspose.ms.System.d.a
	{
		private final p stream;

		public Reader(p stream)
		{
			super(stream);
			this.stream = stream;
		}

		@Override
		public p k()
		{
			return stream;
		}
	}
}
