/*
 * Holds a 128-bit identifier as 16 bytes whose first three groups are stored low byte first, and
 * converts between that layout and text forms, UUID and random version-4 values. Constructors and
 * parseInto fill the bytes through setGroups and direct copies; toString and compareTo read them
 * back as groups through group1 to group3. Equality, hashing and ordering look only at the bytes.
 */
package com.aspose.ms.System;


import java.security.SecureRandom;
import java.util.UUID;

/**
 * A 128-bit identifier kept as its 16 bytes in .NET order: the first three groups (int, short,
 * short) little-endian, the last eight bytes as written. Text forms: N, D (default), B, P, X.
 */
public final class Guid extends ValueType<Guid> implements Comparable<Guid>, IFormattable
{
	public static final Guid EMPTY = new Guid();
	public static final Guid Empty = EMPTY;
	private static final SecureRandom random = new SecureRandom();

	/**
	 * Never reassigned; parsing, setGroups and CloneTo write into this array in place.
	 */
	private byte[] bytes = new byte[16];

	public Guid()
	{
	}

	public Guid(byte[] b)
	{
		if (b == null)
			throw new ArgumentNullException("b");
		if (b.length != 16)
			throw new ArgumentException("Byte array for GUID must be exactly 16 bytes long.");
		System.arraycopy(b, 0, bytes, 0, 16);
	}

	public Guid(int a, short b, short c, byte[] d)
	{
		if (d == null)
			throw new ArgumentNullException("d");
		if (d.length != 8)
			throw new ArgumentException("Byte array for GUID must be exactly 8 bytes long.");
		setGroups(a, b, c);
		System.arraycopy(d, 0, bytes, 8, 8);
	}

	public Guid(int a, short b, short c, byte d, byte e, byte f, byte g, byte h, byte i, byte j, byte k)
	{
		this(a, b, c, new byte[] { d, e, f, g, h, i, j, k });
	}

	public Guid(long a, int b, int c, byte d, byte e, byte f, byte g, byte h, byte i, byte j, byte k)
	{
		// The long and int arguments are cut down by casts, so only their low 32 and 16 bits are
		// kept.
		this((int) a, (short) b, (short) c, new byte[] { d, e, f, g, h, i, j, k });
	}

	public Guid(String g)
	{
		if (g == null)
			throw new ArgumentNullException("g");
		if (!parseInto(g.trim(), this))
			throw new FormatException("Guid should contain 32 digits with 4 dashes (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx).");
	}

	/**
	 * Stores each group low byte first: a = 0x12345678 becomes bytes 78 56 34 12, while the D form
	 * still prints 12345678.
	 */
	private void setGroups(int a, short b, short c)
	{
		bytes[0] = (byte) a;
		bytes[1] = (byte) (a >> 8);
		bytes[2] = (byte) (a >> 16);
		bytes[3] = (byte) (a >> 24);
		bytes[4] = (byte) b;
		bytes[5] = (byte) (b >> 8);
		bytes[6] = (byte) c;
		bytes[7] = (byte) (c >> 8);
	}

	private static boolean parseInto(String s, Guid target)
	{
		String hex;
		if (s.startsWith("{0x") || s.startsWith("{0X"))
		{
			// X form: {0xaaaaaaaa,0xbbbb,0xcccc,{0xdd,0xee,...}}
			String t = s.replace("{", "").replace("}", "").replace(" ", "");
			String[] parts = t.split(",");
			if (parts.length != 11)
				return false;
			try
			{
				// Parsed as a long so values above 0x7FFFFFFF fit before the cast to int; b and c
				// are cut to 16 bits by their casts.
				int a = (int) Long.parseLong(parts[0].substring(2), 16);
				short b = (short) Integer.parseInt(parts[1].substring(2), 16);
				short c = (short) Integer.parseInt(parts[2].substring(2), 16);
				byte[] d = new byte[8];
				for (int i = 0; i < 8; i++)
					d[i] = (byte) Integer.parseInt(parts[3 + i].substring(2), 16);
				target.setGroups(a, b, c);
				System.arraycopy(d, 0, target.bytes, 8, 8);
				return true;
			}
			catch (RuntimeException e)
			{
				return false;
			}
		}
		// B and P forms lose their brackets here, then take the 36-character D path.
		if (s.length() == 38 && (s.charAt(0) == '{' && s.charAt(37) == '}' || s.charAt(0) == '(' && s.charAt(37) == ')'))
			s = s.substring(1, 37);
		if (s.length() == 36)
		{
			if (s.charAt(8) != '-' || s.charAt(13) != '-' || s.charAt(18) != '-' || s.charAt(23) != '-')
				return false;
			// Joins the five groups into the 32 digits of the N form so both paths share the parse
			// below.
			hex = s.substring(0, 8) + s.substring(9, 13) + s.substring(14, 18) + s.substring(19, 23) + s.substring(24);
		}
		else if (s.length() == 32)
			hex = s;
		else
			return false;
		// Checking every digit first keeps the parse calls below from throwing.
		for (int i = 0; i < 32; i++)
			if (Character.digit(hex.charAt(i), 16) < 0)
				return false;
		int a = (int) Long.parseLong(hex.substring(0, 8), 16);
		short b = (short) Integer.parseInt(hex.substring(8, 12), 16);
		short c = (short) Integer.parseInt(hex.substring(12, 16), 16);
		target.setGroups(a, b, c);
		for (int i = 0; i < 8; i++)
			target.bytes[8 + i] = (byte) Integer.parseInt(hex.substring(16 + 2 * i, 18 + 2 * i), 16);
		return true;
	}

	public static Guid parse(String input)
	{
		return new Guid(input);
	}

	/**
	 * result needs at least one slot; it gets the parsed value, or a default-constructed Guid when
	 * input is null or does not parse.
	 */
	public static boolean tryParse(String input, Guid[] result)
	{
		Guid g = new Guid();
		boolean ok = input != null && parseInto(input.trim(), g);
		result[0] = ok ? g : new Guid();
		return ok;
	}

	public static Guid newGuid()
	{
		byte[] b = new byte[16];
		random.nextBytes(b);
		// Sets the version nibble to 4 in the high byte of the third group and the top two bits of
		// byte 8 to 10, the RFC 4122 variant; the rest stays random.
		b[7] = (byte) ((b[7] & 0x0F) | 0x40);
		b[8] = (byte) ((b[8] & 0x3F) | 0x80);
		return new Guid(b);
	}

	public byte[] toByteArray()
	{
		return bytes.clone();
	}

	private int group1()
	{
		return (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
	}

	private int group2()
	{
		return (bytes[4] & 0xFF) | (bytes[5] & 0xFF) << 8;
	}

	private int group3()
	{
		return (bytes[6] & 0xFF) | (bytes[7] & 0xFF) << 8;
	}

	/**
	 * Left-pads with zeros; callers mask to unsigned first, since Long.toHexString of a negative
	 * value would give 16 digits.
	 */
	private static String hex(long v, int digits)
	{
		String s = Long.toHexString(v);
		while (s.length() < digits)
			s = "0" + s;
		return s;
	}

	@Override
	public String toString()
	{
		return toString("D");
	}

	public String toString(String format, IFormatProvider provider)
	{
		return toString(format);
	}

	public String toString(String format)
	{
		if (format == null || format.isEmpty())
			format = "D";
		StringBuilder tail = new StringBuilder();
		for (int i = 8; i < 16; i++)
			tail.append(hex(bytes[i] & 0xFF, 2));
		// The last eight bytes print in stored order, split after the first two.
		String d = hex(group1() & 0xFFFFFFFFL, 8) + "-" + hex(group2(), 4) + "-" + hex(group3(), 4) + "-" + tail.substring(0, 4) + "-" + tail.substring(4);
		switch (format)
		{
			case "D":
			case "d":
				return d;
			case "N":
			case "n":
				return d.replace("-", "");
			case "B":
			case "b":
				return "{" + d + "}";
			case "P":
			case "p":
				return "(" + d + ")";
			case "X":
			case "x":
			{
				// The X form lists the three groups, then each of the last eight bytes as its own
				// 0x pair inside nested braces.
				StringBuilder sb = new StringBuilder("{0x").append(hex(group1() & 0xFFFFFFFFL, 8)).append(",0x").append(hex(group2(), 4))
						.append(",0x").append(hex(group3(), 4)).append(",{");
				for (int i = 8; i < 16; i++)
					sb.append(i > 8 ? ",0x" : "0x").append(hex(bytes[i] & 0xFF, 2));
				return sb.append("}}").toString();
			}
			default:
				throw new FormatException("Format String can be only \"D\", \"d\", \"N\", \"n\", \"P\", \"p\", \"B\", \"b\", \"X\" or \"x\".");
		}
	}

	public static UUID toJava(Guid value)
	{
		// Goes through the D text, so the UUID's bits follow the printed digits, not the stored
		// byte order.
		return UUID.fromString(value.toString());
	}

	public static Guid fromJava(UUID value)
	{
		// A null UUID gives a default-constructed Guid rather than throwing.
		return value == null ? new Guid() : new Guid(value.toString());
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof Guid && java.util.Arrays.equals(bytes, ((Guid) o).bytes);
	}

	public boolean equals(Guid g)
	{
		return g != null && java.util.Arrays.equals(bytes, g.bytes);
	}

	public static boolean areEqual(Guid a, Guid b)
	{
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode()
	{
		return java.util.Arrays.hashCode(bytes);
	}

	public static boolean op_Equality(Guid a, Guid b)
	{
		return areEqual(a, b);
	}

	public static boolean op_Inequality(Guid a, Guid b)
	{
		return !areEqual(a, b);
	}

	/** Orders as .NET does: by the first int, the two shorts, then the last bytes, all unsigned. */
	@Override
	public int compareTo(Guid o)
	{
		if (o == null)
			return 1;
		// group1 is compared unsigned so values with the top bit set sort last; the 16-bit groups
		// and masked bytes are never negative, so a plain compare suffices, and the result is
		// reduced to -1, 0 or 1.
		int r = Integer.compareUnsigned(group1(), o.group1());
		if (r == 0)
			r = Integer.compare(group2(), o.group2());
		if (r == 0)
			r = Integer.compare(group3(), o.group3());
		for (int i = 8; r == 0 && i < 16; i++)
			r = Integer.compare(bytes[i] & 0xFF, o.bytes[i] & 0xFF);
		return r < 0 ? -1 : r > 0 ? 1 : 0;
	}

	@Override
	public void CloneTo(Guid that)
	{
		// Writes into the target's existing array, so that must be non-null.
		System.arraycopy(bytes, 0, that.bytes, 0, 16);
	}

	public void copyTo(Guid that)
	{
		CloneTo(that);
	}

	@Override
	public Guid Clone()
	{
		Guid g = new Guid();
		CloneTo(g);
		return g;
	}

	public Guid copy()
	{
		return Clone();
	}

	@Override
	public Object clone()
	{
		return Clone();
	}

	// The members under the names 002's callers use.
	public static Guid for_() { return newGuid(); }
	public byte[] if__3() { return toByteArray(); }
	public String do__12(String format) { return toString(format); }
	public void if__4(Guid that) { CloneTo(that); }
	public Guid int_() { return Clone(); }
}
