/*
 * Checks that Embedded OpenType files built here load to the same font as the bare TrueType file
 * they wrap, and that a font assembled from outlines comes out scaled to font units. eot() wraps
 * font data in a version 2.1 header. mtx() splits each glyph into a compact glyph table, a push
 * stream and a code stream, then codes each block with lzcomp(), whose Model trees and bit order
 * have to stay in step with the reader. Each loaded font is compared with FontBase.loadFont's
 * reading of the same file: its names, header fields, metrics and glyphs, the glyphs through
 * describe().
 */
package com.aspose.g.k;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.FontBase;
import com.aspose.g.i.FontInfo;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Loads Embedded OpenType files made in the test from Debian's DejaVuSans.ttf (fonts-dejavu-core) with the
 * TTF/EOT loader {@link i}: the font data as it is, XOR-ed with 0x50, and MicroType Express compressed (the
 * test writes the compact font, its push and code streams, and codes each block with LZCOMP: literals, the
 * DUP codes and copies through the same adaptive Huffman models the decoder keeps); and a font built by
 * the loader from glyph outlines.
 */
class EotLoaderTest
{
	/**
	 * Every test except the outline one reads this file, so those tests need the font at exactly
	 * this path.
	 */
	private static final String TTF = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

	/**
	 * Wraps the bytes in a FontInfo tagged "eot" and casts whatever i().a returns, so a result of
	 * another type fails with ClassCastException.
	 */
	private static TrueTypeFont loadEot(byte[] eot)
	{
		return (TrueTypeFont) new i().a(new FontInfo(0, "eot", new com.aspose.g.i.a(eot)));
	}

	@Test
	void loadsPlainAndXorEot() throws Exception
	{
		byte[] ttf = Files.readAllBytes(Paths.get(TTF));
		// The reference each EOT reading is checked against: the same file read as plain TrueType.
		TrueTypeFont direct = (TrueTypeFont) FontBase.loadFont(0, ttf);
		// One pass with the data as it is and flags 0, one with every byte XOR-ed with 0x50 and
		// flag bit 0x10000000 set.
		for (boolean xor : new boolean[] { false, true })
		{
			byte[] data = ttf.clone();
			if (xor)
				for (int k = 0; k < data.length; k++)
					data[k] ^= 0x50;
			TrueTypeFont font = loadEot(eot(data, xor ? 0x10000000 : 0));
			assertEquals(direct.getGlyphCount(), font.getGlyphCount());
			assertEquals("DejaVu Sans", font.getFamilyName());
			assertEquals("DejaVuSans", font.getPostScriptName());
			// Samples every 97th glyph (0, 97, 194, ...) and compares the arrays exactly, since
			// here the font data is only wrapped, not re-encoded.
			for (int g = 0; g < direct.getGlyphCount(); g += 97)
				assertArrayEquals(direct.getGlyphByIndex(g).g.c(), font.getGlyphByIndex(g).g.c());
		}
	}

	@Test
	void loadsMicroTypeExpressEot() throws Exception
	{
		byte[] ttf = Files.readAllBytes(Paths.get(TTF));
		TrueTypeFont direct = (TrueTypeFont) FontBase.loadFont(0, ttf);
		// Flag 0x4 goes with the compressed data that mtx() produces.
		TrueTypeFont font = loadEot(eot(mtx(ttf), 0x4));

		int count = direct.getGlyphCount();
		assertEquals(count, font.getGlyphCount());
		assertEquals("DejaVuSans", font.getPostScriptName());
		assertEquals(direct.getHead().unitsPerEm, font.getHead().unitsPerEm);
		assertEquals(direct.getHead().xMin, font.getHead().xMin);
		assertEquals(direct.getHead().yMax, font.getHead().yMax);
		assertEquals(direct.getMetrics().ascent, font.getMetrics().ascent);
		assertEquals(direct.getTables().maxp.maxPoints, font.getTables().maxp.maxPoints);
		// Exercises compactCvt: the delta-coded values have to come back as the original cvt
		// bytes.
		assertArrayEquals(direct.getTables().cvt.getData(), font.getTables().cvt.getData());
		// Every glyph is compared through describe(), so outlines and programs have to match even
		// where the rebuilt bytes differ in flag packing or push opcodes.
		for (int g = 0; g < count; g++)
		{
			byte[] a = direct.getGlyphByIndex(g).g.c();
			byte[] b = font.getGlyphByIndex(g).g.c();
			assertEquals(describe(a), describe(b), "glyph " + g);
			// Advance widths come from hmtx, which mtx() copies into the compact font unchanged.
			assertEquals(direct.getMetrics().getAdvanceWidth(new com.aspose.g.GlyphId(g)),
					font.getMetrics().getAdvanceWidth(new com.aspose.g.GlyphId(g)));
		}
	}

	@Test
	void refusesBrokenCompressedData() throws Exception
	{
		byte[] ttf = Files.readAllBytes(Paths.get(TTF));
		byte[] data = mtx(ttf);
		// The 10-byte header keeps the offsets mtx() wrote for the uncut data.
		byte[] cut = Arrays.copyOf(data, data.length / 2);
		// the third block now starts past the end of the data
		assertThrows(RuntimeException.class, () -> loadEot(eot(cut, 0x4)));
	}

	@Test
	void buildsAFontFromOutlinesScaledToFontUnits()
	{
		// a triangle drawn at a size of 10 units an em; the built font has 1000 units an em
		AssembledFont.Outlines outlines = new AssembledFont.Outlines(10);
		List<com.aspose.g.h.b.PathItem> path = new ArrayList<com.aspose.g.h.b.PathItem>();
		path.add(new com.aspose.g.h.b.MoveTo(1, 1));
		path.add(new com.aspose.g.h.b.LineTo(5, 1));
		path.add(new com.aspose.g.h.b.LineTo(5, 7));
		path.add(new com.aspose.g.h.b.CloseContour());
		outlines.glyphs.put((int) 'A', new AssembledFont.GlyphData(null, path));
		// The AssembledFont goes through the same i().a call as the EOT data.
		TrueTypeFont font = (TrueTypeFont) new i().a(new AssembledFont("Outlines", outlines));
		List<Double> points = new ArrayList<Double>();
		// Reads glyph index 1 back and keeps, in order, only the coordinates of MoveTo and LineTo
		// items; CloseContour and any other item add nothing.
		for (com.aspose.g.h.b.PathItem item : font.getGlyphByIndex(1).c().a)
			if (item instanceof com.aspose.g.h.b.LineTo)
				points.addAll(Arrays.asList(((com.aspose.g.h.b.LineTo) item).a(), ((com.aspose.g.h.b.LineTo) item).b()));
			else if (item instanceof com.aspose.g.h.b.MoveTo)
				points.addAll(Arrays.asList(((com.aspose.g.h.b.MoveTo) item).a(), ((com.aspose.g.h.b.MoveTo) item).b()));
		// Each coordinate is scaled by 1000 / 10 = 100, so (1, 1) becomes (100, 100) and (5, 7)
		// becomes (500, 700); the last pair is the line back to the start.
		assertEquals(Arrays.asList(100.0, 100.0, 500.0, 100.0, 500.0, 700.0, 100.0, 100.0), points);
	}

	// ---- EOT ----

	/** An EOT version 2.1 file around font data (the header's names are DejaVu's, the root string empty). */
	private static byte[] eot(byte[] fontData, int flags)
	{
		// Family, style, version and full name, in the order the header stores them, as UTF-16LE
		// bytes.
		byte[][] names = { "DejaVu Sans".getBytes(StandardCharsets.UTF_16LE), "Book".getBytes(StandardCharsets.UTF_16LE),
				"Version 2".getBytes(StandardCharsets.UTF_16LE), "DejaVu Sans".getBytes(StandardCharsets.UTF_16LE) };
		// 80 fixed bytes come before the first name, plus 4 for the empty root string, and each
		// name adds 4 bytes of padding and size. Here 26 + 12 + 22 + 26 = 86, so size is 170 +
		// fontData.length.
		int size = 80 + 4 + fontData.length;
		for (byte[] n : names)
			size += 4 + n.length;
		// The EOT header fields are little-endian, unlike the big-endian font data the header
		// carries.
		ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
		// Total size, font data size, version 0x00020001, then flags.
		b.putInt(size).putInt(fontData.length).putInt(0x00020001).putInt(flags);
		b.put(new byte[10]).put((byte) 1).put((byte) 0).putInt(400).putShort((short) 0).putShort((short) 0x504C);
		// 36 bytes are written by now; these 44 zero bytes bring the fixed part to the 80 counted
		// in size.
		b.put(new byte[16 + 8 + 4 + 16]);
		for (byte[] n : names)
			b.putShort((short) 0).putShort((short) n.length).put(n);
		b.putShort((short) 0).putShort((short) 0); // root string
		// The font data follows the root string directly; since size was counted exactly, this put
		// fills the buffer.
		b.put(fontData);
		return b.array();
	}

	// ---- MicroType Express writer of the test ----

	private static Map<String, byte[]> tables(byte[] font)
	{
		// Parses the table directory of a single sfnt font: numTables at offset 4, then 16-byte
		// records from offset 12.
		ByteBuffer r = ByteBuffer.wrap(font);
		int count = r.getShort(4) & 0xFFFF;
		// LinkedHashMap keeps directory order, which mtx() reuses for the compact font; a repeated
		// tag would keep its first position and its last bytes.
		Map<String, byte[]> tables = new LinkedHashMap<String, byte[]>();
		for (int t = 0; t < count; t++)
		{
			int rec = 12 + 16 * t;
			String tag = new String(font, rec, 4, StandardCharsets.ISO_8859_1);
			// A record is tag, checksum, offset, length; the checksum at rec + 4 is not read.
			int offset = r.getInt(rec + 8);
			int length = r.getInt(rec + 12);
			tables.put(tag, Arrays.copyOfRange(font, offset, offset + length));
		}
		return tables;
	}

	/**
	 * Turns a TrueType file into MicroType Express data: a 10-byte header and three LZCOMP blocks
	 * holding the compact font, the push values and the remaining instruction code.
	 */
	private static byte[] mtx(byte[] ttf)
	{
		Map<String, byte[]> tables = tables(ttf);
		ByteBuffer head = ByteBuffer.wrap(tables.get("head"));
		// indexToLocFormat at offset 50 of head: nonzero means 32-bit loca entries.
		boolean longLoca = head.getShort(50) != 0;
		int numGlyphs = ByteBuffer.wrap(tables.get("maxp")).getShort(4) & 0xFFFF;
		ByteBuffer loca = ByteBuffer.wrap(tables.get("loca"));
		byte[] glyf = tables.get("glyf");
		ByteArrayOutputStream compact = new ByteArrayOutputStream();
		ByteArrayOutputStream push = new ByteArrayOutputStream();
		ByteArrayOutputStream code = new ByteArrayOutputStream();
		for (int g = 0; g < numGlyphs; g++)
		{
			// Short loca entries store half the offset, so an entry of 100 means byte 200; glyph g
			// spans entries g and g + 1.
			int start = longLoca ? loca.getInt(4 * g) : 2 * (loca.getShort(2 * g) & 0xFFFF);
			int end = longLoca ? loca.getInt(4 * g + 4) : 2 * (loca.getShort(2 * g + 2) & 0xFFFF);
			// Glyphs are written in order, and the compact, push and code streams grow together,
			// so all three stay in glyph order.
			compactGlyph(Arrays.copyOfRange(glyf, start, end), compact, push, code);
		}
		tables.put("glyf", compact.toByteArray());
		// The replaced tables keep their map positions, so the directory order is unchanged.
		tables.put("loca", new byte[0]);
		tables.put("cvt ", compactCvt(tables.get("cvt ")));

		// the compact font: the same directory over the changed tables
		int count = tables.size();
		ByteArrayOutputStream ctf = new ByteArrayOutputStream();
		// The first table starts after the 12-byte header and one 16-byte record per table.
		int offset = 12 + 16 * count;
		ByteBuffer dir = ByteBuffer.allocate(offset);
		// Version 0x00010000 and the table count; the three binary-search fields are zero.
		dir.putInt(0x00010000).putShort((short) count).putShort((short) 0).putShort((short) 0).putShort((short) 0);
		for (Map.Entry<String, byte[]> t : tables.entrySet())
		{
			// Checksums are written as zero.
			dir.put(t.getKey().getBytes(StandardCharsets.ISO_8859_1)).putInt(0).putInt(offset).putInt(t.getValue().length);
			// Offsets advance by the length rounded up to 4: a 54-byte table takes 56.
			offset += (t.getValue().length + 3) & ~3;
		}
		ctf.write(dir.array(), 0, dir.capacity());
		for (byte[] t : tables.values())
		{
			ctf.write(t, 0, t.length);
			// Pads with 0 to 3 zero bytes so the data lands at the offsets written in the
			// directory.
			ctf.write(new byte[4], 0, ((t.length + 3) & ~3) - t.length);
		}

		// Only the compact font goes through runLength(), and lzcomp's first bit says so; the push
		// and code streams are coded as they are.
		byte[][] blocks = { lzcomp(runLength(ctf.toByteArray()), true), lzcomp(push.toByteArray(), false), lzcomp(code.toByteArray(), false) };
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offset2 = 10 + blocks[0].length;
		int offset3 = offset2 + blocks[1].length;
		// The header is big-endian: byte 3, a 24-bit field of 0xFFFFFF, then the offsets of blocks
		// 2 and 3, counted from the start with the 10 header bytes included.
		out.write(3);
		u24(out, 0xFFFFFF);
		u24(out, offset2);
		u24(out, offset3);
		for (byte[] block : blocks)
			out.write(block, 0, block.length);
		return out.toByteArray();
	}

	/**
	 * Writes the low 24 bits big-endian; ByteArrayOutputStream.write keeps only the low 8 bits of
	 * each shifted value.
	 */
	private static void u24(ByteArrayOutputStream out, int v)
	{
		out.write(v >> 16);
		out.write(v >> 8);
		out.write(v);
	}

	/**
	 * Writes the low 16 bits big-endian, so -1 comes out as 0xFF 0xFF.
	 */
	private static void u16(ByteArrayOutputStream out, int v)
	{
		out.write(v >> 8);
		out.write(v);
	}

	/**
	 * A value 0 to 65535 takes one byte below 253; 253 to 505 take 255 and v - 253; 506 to 761
	 * take 254 and v - 506; larger values take 253 and two bytes. For example, 600 becomes 254,
	 * 94.
	 */
	private static void ushort255(ByteArrayOutputStream out, int v)
	{
		if (v < 253)
			out.write(v);
		else if (v < 506)
		{
			out.write(255);
			out.write(v - 253);
		}
		else if (v < 762)
		{
			out.write(254);
			out.write(v - 506);
		}
		else
		{
			out.write(253);
			u16(out, v);
		}
	}

	/**
	 * Magnitudes above 755 become 253 and the 16-bit two's complement of v. Otherwise a negative
	 * value gets a 250 prefix, and the magnitude takes one byte below 250, 255 and a - 250 below
	 * 500, or 254 and a - 500. For example, -300 becomes 250, 255, 50.
	 */
	private static void short255(ByteArrayOutputStream out, int v)
	{
		int a = Math.abs(v);
		if (a > 755)
		{
			out.write(253);
			u16(out, v);
			return;
		}
		if (v < 0)
			out.write(250);
		if (a < 250)
			out.write(a);
		else if (a < 500)
		{
			out.write(255);
			out.write(a - 250);
		}
		else
		{
			out.write(254);
			out.write(a - 500);
		}
	}

	/**
	 * A 16-bit count, then each value as its difference from the previous one, the first from 0.
	 */
	private static byte[] compactCvt(byte[] cvt)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int n = cvt.length / 2;
		u16(out, n);
		short last = 0;
		for (int k = 0; k < n; k++)
		{
			short v = (short) (((cvt[2 * k] & 0xFF) << 8) | (cvt[2 * k + 1] & 0xFF));
			// The difference wraps to 16 bits: from 30000 to -30000 it is 5536 rather than -60000,
			// and adding it back modulo 65536 restores the value.
			int d = (short) (v - last);
			last = v;
			// Lead bytes don't overlap: 0 to 237 are plain values, 238 is an escape, 239 to 247
			// start negatives and 248 to 255 start positives. So 500 gives 249, 24 and -10 gives
			// 239, 10.
			if (d >= 0 && d < 238)
				out.write(d);
			else if (d >= 238 && d < 238 * 9)
			{
				out.write(247 + d / 238);
				out.write(d % 238);
			}
			else if (d < 0 && -d < 238 * 9)
			{
				out.write(239 + -d / 238);
				out.write(-d % 238);
			}
			else
			{
				out.write(238);
				u16(out, d);
			}
		}
		return out.toByteArray();
	}

	/** A glyph in compact form; its program's leading push values go to the push stream, the rest to code. */
	private static void compactGlyph(byte[] g, ByteArrayOutputStream out, ByteArrayOutputStream push, ByteArrayOutputStream code)
	{
		// A glyph with no bytes and one with zero contours are both written as a 16-bit 0 and add
		// nothing to the push or code streams.
		if (g.length == 0)
		{
			u16(out, 0);
			return;
		}
		ByteBuffer r = ByteBuffer.wrap(g);
		short contours = r.getShort();
		if (contours < 0)
		{
			// Composites are marked with -1 (0xFFFF), followed by their four bounding-box values
			// as stored.
			u16(out, -1);
			for (int k = 0; k < 4; k++)
				u16(out, r.getShort());
			int flags;
			do
			{
				flags = r.getShort() & 0xFFFF;
				u16(out, flags);
				// A component is 2 bytes of glyph index, then 4 or 2 bytes of arguments by bit
				// 0x1, then 8, 4 or 2 scale bytes for bits 0x80, 0x40 or 0x08, tested in that
				// order. Flags 0x0001 with no scale give 6 bytes.
				int size = 2 + ((flags & 1) != 0 ? 4 : 2) + ((flags & 0x80) != 0 ? 8 : (flags & 0x40) != 0 ? 4 : (flags & 8) != 0 ? 2 : 0);
				for (int k = 0; k < size; k++)
					out.write(r.get());
			}
			while ((flags & 0x20) != 0);
			// Bit 0x100 is read from the last component's flags only, since the loop ends on that
			// component.
			if ((flags & 0x100) != 0)
			{
				byte[] program = new byte[r.getShort() & 0xFFFF];
				r.get(program);
				program(program, out, push, code);
			}
			return;
		}
		if (contours == 0)
		{
			u16(out, 0);
			return;
		}
		Simple s = Simple.parse(g);
		short[] computed = s.box();
		// A stored box equal to the one computed from the points is left out; otherwise 0x7FFF
		// marks a glyph whose box follows its contour count.
		boolean sameBox = Arrays.equals(computed, s.box);
		if (!sameBox)
		{
			u16(out, 0x7FFF);
			u16(out, contours);
			for (short v : s.box)
				u16(out, v);
		}
		else
			u16(out, contours);
		// End points are written as differences: ends [3, 10] become 3 and 7.
		for (int c = 0; c < contours; c++)
			ushort255(out, c == 0 ? s.ends[0] : s.ends[c] - s.ends[c - 1]);
		// One flag byte per point goes straight to out; the coordinate bytes are gathered apart
		// and written after all flags.
		ByteArrayOutputStream coords = new ByteArrayOutputStream();
		int px = 0, py = 0;
		for (int p = 0; p < s.x.length; p++)
		{
			// Each point is coded relative to the previous one, the first relative to (0, 0).
			out.write(triplet(s.x[p] - px, s.y[p] - py, s.on[p], coords));
			px = s.x[p];
			py = s.y[p];
		}
		byte[] c = coords.toByteArray();
		out.write(c, 0, c.length);
		program(s.program, out, push, code);
	}

	/**
	 * Chooses the first of six ranges that fits (dx, dy), writes that range's coordinate bytes to
	 * coords and returns the flag byte, plus 0x80 for an off-curve point.
	 */
	private static int triplet(int dx, int dy, boolean on, ByteArrayOutputStream coords)
	{
		int ax = Math.abs(dx), ay = Math.abs(dy);
		int off = on ? 0 : 0x80;
		// sx and sy are set for deltas of zero or more.
		int sx = dx < 0 ? 0 : 1, sy = dy < 0 ? 0 : 2;
		// Flags 0 to 9: bits 8 and up of ay times 2, plus 1 when dy >= 0. For example, dy = -300
		// writes byte 44 and returns 2.
		if (dx == 0 && ay < 1280)
		{
			coords.write(ay & 0xFF);
			return off + ((ay >> 8) << 1) + (dy < 0 ? 0 : 1);
		}
		if (dy == 0 && ax < 1280)
		{
			coords.write(ax & 0xFF);
			return off + 10 + ((ax >> 8) << 1) + (dx < 0 ? 0 : 1);
		}
		// Flags 20 to 83: the low nibbles of ax - 1 and ay - 1 share one byte, and their bits 4
		// and 5 go into the flag. For example, dx = 5, dy = -20 writes 0x43 and returns 20 + 0 + 4
		// + 1 + 0 = 25.
		if (ax >= 1 && ay >= 1 && ax <= 64 && ay <= 64)
		{
			coords.write((((ax - 1) & 0xF) << 4) | ((ay - 1) & 0xF));
			return off + 20 + ((ax - 1) & 0x30) + (((ay - 1) & 0x30) >> 2) + sx + sy;
		}
		// Flags 84 to 119: one byte each for the low 8 bits of ax - 1 and ay - 1; their bits 8 and
		// 9 go into the flag in steps of 12 and 4.
		if (ax >= 1 && ay >= 1 && ax <= 768 && ay <= 768)
		{
			coords.write((ax - 1) & 0xFF);
			coords.write((ay - 1) & 0xFF);
			return off + 84 + 12 * ((ax - 1) >> 8) + 4 * ((ay - 1) >> 8) + sx + sy;
		}
		// Flags 120 to 123: 12 bits each in three bytes. A zero delta on one axis whose other
		// delta was too large for the first two ranges also lands here.
		if (ax < 4096 && ay < 4096)
		{
			coords.write(ax >> 4);
			coords.write(((ax & 0xF) << 4) | (ay >> 8));
			coords.write(ay & 0xFF);
			return off + 120 + sx + sy;
		}
		// Flags 124 to 127: both magnitudes in 16 bits each.
		coords.write(ax >> 8);
		coords.write(ax);
		coords.write(ay >> 8);
		coords.write(ay);
		return off + 124 + sx + sy;
	}

	/** The program's leading push values (with the hop code 0xFB for "A B A C A") and the rest as code. */
	private static void program(byte[] program, ByteArrayOutputStream out, ByteArrayOutputStream push, ByteArrayOutputStream code)
	{
		List<Integer> values = new ArrayList<Integer>();
		int rest = pushedValues(program, values);
		int k = 0;
		while (k < values.size())
		{
			// A B A C A becomes A B 0xFB C: one hop code and the middle value stand for three
			// values, so [5, 9, 5, 1, 5] is written 5, 9, 0xFB, 1. Byte 0xFB never starts a
			// short255 value, whose lead bytes are 0 to 250 and 253 to 255.
			if (k >= 2 && k + 2 < values.size() && values.get(k).equals(values.get(k - 2)) && values.get(k + 2).equals(values.get(k - 2)))
			{
				push.write(0xFB);
				short255(push, values.get(k + 1));
				k += 3;
			}
			else
				short255(push, values.get(k++));
		}
		// The glyph record gets the number of push values (not of bytes written) and the length of
		// the remaining code; only that code goes to the code stream.
		ushort255(out, values.size());
		ushort255(out, program.length - rest);
		code.write(program, rest, program.length - rest);
	}

	/** The values of the PUSHB/PUSHW/NPUSHB/NPUSHW instructions a program starts with; the offset after them. */
	private static int pushedValues(byte[] p, List<Integer> values)
	{
		// NPUSHB and NPUSHW (0x40, 0x41) carry a count byte; 0xB0 to 0xBF push 1 to 8 values, by
		// the low three bits. For example, B1 0A 14 followed by any other opcode yields [10, 20]
		// and returns 3.
		int k = 0;
		while (k < p.length)
		{
			int op = p[k] & 0xFF;
			int n;
			boolean words;
			if (op == 0x40 || op == 0x41)
			{
				n = p[k + 1] & 0xFF;
				words = op == 0x41;
				k += 2;
			}
			else if (op >= 0xB0 && op <= 0xBF)
			{
				n = (op & 7) + 1;
				words = op >= 0xB8;
				k++;
			}
			else
				break;
			for (int j = 0; j < n; j++)
			{
				if (words)
				{
					// Words are read signed, bytes unsigned.
					values.add((int) (short) (((p[k] & 0xFF) << 8) | (p[k + 1] & 0xFF)));
					k += 2;
				}
				else
					values.add(p[k++] & 0xFF);
			}
		}
		return k;
	}

	/** A glyph for comparing: its points, or its components, and its program as push values and code. */
	private static String describe(byte[] g)
	{
		// Null and zero-length glyphs both give "empty", so they compare equal.
		if (g == null || g.length == 0)
			return "empty";
		ByteBuffer r = ByteBuffer.wrap(g);
		short contours = r.getShort();
		StringBuilder sb = new StringBuilder();
		byte[] program;
		if (contours < 0)
		{
			sb.append("composite ").append(r.getShort()).append(' ').append(r.getShort()).append(' ').append(r.getShort()).append(' ').append(r.getShort());
			int flags;
			do
			{
				flags = r.getShort() & 0xFFFF;
				int size = 2 + ((flags & 1) != 0 ? 4 : 2) + ((flags & 0x80) != 0 ? 8 : (flags & 0x40) != 0 ? 4 : (flags & 8) != 0 ? 2 : 0);
				byte[] c = new byte[size];
				r.get(c);
				sb.append(" [").append(flags).append(Arrays.toString(c)).append(']');
			}
			while ((flags & 0x20) != 0);
			program = new byte[0];
			if ((flags & 0x100) != 0)
			{
				program = new byte[r.getShort() & 0xFFFF];
				r.get(program);
			}
		}
		else
		{
			// Simple glyphs are described by their decoded points, so two codings of one outline
			// describe alike.
			Simple s = Simple.parse(g);
			sb.append(Arrays.toString(s.box)).append(Arrays.toString(s.ends)).append(Arrays.toString(s.x))
					.append(Arrays.toString(s.y)).append(Arrays.toString(s.on));
			program = s.program;
		}
		// Programs are described as push values plus remaining code, so the same values pushed
		// with other opcodes describe alike.
		List<Integer> values = new ArrayList<Integer>();
		int rest = pushedValues(program, values);
		return sb.append(" push ").append(values).append(" code ").append(Arrays.toString(Arrays.copyOfRange(program, rest, program.length))).toString();
	}

	/** A simple TrueType glyph. */
	private static final class Simple
	{
		short[] box = new short[4];
		int[] ends;
		byte[] program;
		int[] x, y;
		boolean[] on;

		/**
		 * Reads the contour count, box, end points, program, flags, then the x and y deltas, in
		 * that order.
		 */
		static Simple parse(byte[] g)
		{
			ByteBuffer r = ByteBuffer.wrap(g);
			Simple s = new Simple();
			int contours = r.getShort();
			for (int k = 0; k < 4; k++)
				s.box[k] = r.getShort();
			s.ends = new int[contours];
			for (int c = 0; c < contours; c++)
				s.ends[c] = r.getShort() & 0xFFFF;
			s.program = new byte[r.getShort() & 0xFFFF];
			r.get(s.program);
			// The point count is the last end point + 1: ends [3, 10] give 11 points.
			int n = contours == 0 ? 0 : s.ends[contours - 1] + 1;
			int[] flags = new int[n];
			for (int p = 0; p < n; p++)
			{
				int f = r.get() & 0xFF;
				flags[p] = f;
				// Bit 8 repeats the flag: the next byte says how many more points share it, and p
				// moves past them.
				if ((f & 8) != 0)
					for (int rep = r.get() & 0xFF; rep > 0; rep--)
						flags[++p] = f;
			}
			// x uses bits 0x02 and 0x10, y uses bits 0x04 and 0x20.
			s.x = coords(r, flags, 2, 0x10);
			s.y = coords(r, flags, 4, 0x20);
			s.on = new boolean[n];
			for (int p = 0; p < n; p++)
				s.on[p] = (flags[p] & 1) != 0;
			return s;
		}

		/**
		 * With the short bit, the delta is one unsigned byte, positive when sameBit is set.
		 * Without it, sameBit set means no change and clear means a signed 16-bit delta. Deltas
		 * accumulate into absolute values.
		 */
		private static int[] coords(ByteBuffer r, int[] flags, int shortBit, int sameBit)
		{
			int[] v = new int[flags.length];
			int at = 0;
			for (int p = 0; p < flags.length; p++)
			{
				if ((flags[p] & shortBit) != 0)
					at += (flags[p] & sameBit) != 0 ? (r.get() & 0xFF) : -(r.get() & 0xFF);
				else if ((flags[p] & sameBit) == 0)
					at += r.getShort();
				v[p] = at;
			}
			return v;
		}

		/**
		 * Box computed from the points as xMin, yMin, xMax, yMax, the order of the stored box.
		 */
		short[] box()
		{
			int x0 = Integer.MAX_VALUE, y0 = Integer.MAX_VALUE, x1 = Integer.MIN_VALUE, y1 = Integer.MIN_VALUE;
			for (int p = 0; p < x.length; p++)
			{
				x0 = Math.min(x0, x[p]);
				y0 = Math.min(y0, y[p]);
				x1 = Math.max(x1, x[p]);
				y1 = Math.max(y1, y[p]);
			}
			return new short[] { (short) x0, (short) y0, (short) x1, (short) y1 };
		}
	}

	// ---- LZCOMP coder of the test: the decoder's models, run the other way ----

	private static final class BitOut
	{
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		int buffer, count;

		/**
		 * Bits are packed most significant first, and every eighth bit writes a byte.
		 */
		void bit(boolean b)
		{
			buffer = (buffer << 1) | (b ? 1 : 0);
			if (++count == 8)
			{
				out.write(buffer);
				buffer = count = 0;
			}
		}

		void value(int v, int bits)
		{
			for (int k = bits - 1; k >= 0; k--)
				bit(((v >> k) & 1) != 0);
		}

		/**
		 * A partial last byte is moved to the top and padded with zeros: bits 101 give 0xA0.
		 */
		byte[] close()
		{
			if (count > 0)
				out.write(buffer << (8 - count));
			return out.toByteArray();
		}
	}

	/**
	 * An adaptive Huffman tree in arrays. Node 1 is the root, up gives a node's parent, code holds
	 * a leaf's symbol or -1, and index maps a symbol to its leaf.
	 */
	private static final class Model
	{
		final int range;
		final int[] up, left, right, code, index;
		final long[] weight;
		final BitOut bits;

		Model(BitOut bits, int range)
		{
			this.bits = bits;
			this.range = range;
			// The tree starts complete. Internal nodes 1 to range - 1 have children 2k and 2k + 1,
			// and leaves range to 2range - 1 hold symbols 0 to range - 1; with range 8, leaf 10
			// holds symbol 2.
			int n = 2 * range;
			up = new int[n];
			left = new int[n];
			right = new int[n];
			code = new int[n];
			weight = new long[n];
			index = new int[range];
			for (int k = 2; k < n; k++)
			{
				up[k] = k / 2;
				weight[k] = 1;
			}
			for (int k = 1; k < range; k++)
			{
				left[k] = 2 * k;
				right[k] = 2 * k + 1;
				code[k] = -1;
			}
			for (int k = 0; k < range; k++)
			{
				code[range + k] = k;
				index[k] = range + k;
			}
			init(1);
			// In lzcomp only the symbol model falls between 256 and 512. It raises 256 and 257
			// once, range - 3 (DUP2) 12 times and range - 2 (DUP4) 6 times; the 8-symbol models
			// raise each symbol twice. The bits decode only if the reader starts from the same
			// tree.
			if (range > 256 && range < 512)
			{
				update(index[256]);
				update(index[257]);
				for (int k = 0; k < 12; k++)
					update(index[range - 3]);
				for (int k = 0; k < 6; k++)
					update(index[range - 2]);
			}
			else
				for (int j = 0; j < 2; j++)
					for (int k = 0; k < range; k++)
						update(index[k]);
		}

		/**
		 * Post-order sum of the leaf weights below node a.
		 */
		long init(int a)
		{
			if (code[a] < 0)
				weight[a] = init(left[a]) + init(right[a]);
			return weight[a];
		}

		/**
		 * Adds 1 to the leaf and each ancestor, the root last. Before each increment the node is
		 * swapped with the lowest-index node of the run of equal weights just before it, never the
		 * root. Swapping moves whole subtrees, so up and index are then repaired for both nodes.
		 */
		void update(int a)
		{
			for (; a != 1; a = up[a])
			{
				long w = weight[a];
				int b = a - 1;
				if (weight[b] == w)
				{
					while (weight[b - 1] == w)
						b--;
					if (b > 1)
					{
						int[][] arrays = { left, right, code };
						for (int[] arr : arrays)
						{
							int t = arr[a];
							arr[a] = arr[b];
							arr[b] = t;
						}
						for (int node : new int[] { a, b })
						{
							if (code[node] < 0)
							{
								up[left[node]] = node;
								up[right[node]] = node;
							}
							else
								index[code[node]] = node;
						}
						a = b;
					}
				}
				weight[a] = w + 1;
			}
			weight[1]++;
		}

		/**
		 * Collects the path from leaf to root ('1' for a right child), sends it root first, then
		 * updates, so the next symbol uses the changed codes.
		 */
		void write(int symbol)
		{
			int a = index[symbol];
			int leaf = a;
			StringBuilder path = new StringBuilder();
			while (a != 1)
			{
				path.append(right[up[a]] == a ? '1' : '0');
				a = up[a];
			}
			for (int k = path.length() - 1; k >= 0; k--)
				bits.bit(path.charAt(k) == '1');
			update(leaf);
		}
	}

	/**
	 * Bit length with 0 counted as 1 bit: 1 gives 1, 8 gives 4, 40 gives 6.
	 */
	private static int bitsUsed(int v)
	{
		return v == 0 ? 1 : 32 - Integer.numberOfLeadingZeros(v);
	}

	/**
	 * The run-length stage LZCOMP may run after its copies: the first byte is the escape (the rarest byte),
	 * "escape n b" stands for n times b, "escape 0" for the escape itself.
	 */
	private static byte[] runLength(byte[] data)
	{
		// The escape is the least frequent byte, the lowest value among ties, so it needs the
		// fewest extra zeros.
		int[] counts = new int[256];
		for (byte b : data)
			counts[b & 0xFF]++;
		int escape = 0;
		for (int v = 1; v < 256; v++)
			if (counts[v] < counts[escape])
				escape = v;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(escape);
		for (int p = 0; p < data.length;)
		{
			int v = data[p] & 0xFF;
			int n = 1;
			// Runs are capped at 255 so the count fits a byte, and counts of 4 to 255 never clash
			// with the 0 after a literal escape.
			while (p + n < data.length && n < 255 && data[p + n] == data[p])
				n++;
			// Five 7s with escape 0x9C become 9C 05 07. Runs of 2 or 3 go out one byte at a time,
			// the loop recounting the shorter rest.
			if (n >= 4)
			{
				out.write(escape);
				out.write(n);
				out.write(v);
				p += n;
				continue;
			}
			out.write(v);
			if (v == escape)
				out.write(0);
			p++;
		}
		return out.toByteArray();
	}

	/** LZCOMP: greedy copies of 3 bytes or more found through a hash of 3 bytes; runLength tells the decoder to undo runLength(). */
	private static byte[] lzcomp(byte[] data, boolean runLength)
	{
		BitOut bits = new BitOut();
		// Tells the reader whether to undo runLength() afterwards.
		bits.bit(runLength);
		Model dist = new Model(bits, 8);
		Model len = new Model(bits, 8);
		// The data length fits 24 bits, so it must be below 2^24 bytes.
		bits.value(data.length, 24);
		// ranges is the smallest r with 8^r >= data.length. For 5000 bytes that is 5, so dup2 is
		// 296 and the 299 symbols are literals 0 to 255, copy codes 256 to 295, then DUP2, DUP4
		// and DUP6.
		int ranges = 1;
		while ((1 << (3 * ranges)) < data.length)
			ranges++;
		int dup2 = 256 + 8 * ranges;
		Model sym = new Model(bits, dup2 + 3);
		// Maps each 3-byte key to the last position it was seen; only that one candidate is tried.
		Map<Integer, Integer> last = new java.util.HashMap<Integer, Integer>();
		int pos = 0;
		while (pos < data.length)
		{
			int bestLength = 0, bestStart = 0;
			if (pos + 3 <= data.length)
			{
				Integer at = last.get(key(data, pos));
				if (at != null)
				{
					int l = 0;
					// A copy ends before pos and holds at most 1000 bytes. The key already proves
					// 3 equal bytes, but a source 1 or 2 bytes back keeps l below 3 and is
					// dropped.
					while (pos + l < data.length && l < pos - at && data[at + l] == data[pos + l] && l < 1000)
						l++;
					if (l >= 3)
					{
						bestLength = l;
						bestStart = at;
					}
				}
			}
			if (bestLength > 0)
			{
				// Counts from the source's end to pos: source 100, pos 150 and length 10 give 41.
				int distance = pos - bestStart - bestLength + 1;
				// The number of 3-bit distance symbols: 40 has 6 bits, so 2.
				int distRanges = (bitsUsed(distance - 1) + 2) / 3;
				// Lengths count from 2, or from 3 once the distance reaches 512; here the value is
				// 8.
				int value = bestLength - (distance >= 512 ? 3 : 2);
				int used = bitsUsed(value);
				// The value goes 2 bits at a time over an even width, and each 3-bit symbol's top
				// bit says whether more pairs follow. For 8, the copy symbol is 256 + 6 + 8 = 270,
				// then len gets 0.
				int width = 2;
				while (width < used)
					width += 2;
				int mask = 1 << (width - 1);
				int first = used > 2 ? 2 : 0;
				first = ((first | ((value & mask) != 0 ? 1 : 0)) << 1) | ((value & (mask >> 1)) != 0 ? 1 : 0);
				mask >>= 2;
				sym.write(256 + first + (distRanges - 1) * 8);
				for (int k = used - 2; k >= 1; k -= 2)
				{
					int s = k > 2 ? 2 : 0;
					s = ((s | ((value & mask) != 0 ? 1 : 0)) << 1) | ((value & (mask >> 1)) != 0 ? 1 : 0);
					mask >>= 2;
					len.write(s);
				}
				// distance - 1 goes high group first: 40 is sent as 5, then 0.
				for (int k = (distRanges - 1) * 3; k >= 0; k -= 3)
					dist.write(((distance - 1) >> k) & 7);
				// Every position the copy covers is hashed, so later copies can point into it.
				for (int k = 0; k < bestLength; k++, pos++)
					if (pos + 3 <= data.length)
						last.put(key(data, pos), pos);
				continue;
			}
			int c = data[pos] & 0xFF;
			// DUP codes say the byte equals the one 2, 4 or 6 back, tested in that order, and
			// replace the literal.
			if (pos >= 2 && data[pos - 2] == data[pos])
				sym.write(dup2);
			else if (pos >= 4 && data[pos - 4] == data[pos])
				sym.write(dup2 + 1);
			else if (pos >= 6 && data[pos - 6] == data[pos])
				sym.write(dup2 + 2);
			else
				sym.write(c);
			if (pos + 3 <= data.length)
				last.put(key(data, pos), pos);
			pos++;
		}
		return bits.close();
	}

	/**
	 * Packs three bytes into 24 bits, so equal keys mean equal bytes.
	 */
	private static int key(byte[] d, int p)
	{
		return ((d[p] & 0xFF) << 16) | ((d[p + 1] & 0xFF) << 8) | (d[p + 2] & 0xFF);
	}
}
