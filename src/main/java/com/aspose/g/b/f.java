package com.aspose.g.b;

/**
 * A MicroType Express container: a 10-byte header (version, copy limit, offsets of the second and third
 * blocks, 24-bit big-endian) and three LZCOMP blocks: the compact font (CTF), the glyphs' push data and their
 * instruction code.
 */
public class f
{
	/** The compact font: an sfnt whose glyf, loca, cvt, hdmx and VDMX tables are in compact form. */
	public byte[] compactFont;
	/** The push data of the glyph programs. */
	public byte[] b;
	/** The rest of the glyph programs. */
	public byte[] c;

	public f(s input)
	{
		byte[] data = input.data;
		if (data.length < 10)
			throw new com.aspose.g.k.b.d("The MicroType Express header is cut short. The font file is broken.");
		int version = data[0] & 0xFF;
		int offset2 = u24(data, 4);
		int offset3 = u24(data, 7);
		if (offset2 < 10 || offset3 < offset2 || offset3 > data.length)
			throw new com.aspose.g.k.b.d("The MicroType Express block offsets are out of file. The font file is broken.");
		compactFont = input.a(10, offset2 - 10, version);
		b = input.a(offset2, offset3 - offset2, version);
		c = input.a(offset3, data.length - offset3, version);
	}

	private static int u24(byte[] data, int offset)
	{
		return ((data[offset] & 0xFF) << 16) | ((data[offset + 1] & 0xFF) << 8) | (data[offset + 2] & 0xFF);
	}

	/**
	 * The checksum of length bytes from the stream's position: the sum of their big-endian ULONGs, the last
	 * one padded with zeros.
	 */
	public static int a(c stream, int length)
	{
		int sum = 0;
		int end = Math.min(stream.position + length, stream.data.length);
		for (int i = stream.position; i < end; i += 4)
		{
			int v = 0;
			for (int j = 0; j < 4; j++)
				v = (v << 8) | (i + j < end ? stream.data[i + j] & 0xFF : 0);
			sum += v;
		}
		return sum;
	}
}
