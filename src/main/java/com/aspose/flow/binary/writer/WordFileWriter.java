package com.aspose.flow.binary.writer;

import com.aspose.flow.binary.records.ParagraphProperties;
import com.aspose.flow.binary.records.PresetShapeDefinitions;
import com.aspose.flow.binary.records.SectionProperties;
import com.aspose.flow.model.DocumentContext;
import com.aspose.flow.model.FontTable;
import com.aspose.flow.model.ParagraphTable;
import com.aspose.flow.model.SectionTable;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a document context as a Word 97 binary file ([MS-DOC]): a compound file with the
 * WordDocument stream (FIB, the text as one Unicode piece, the CHPX and PAPX pages, the SEPXs)
 * and the 1Table stream (stylesheet, PlcfSed, PlcBteChpx, PlcBtePapx, SttbfFfn, Dop, Clx).
 */
public class WordFileWriter
{
	private static final int FIB_SIZE = 32 + 2 + 14 * 2 + 2 + 22 * 4 + 2 + 93 * 8 + 2;
	private static final int TEXT_START = 1024;
	/** Indexes of FibRgFcLcb97's pairs. */
	private static final int STSHF = 1, PLCF_SED = 6, PLCF_BTE_CHPX = 12, PLCF_BTE_PAPX = 13, STTBF_FFN = 15,
			DOP = 31, CLX = 33;

	private final DocumentContext context;

	public WordFileWriter(DocumentContext context)
	{
		this.context = context;
	}

	/** A text range [start, end) in CPs with its properties' bytes (null: defaults). */
	private static final class Range
	{
		final long start;
		final long end;
		final byte[] data;

		Range(long start, long end, byte[] data)
		{
			this.start = start;
			this.end = end;
			this.data = data;
		}
	}

	public void write(OutputStream stream) throws IOException
	{
		String text = context.textStream.getText();
		// the main text ends with a paragraph mark
		if (text.length() == 0 || text.charAt(text.length() - 1) != '\r')
		{
			text = text + "\r";
		}
		long ccp = text.length();

		Buffer doc = new Buffer();
		Buffer table = new Buffer();
		long[] fcLcb = new long[93 * 2];

		// text: one Unicode piece
		doc.pad(TEXT_START);
		for (int i = 0; i < text.length(); i++)
		{
			doc.u16(text.charAt(i));
		}
		long textEnd = doc.size();

		// character properties
		List<Range> chpx = runs(context.fonts, ccp, true);
		doc.pad((doc.size() + 511) / 512 * 512);
		List<long[]> chpxBte = writePages(doc, chpx, 1);

		// paragraph properties
		List<Range> papx = runs(context.paragraphs, ccp, false);
		List<long[]> papxBte = writePages(doc, papx, 13);

		// section properties
		SectionTable sections = context.sections;
		List<Long> sedCps = new ArrayList<Long>();
		List<Long> sedFcs = new ArrayList<Long>();
		sedCps.add(0L);
		for (int i = 0; i < sections.getCount(); i++)
		{
			long end = i == sections.getCount() - 1 ? ccp : Math.min(sections.getEnd(i), ccp);
			if (end <= sedCps.get(sedCps.size() - 1))
			{
				continue;
			}
			byte[] grpprl = sections.get(i).getData();
			if ((doc.size() & 1) != 0)
			{
				doc.u8(0);
			}
			sedFcs.add(doc.size());
			doc.u16(grpprl.length);
			doc.bytes(grpprl);
			sedCps.add(end);
		}
		if (sedFcs.isEmpty())
		{
			sedFcs.add(0xFFFFFFFFL);
			sedCps.add(ccp);
		}
		long cbMac = doc.size();

		// 1Table: stylesheet
		long start = table.size();
		writeStylesheet(table);
		set(fcLcb, STSHF, start, table.size() - start);

		// PlcfSed
		start = table.size();
		for (long cp : sedCps)
		{
			table.u32(cp);
		}
		for (long fc : sedFcs)
		{
			table.u16(0);
			table.u32(fc);
			table.u16(0);
			table.u32(0xFFFFFFFFL);
		}
		set(fcLcb, PLCF_SED, start, table.size() - start);

		start = table.size();
		writeBte(table, chpxBte);
		set(fcLcb, PLCF_BTE_CHPX, start, table.size() - start);
		start = table.size();
		writeBte(table, papxBte);
		set(fcLcb, PLCF_BTE_PAPX, start, table.size() - start);

		// SttbfFfn
		start = table.size();
		List<String> names = new ArrayList<String>(context.fonts.getNames());
		if (names.isEmpty())
		{
			names.add("Times New Roman");
		}
		table.u16(names.size());
		table.u16(0);
		for (String name : names)
		{
			table.u8(39 + 2 * (name.length() + 1));
			// TrueType, variable pitch, swiss family
			table.u8(0x26);
			table.u16(400);
			table.u8(0);
			table.u8(0);
			table.bytes(new byte[10 + 24]);
			for (int i = 0; i < name.length(); i++)
			{
				table.u16(name.charAt(i));
			}
			table.u16(0);
		}
		set(fcLcb, STTBF_FFN, start, table.size() - start);

		// Dop (Dop97: 500 bytes, defaults)
		start = table.size();
		table.bytes(new byte[500]);
		set(fcLcb, DOP, start, 500);

		// Clx: one piece table entry for the whole text
		start = table.size();
		table.u8(2);
		table.u32(2 * 4 + 8);
		table.u32(0);
		table.u32(ccp);
		table.u16(0);
		table.u32(TEXT_START);
		table.u16(0);
		set(fcLcb, CLX, start, table.size() - start);

		// a WordDocument stream below 4096 bytes would be kept in the compound file's mini
		// stream, where readers do not look for it
		doc.pad(4096);
		writeFib(doc, ccp, textEnd, cbMac, fcLcb);

		POIFSFileSystem fs = new POIFSFileSystem();
		try
		{
			fs.createDocument(new ByteArrayInputStream(doc.toArray()), "WordDocument");
			fs.createDocument(new ByteArrayInputStream(table.toArray()), "1Table");
			fs.writeFilesystem(stream);
		}
		finally
		{
			fs.close();
		}
	}

	private static void set(long[] fcLcb, int index, long fc, long lcb)
	{
		fcLcb[2 * index] = fc;
		fcLcb[2 * index + 1] = lcb;
	}

	private static void writeFib(Buffer doc, long ccp, long textEnd, long cbMac, long[] fcLcb)
	{
		Buffer fib = new Buffer();
		// FibBase
		fib.u16(0xA5EC);
		fib.u16(0x00C1);
		fib.u16(0);
		fib.u16(0x0409);
		fib.u16(0);
		// fWhichTblStm (1Table) and fExtChar
		fib.u16(0x1200);
		fib.u16(0x00BF);
		fib.u32(0);
		fib.u8(0);
		fib.u8(0);
		fib.u16(0);
		fib.u16(0);
		// the old fcMin and fcMac: where the text starts and ends
		fib.u32(TEXT_START);
		fib.u32(textEnd);
		// FibRgW97
		fib.u16(14);
		fib.bytes(new byte[28]);
		// FibRgLw97
		fib.u16(22);
		fib.u32(cbMac);
		fib.u32(0);
		fib.u32(0);
		fib.u32(ccp);
		fib.bytes(new byte[18 * 4]);
		// FibRgFcLcb97
		fib.u16(93);
		for (long value : fcLcb)
		{
			fib.u32(value);
		}
		fib.u16(0);
		byte[] bytes = fib.toArray();
		doc.put(0, bytes);
	}

	/**
	 * The ranges covering [0, ccp): the entries in order, zero-length ones dropped, the rest up to
	 * ccp with the defaults. Character ranges without properties keep null; paragraph ranges
	 * always get a PapxInFkp (style index and modifiers).
	 */
	private static List<Range> runs(com.aspose.flow.model.PropertyRuns<?> table, long ccp, boolean character)
	{
		List<Range> result = new ArrayList<Range>();
		long start = 0;
		for (int i = 0; i < table.getCount() && start < ccp; i++)
		{
			long end = Math.min(table.getEnd(i), ccp);
			if (end <= start)
			{
				continue;
			}
			result.add(new Range(start, end, entry(table.get(i), character)));
			start = end;
		}
		if (start < ccp)
		{
			result.add(new Range(start, ccp, entry(null, character)));
		}
		return result;
	}

	private static byte[] entry(Object item, boolean character)
	{
		if (character)
		{
			if (item == null)
			{
				return null;
			}
			// Chpx: cb and grpprl
			byte[] grpprl = ((PresetShapeDefinitions)item).getData();
			byte[] chpx = new byte[grpprl.length + 1];
			chpx[0] = (byte)grpprl.length;
			System.arraycopy(grpprl, 0, chpx, 1, grpprl.length);
			return chpx;
		}
		ParagraphProperties properties = (ParagraphProperties)item;
		byte[] grpprl = properties == null ? new byte[0] : properties.getData();
		int istd = properties == null ? 0 : properties.getStyleIndex();
		// PapxInFkp: grpprlInPapx (istd and grpprl) of odd size follows cb = (size + 1) / 2,
		// of even size a zero cb and cb' = size / 2
		int size = 2 + grpprl.length;
		Buffer papx = new Buffer();
		if ((size & 1) != 0)
		{
			papx.u8((size + 1) / 2);
		}
		else
		{
			papx.u8(0);
			papx.u8(size / 2);
		}
		papx.u16(istd);
		papx.bytes(grpprl);
		return papx.toArray();
	}

	/**
	 * Writes the ranges as 512-byte formatted disk pages (ChpxFkp with 1-byte entries, PapxFkp
	 * with 13-byte BxPap entries): the FCs, the entries, the properties placed from the end of the
	 * page at even offsets, the count in the last byte. Returns each page's first FC, last FC and
	 * page number.
	 */
	private static List<long[]> writePages(Buffer doc, List<Range> ranges, int entrySize)
	{
		List<long[]> pages = new ArrayList<long[]>();
		int i = 0;
		while (i < ranges.size())
		{
			byte[] page = new byte[512];
			int count = 0;
			int top = 511;
			List<Integer> offsets = new ArrayList<Integer>();
			while (i + count < ranges.size())
			{
				Range range = ranges.get(i + count);
				int newTop = top;
				if (range.data != null)
				{
					newTop = (top - range.data.length) & ~1;
				}
				int header = 4 * (count + 2) + entrySize * (count + 1);
				if (newTop < header)
				{
					break;
				}
				if (range.data != null)
				{
					System.arraycopy(range.data, 0, page, newTop, range.data.length);
					offsets.add(newTop / 2);
				}
				else
				{
					offsets.add(0);
				}
				top = newTop;
				count++;
			}
			for (int j = 0; j <= count; j++)
			{
				long cp = j < count ? ranges.get(i + j).start : ranges.get(i + count - 1).end;
				putU32(page, 4 * j, TEXT_START + 2 * cp);
			}
			int rgb = 4 * (count + 1);
			for (int j = 0; j < count; j++)
			{
				page[rgb + entrySize * j] = (byte)(int)offsets.get(j);
			}
			page[511] = (byte)count;
			long pn = doc.size() / 512;
			doc.bytes(page);
			pages.add(new long[] {TEXT_START + 2 * ranges.get(i).start, TEXT_START + 2 * ranges.get(i + count - 1).end, pn});
			i += count;
		}
		return pages;
	}

	/** PlcBteChpx / PlcBtePapx: the pages' FCs (one more than the pages) and page numbers. */
	private static void writeBte(Buffer table, List<long[]> pages)
	{
		for (long[] page : pages)
		{
			table.u32(page[0]);
		}
		table.u32(pages.get(pages.size() - 1)[1]);
		for (long[] page : pages)
		{
			table.u32(page[2]);
		}
	}

	/**
	 * The stylesheet: an Stshif for 15 styles (the fixed ones), of which only istd 0 is written:
	 * "Normal", a paragraph style without base and without properties.
	 */
	private static void writeStylesheet(Buffer table)
	{
		table.u16(18);
		table.u16(15);
		table.u16(10);
		table.u16(1);
		table.u16(0x5B);
		table.u16(15);
		table.u16(0);
		table.u16(0);
		table.u16(0);
		table.u16(0);
		String name = "Normal";
		int cbStd = 10 + 2 + 2 * name.length() + 2 + 4 + 2;
		table.u16(cbStd);
		table.u16(0);
		table.u16(0xFFF1);
		table.u16(0x0002);
		table.u16(cbStd);
		table.u16(0);
		table.u16(name.length());
		for (int i = 0; i < name.length(); i++)
		{
			table.u16(name.charAt(i));
		}
		table.u16(0);
		// UpxPapx (istd 0, no modifiers), UpxChpx (empty)
		table.u16(2);
		table.u16(0);
		table.u16(0);
		for (int i = 1; i < 15; i++)
		{
			table.u16(0);
		}
	}

	private static void putU32(byte[] buffer, int offset, long value)
	{
		for (int i = 0; i < 4; i++)
		{
			buffer[offset + i] = (byte)(value >> (8 * i));
		}
	}

	/** A little-endian byte buffer. */
	private static final class Buffer
	{
		private final ByteArrayOutputStream out = new ByteArrayOutputStream();
		private byte[] patch;

		long size()
		{
			return out.size();
		}

		void u8(int value)
		{
			out.write(value);
		}

		void u16(int value)
		{
			out.write(value);
			out.write(value >> 8);
		}

		void u32(long value)
		{
			u16((int)(value & 0xFFFF));
			u16((int)((value >> 16) & 0xFFFF));
		}

		void bytes(byte[] value)
		{
			out.write(value, 0, value.length);
		}

		void pad(long size)
		{
			while (out.size() < size)
			{
				out.write(0);
			}
		}

		void put(int offset, byte[] value)
		{
			patch = toArray();
			System.arraycopy(value, 0, patch, offset, value.length);
		}

		byte[] toArray()
		{
			return patch != null ? patch : out.toByteArray();
		}
	}
}
