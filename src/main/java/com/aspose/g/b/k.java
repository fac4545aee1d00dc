package com.aspose.g.b;

import java.io.ByteArrayOutputStream;

/**
 * Rebuilds the glyf and loca tables of a MicroType Express compact font: its glyf table holds each glyph with
 * point counts in 255UShort form and points as flag-indexed triplets (no bounding box for a simple glyph),
 * and the glyph programs' push values and code stand in two streams of their own.
 */
public class k
{
	private static final int ON_CURVE = 0x01;
	private static final int X_SHORT = 0x02;
	private static final int Y_SHORT = 0x04;
	private static final int X_SAME = 0x10;
	private static final int Y_SAME = 0x20;

	private final byte[] glyf;
	private final byte[] push;
	private final byte[] code;
	private int glyfPos;
	private int pushPos;
	private int codePos;

	/** The rebuilt tables and what they give head, maxp and hhea. */
	public static class b
	{
		/** glyf. */
		public byte[] a;
		/** Whether loca holds long offsets. */
		public boolean b;
		/** loca. */
		public byte[] c;
		/** The font's box: yMin, xMin, yMax, xMax. */
		public short d = Short.MAX_VALUE, e = Short.MAX_VALUE, f = Short.MIN_VALUE, g = Short.MIN_VALUE;
		/** maxPoints and maxContours of the simple glyphs. */
		public int h, i;
		/** minLeftSideBearing and minRightSideBearing of the glyphs with contours. */
		public short j = Short.MAX_VALUE, k = Short.MAX_VALUE;
		/** advanceWidthMax. */
		public int l;
		/** xMaxExtent. */
		public short m = Short.MIN_VALUE;
	}

	public k(byte[] glyf, byte[] push, byte[] code)
	{
		this.glyf = glyf;
		this.push = push;
		this.code = code;
	}

	/** Rebuilds the glyphs of a font with numGlyphs glyphs and its hmtx. */
	public b a(int numGlyphs, o hmtx)
	{
		b result = new b();
		ByteArrayOutputStream out = new ByteArrayOutputStream(glyf.length * 2);
		int[] offsets = new int[numGlyphs + 1];
		short[] box = new short[4];
		boolean any = false;
		for (int g = 0; g < numGlyphs; g++)
		{
			int start = out.size();
			int contours = glyph(out, box, result);
			if (contours != 0)
			{
				any = true;
				result.e = (short) Math.min(result.e, box[0]);
				result.d = (short) Math.min(result.d, box[1]);
				result.g = (short) Math.max(result.g, box[2]);
				result.f = (short) Math.max(result.f, box[3]);
				int lsb = hmtx.b(g);
				int extent = lsb + (box[2] - box[0]);
				result.j = (short) Math.min(result.j, lsb);
				result.k = (short) Math.min(result.k, hmtx.a(g) - extent);
				result.m = (short) Math.max(result.m, extent);
			}
			if ((out.size() - start) % 2 != 0)
				out.write(0);
			offsets[g + 1] = out.size();
		}
		if (!any)
		{
			result.d = result.e = result.f = result.g = 0;
			result.j = result.k = result.m = 0;
		}
		result.l = hmtx.c();
		result.a = out.toByteArray();
		result.b = result.a.length > 0x1FFFE;
		byte[] loca = new byte[(numGlyphs + 1) * (result.b ? 4 : 2)];
		for (int g = 0; g <= numGlyphs; g++)
		{
			if (result.b)
			{
				m.put(loca, 4 * g, offsets[g] >>> 16);
				m.put(loca, 4 * g + 2, offsets[g]);
			}
			else
				m.put(loca, 2 * g, offsets[g] / 2);
		}
		result.c = loca;
		return result;
	}

	private int byteIn()
	{
		if (glyfPos >= glyf.length)
			throw new com.aspose.g.k.b.d("The compact glyf table ends too early. The font file is broken.");
		return glyf[glyfPos++] & 0xFF;
	}

	private short shortIn()
	{
		return (short) ((byteIn() << 8) | byteIn());
	}

	/** 255UShort: 0-252 as is, 253 then a USHORT, 254 then 506 + a byte, 255 then 253 + a byte. */
	private int ushort255()
	{
		int c = byteIn();
		if (c == 253)
			return shortIn() & 0xFFFF;
		if (c == 254)
			return 506 + byteIn();
		if (c == 255)
			return 253 + byteIn();
		return c;
	}

	private static void put16(ByteArrayOutputStream out, int value)
	{
		out.write(value >> 8);
		out.write(value);
	}

	/** One glyph; the number of contours (-1 composite, 0 empty). */
	private int glyph(ByteArrayOutputStream out, short[] box, b stats)
	{
		short contours = shortIn();
		if (contours < 0)
		{
			put16(out, -1);
			for (int i = 0; i < 4; i++)
			{
				box[i] = shortIn();
				put16(out, box[i]);
			}
			int flags;
			do
			{
				flags = shortIn() & 0xFFFF;
				put16(out, flags);
				int size = 2 + ((flags & 0x1) != 0 ? 4 : 2)
						+ ((flags & 0x80) != 0 ? 8 : (flags & 0x40) != 0 ? 4 : (flags & 0x8) != 0 ? 2 : 0);
				for (int i = 0; i < size; i++)
					out.write(byteIn());
			}
			while ((flags & 0x20) != 0);
			if ((flags & 0x100) != 0)
				instructions(out);
			return -1;
		}
		boolean computeBox = true;
		if (contours == 0x7FFF)
		{
			contours = shortIn();
			for (int i = 0; i < 4; i++)
				box[i] = shortIn();
			computeBox = false;
		}
		if (contours == 0)
			return 0;
		int[] ends = new int[contours];
		int total = 0;
		for (int c = 0; c < contours; c++)
		{
			total += ushort255() + (c == 0 ? 1 : 0);
			ends[c] = total - 1;
		}
		int[] flags = new int[total];
		for (int p = 0; p < total; p++)
			flags[p] = byteIn();
		short[] dx = new short[total];
		short[] dy = new short[total];
		int x = 0, y = 0;
		short xMin = Short.MAX_VALUE, yMin = Short.MAX_VALUE, xMax = Short.MIN_VALUE, yMax = Short.MIN_VALUE;
		for (int p = 0; p < total; p++)
		{
			triplet(flags[p] & 0x7F, dx, dy, p);
			x += dx[p];
			y += dy[p];
			xMin = (short) Math.min(xMin, x);
			xMax = (short) Math.max(xMax, x);
			yMin = (short) Math.min(yMin, y);
			yMax = (short) Math.max(yMax, y);
		}
		if (computeBox)
		{
			box[0] = xMin;
			box[1] = yMin;
			box[2] = xMax;
			box[3] = yMax;
		}
		stats.h = Math.max(stats.h, total);
		stats.i = Math.max(stats.i, contours);

		put16(out, contours);
		for (int i = 0; i < 4; i++)
			put16(out, box[i]);
		for (int c = 0; c < contours; c++)
			put16(out, ends[c]);
		instructions(out);
		for (int p = 0; p < total; p++)
		{
			int f = (flags[p] & 0x80) == 0 ? ON_CURVE : 0;
			f |= coordinateFlags(dx[p], p == 0, X_SHORT, X_SAME);
			f |= coordinateFlags(dy[p], p == 0, Y_SHORT, Y_SAME);
			out.write(f);
		}
		for (int p = 0; p < total; p++)
			coordinate(out, dx[p], p == 0);
		for (int p = 0; p < total; p++)
			coordinate(out, dy[p], p == 0);
		return contours;
	}

	/** The glyf flag bits of one delta: same (0), short with its sign, or a SHORT. */
	private static int coordinateFlags(int d, boolean first, int shortFlag, int sameFlag)
	{
		if (!first && d == 0)
			return sameFlag;
		if (d > -256 && d < 0)
			return shortFlag;
		if (d >= 0 && d < 256)
			return shortFlag | sameFlag;
		return 0;
	}

	private static void coordinate(ByteArrayOutputStream out, int d, boolean first)
	{
		if (!first && d == 0)
			return;
		if (d > -256 && d < 256)
			out.write(Math.abs(d));
		else
			put16(out, d);
	}

	/**
	 * A point's deltas from its triplet flag (0-127) and 1-4 bytes: 0-9 y only, 10-19 x only, 20-83 4+4
	 * bits, 84-119 8+8 bits, 120-123 12+12 bits, 124-127 16+16 bits; an odd flag (x) or an odd half-flag (y)
	 * gives a positive delta.
	 */
	private void triplet(int flag, short[] dx, short[] dy, int p)
	{
		int x, y;
		if (flag < 10)
		{
			x = 0;
			y = sign(flag, ((flag & 14) << 7) + byteIn());
		}
		else if (flag < 20)
		{
			x = sign(flag, (((flag - 10) & 14) << 7) + byteIn());
			y = 0;
		}
		else if (flag < 84)
		{
			int b0 = flag - 20;
			int b1 = byteIn();
			x = sign(flag, 1 + (b0 & 0x30) + (b1 >> 4));
			y = sign(flag >> 1, 1 + ((b0 & 0x0C) << 2) + (b1 & 0x0F));
		}
		else if (flag < 120)
		{
			int b0 = flag - 84;
			x = sign(flag, 1 + ((b0 / 12) << 8) + byteIn());
			y = sign(flag >> 1, 1 + (((b0 % 12) >> 2) << 8) + byteIn());
		}
		else if (flag < 124)
		{
			int b1 = byteIn();
			int b2 = byteIn();
			int b3 = byteIn();
			x = sign(flag, (b1 << 4) + (b2 >> 4));
			y = sign(flag >> 1, ((b2 & 0x0F) << 8) + b3);
		}
		else
		{
			x = sign(flag, (byteIn() << 8) | byteIn());
			y = sign(flag >> 1, (byteIn() << 8) | byteIn());
		}
		dx[p] = (short) x;
		dy[p] = (short) y;
	}

	private static int sign(int flag, int value)
	{
		return (flag & 1) != 0 ? value : -value;
	}

	/**
	 * The glyph program: a push count and a code size (255UShort) in glyf; the push values come from the
	 * push stream (255Short values, or the hop codes 0xFB "A B -> A B A C A" and 0xFC "A B A C A D A") and
	 * are written back as PUSHB/PUSHW runs, then the code is copied from the code stream.
	 */
	private void instructions(ByteArrayOutputStream out)
	{
		int pushCount = ushort255();
		int codeSize = ushort255();
		short[] values = new short[pushCount];
		int n = 0;
		while (n < pushCount)
		{
			int c = pushByte(false);
			if (c == 0xFB || c == 0xFC)
			{
				pushPos++;
				if (n < 2 || n + (c == 0xFB ? 3 : 5) > pushCount)
					throw new com.aspose.g.k.b.d("The push data of a glyph is broken. The font file is broken.");
				short a = values[n - 2];
				values[n++] = a;
				values[n++] = short255();
				values[n++] = a;
				if (c == 0xFC)
				{
					values[n++] = short255();
					values[n++] = a;
				}
			}
			else
				values[n++] = short255();
		}
		ByteArrayOutputStream program = new ByteArrayOutputStream();
		int i = 0;
		while (i < pushCount)
		{
			boolean isByte = values[i] >= 0 && values[i] < 256;
			int j = i;
			while (j < pushCount && j - i < 255 && (values[j] >= 0 && values[j] < 256) == isByte)
				j++;
			int count = j - i;
			if (count < 8)
				program.write((isByte ? 0xB0 : 0xB8) | (count - 1));
			else
			{
				program.write(isByte ? 0x40 : 0x41);
				program.write(count);
			}
			for (int k = i; k < j; k++)
			{
				if (isByte)
					program.write(values[k]);
				else
					put16(program, values[k]);
			}
			i = j;
		}
		if (codePos + codeSize > code.length)
			throw new com.aspose.g.k.b.d("The code stream ends too early. The font file is broken.");
		program.write(code, codePos, codeSize);
		codePos += codeSize;
		put16(out, program.size());
		out.write(program.toByteArray(), 0, program.size());
	}

	private int pushByte(boolean advance)
	{
		if (pushPos >= push.length)
			throw new com.aspose.g.k.b.d("The push stream ends too early. The font file is broken.");
		return push[advance ? pushPos++ : pushPos] & 0xFF;
	}

	/** 255Short: 250 negates what follows; 253 then a SHORT, 254 then 500 + a byte, 255 then 250 + a byte. */
	private short short255()
	{
		int c = pushByte(true);
		if (c == 253)
			return (short) ((pushByte(true) << 8) | pushByte(true));
		int sign = 1;
		if (c == 250)
		{
			sign = -1;
			c = pushByte(true);
		}
		int value;
		if (c == 255)
			value = 250 + pushByte(true);
		else if (c == 254)
			value = 500 + pushByte(true);
		else
			value = c;
		return (short) (sign * value);
	}
}
