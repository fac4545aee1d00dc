/*
 * Immutable four-part version number with parsing, ordering and formatting. Every value passes the
 * four-argument constructor's range check, either directly or through parse. compareTo defines
 * both the ordering and equals, and hashCode packs the same four fields, so equal versions hash
 * alike.
 */
package com.aspose.ms.System;

/**
 * A version number major.minor[.build[.revision]]; an unset build or revision is -1.
 */
public final class Version implements Comparable<Version>, Cloneable
{
	private final int major, minor, build, revision;

	public Version()
	{
		this(0, 0, -1, -1);
	}

	public Version(int major, int minor)
	{
		this(major, minor, -1, -1);
	}

	public Version(int major, int minor, int build)
	{
		this(major, minor, build, -1);
	}

	public Version(int major, int minor, int build, int revision)
	{
		if (major < 0 || minor < 0 || build < -1 || revision < -1)
			throw new ArgumentOutOfRangeException("version", "Version's parameters must be greater than or equal to zero.");
		this.major = major;
		this.minor = minor;
		this.build = build;
		this.revision = revision;
	}

	public Version(String version)
	{
		Version v = parse(version);
		this.major = v.major;
		this.minor = v.minor;
		this.build = v.build;
		this.revision = v.revision;
	}

	public static Version parse(String input)
	{
		if (input == null)
			throw new ArgumentNullException("input");
		// "1.2" fills v as {1, 2, -1, -1}; a third or fourth part replaces the -1, and each part
		// is trimmed before parsing.
		String[] parts = input.trim().split("\\.");
		if (parts.length < 2 || parts.length > 4)
			throw new ArgumentException("Version string portion was too short or too long.");
		int[] v = { 0, 0, -1, -1 };
		for (int i = 0; i < parts.length; i++)
		{
			try
			{
				v[i] = Integer.parseInt(parts[i].trim());
			}
			catch (NumberFormatException e)
			{
				throw new FormatException("Input string was not in a correct format.");
			}
			// Integer.parseInt accepts a sign, so "-1" parses and has to be rejected here.
			if (v[i] < 0)
				throw new ArgumentOutOfRangeException("version", "Version's parameters must be greater than or equal to zero.");
		}
		return new Version(v[0], v[1], v[2], v[3]);
	}

	public int getMajor()
	{
		return major;
	}

	public int getMinor()
	{
		return minor;
	}

	public int getBuild()
	{
		return build;
	}

	public int getRevision()
	{
		return revision;
	}

	@Override
	public int compareTo(Version v)
	{
		if (v == null)
			return 1;
		if (major != v.major)
			return major > v.major ? 1 : -1;
		if (minor != v.minor)
			return minor > v.minor ? 1 : -1;
		// An unset build or revision is -1, so 1.2 sorts before 1.2.0.
		if (build != v.build)
			return build > v.build ? 1 : -1;
		if (revision != v.revision)
			return revision > v.revision ? 1 : -1;
		return 0;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof Version && compareTo((Version) o) == 0;
	}

	@Override
	public int hashCode()
	{
		return (major & 0xF) << 28 | (minor & 0xFF) << 20 | (build & 0xFF) << 12 | (revision & 0xFFF);
	}

	public static boolean op_Equality(Version v1, Version v2)
	{
		return v1 == null ? v2 == null : v1.equals(v2);
	}

	public static boolean op_Inequality(Version v1, Version v2)
	{
		return !op_Equality(v1, v2);
	}

	public static boolean op_LessThan(Version v1, Version v2)
	{
		if (v1 == null)
			throw new ArgumentNullException("v1");
		return v1.compareTo(v2) < 0;
	}

	public static boolean op_GreaterThan(Version v1, Version v2)
	{
		// Swaps the arguments, so v2 is the one checked for null.
		return op_LessThan(v2, v1);
	}

	@Override
	public Object clone()
	{
		return new Version(major, minor, build, revision);
	}

	@Override
	public String toString()
	{
		// Prints only the fields that are set: (1, 2, 3) gives "1.2.3".
		return toString(build == -1 ? 2 : revision == -1 ? 3 : 4);
	}

	public String toString(int fieldCount)
	{
		int[] v = { major, minor, build, revision };
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < fieldCount; i++)
		{
			// Asking for more fields than are set, such as 3 on 1.2, throws.
			if (v[i] < 0)
				throw new ArgumentException("Argument must be between 0 and " + i + ".", "fieldCount");
			if (i > 0)
				sb.append('.');
			sb.append(v[i]);
		}
		return sb.toString();
	}
}
