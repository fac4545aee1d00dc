package com.aspose.g.b;

import com.aspose.ms.System.d.p;

/**
 * An Embedded OpenType (EOT) file: its header (little-endian) and its font data, which may be
 * XOR-ed with 0x50 and/or MicroType Express compressed, as the header's flags say.
 */
public class g
{
	/** The header. */
	public final Header a = new Header();
	/** The font data as the file holds it. */
	public byte[] b;

	public g(p input)
	{
		byte[] file = new byte[(int) (input.getLength() - input.getPosition())];
		int done = 0;
		while (done < file.length)
		{
			int n = input.read(file, done, file.length - done);
			if (n <= 0)
				break;
			done += n;
		}
		java.nio.ByteBuffer r = java.nio.ByteBuffer.wrap(file).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		a.a = r.getInt() & 0xFFFFFFFFL;
		a.b = r.getInt() & 0xFFFFFFFFL;
		a.d = r.getInt();
		a.c = r.getInt();
		r.position(r.position() + 10 + 1 + 1 + 4 + 2); // PANOSE, charset, italic, weight, fsType
		if ((r.getShort() & 0xFFFF) != 0x504C)
			throw new com.aspose.g.k.b.d("Not an Embedded OpenType file: the magic number is wrong.");
		r.position(r.position() + 16 + 8 + 4 + 16); // Unicode and code page ranges, checksum adjustment, reserved
		r.getShort(); // padding
		a.familyName = name(r);
		r.getShort();
		a.styleName = name(r);
		r.getShort();
		a.versionName = name(r);
		r.getShort();
		a.fullName = name(r);
		if (a.d == 0x00020001 || a.d == 0x00020002)
		{
			r.getShort();
			int rootSize = r.getShort() & 0xFFFF;
			r.position(r.position() + rootSize);
		}
		if (a.d == 0x00020002)
		{
			r.getInt(); // root string checksum
			r.getInt(); // EUDC code page
			r.getShort();
			int signatureSize = r.getShort() & 0xFFFF;
			r.position(r.position() + signatureSize);
			r.getInt(); // EUDC flags
			long eudcSize = r.getInt() & 0xFFFFFFFFL;
			r.position((int) (r.position() + eudcSize));
		}
		if (r.position() + a.b > file.length)
			throw new com.aspose.g.k.b.d("The font data runs past the end of the Embedded OpenType file.");
		b = java.util.Arrays.copyOfRange(file, r.position(), (int) (r.position() + a.b));
	}

	private static String name(java.nio.ByteBuffer r)
	{
		int size = r.getShort() & 0xFFFF;
		byte[] bytes = new byte[size];
		r.get(bytes);
		return new String(bytes, java.nio.charset.StandardCharsets.UTF_16LE);
	}

	/** The header's fields. */
	public static class Header
	{
		/** The file's size. */
		public long a;
		/** The font data's size. */
		public long b;
		/** The flags: 4 MicroType Express compressed, 0x10000000 XOR-ed with 0x50. */
		public int c;
		/** The version (0x00010000, 0x00020001, 0x00020002). */
		public int d;
		public String familyName;
		public String styleName;
		public String versionName;
		public String fullName;
	}
}
