/*
 * Holds a version number of two to four non-negative parts: major, minor, build and revision. A
 * value of -1 in build or revision marks a part that was not given. A Version comes from the
 * numeric constructor, which demands all four parts, or from parsing a dotted string.
 * compareVersion orders versions part by part, equals and hashCode use all four fields, and
 * toString prints only the parts that are set.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringHelper;

public final class Version implements ICloneable, Comparable
{
	/**
	 * A build or revision of -1 means the part is unset; formatVersion, toString and
	 * compareVersion all read that marker.
	 */
	private int build = -1;
	private int major;
	private int minor;
	private int revision = -1;

	public Version()
	{
		this.major = 0;
		this.minor = 0;
	}

	/**
	 * Checked in order major, minor, build, revision; the first negative part throws
	 * ArgumentOutOfRangeException naming that part.
	 */
	public Version(int major, int minor, int build, int revision)
	{
		if (major < 0)
		{
			throw new ArgumentOutOfRangeException("major");
		}
		if (minor < 0)
		{
			throw new ArgumentOutOfRangeException("minor");
		}
		if (build < 0)
		{
			throw new ArgumentOutOfRangeException("build");
		}
		if (revision < 0)
		{
			throw new ArgumentOutOfRangeException("revision");
		}
		this.major = major;
		this.minor = minor;
		this.build = build;
		this.revision = revision;
	}

	public Version(String version)
	{
		if (version == null)
		{
			throw new ArgumentNullException("version");
		}
		int major = -1;
		int minor = -1;
		int build = -1;
		int revision = -1;

		String sep = ".";

		String[] tokens = StringHelper.split(version, sep.toCharArray());

		int count = tokens.length;

		if ((count < 2) || (count > 4))
		{
			throw new ArgumentException("There must be 2, 3 or 4 components in the version string.");
		}
		if (count > 0)
		{
			major = Int32Extensions.parse(tokens[0]);
		}
		if (count > 1)
		{
			minor = Int32Extensions.parse(tokens[1]);
		}

		if (major < 0)
		{
			throw new ArgumentOutOfRangeException("major");
		}
		if (minor < 0)
		{
			throw new ArgumentOutOfRangeException("minor");
		}
		if (count > 2)
		{
			build = Int32Extensions.parse(tokens[2]);
			if (build < 0)
			{
				throw new ArgumentOutOfRangeException("build");
			}
		}

		if (count > 3)
		{
			revision = Int32Extensions.parse(tokens[3]);
			if (revision < 0)
			{
				throw new ArgumentOutOfRangeException("revision");
			}
		}

		this.major = major;
		this.minor = minor;
		this.build = build;
		this.revision = revision;
	}

	/**
	 * Returns at the first part that differs, major first, and treats null as smaller than any
	 * version. An unset part (-1) sorts before 0, so 1.2 is less than 1.2.0.
	 */
	public int compareVersion(Version value)
	{
		if (value == null)
		{
			return 1;
		}
		if (major != value.major)
		{
			if (major > value.major)
			{
				return 1;
			}
			return -1;
		}
		if (minor != value.minor)
		{
			if (minor > value.minor)
			{
				return 1;
			}
			return -1;
		}
		if (build != value.build)
		{
			if (build > value.build)
			{
				return 1;
			}
			return -1;
		}
		if (revision == value.revision)
		{
			return 0;
		}
		if (revision > value.revision)
		{
			return 1;
		}
		return -1;
	}

	public Object deepClone()
	{
		Version v = new Version();
		v.major = this.major;
		v.minor = this.minor;
		v.build = this.build;
		v.revision = this.revision;
		return v;
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if ((obj == null) || (this.getClass() != obj.getClass()))
		{
			return false;
		}
		// Requires the exact same class and all four fields equal, including the -1 markers, so
		// 1.2 and 1.2.0 differ.
		Version version = (Version)obj;
		return ((((this.major == version.major) && (this.minor == version.minor)) && (this.build == version.build)) && (this.revision == version.revision));
	}

	public int hashCode()
	{
		int hash = 0;
		hash = (hash | ((this.major & 15) << 28));
		hash = (hash | ((this.minor & 255) << 20));
		hash = (hash | ((this.build & 255) << 12));
		return (hash | (this.revision & 4095));
	}

	public int getBuild()
	{
		return this.build;
	}

	public int getMajor()
	{
		return this.major;
	}

	/**
	 * Upper 16 bits of revision: 0x00020003 gives 2, and an unset -1 gives -1.
	 */
	public short getMajorRevision()
	{
		return (short)(this.revision >> 16);
	}

	public int getMinor()
	{
		return this.minor;
	}

	public short getMinorRevision()
	{
		// Lower 16 bits of revision: 0x00020003 gives 3, and -1 masks to 65535, which the short
		// cast turns back into -1.
		return (short)(this.revision & 65535);
	}

	public int getRevision()
	{
		return this.revision;
	}

	public String formatVersion(int fieldCount)
	{
		switch (fieldCount)
		{
			case 0:
				return StringHelper.EMPTY;
			case 1:
				return Integer.toString(this.major);
			case 2:
				return (Integer.toString(this.major) + "." + Integer.toString(this.minor));
		}
		// Counts 3 and up need a build, 4 also needs a revision, and any count outside 0..4 ends
		// in ArgumentException.
		if (this.build == -1)
		{
			throw new ArgumentException();
		}
		if (fieldCount == 3)
		{
			Object[] parts = new Object[5];
			parts[0] = com.aspose.slides.runtime.runtime.console.console.console.support.runtime.IntFormat.format(this.major);
			parts[1] = ".";
			parts[2] = com.aspose.slides.runtime.runtime.console.console.console.support.runtime.IntFormat.format(this.minor);
			parts[3] = ".";
			parts[4] = com.aspose.slides.runtime.runtime.console.console.console.support.runtime.IntFormat.format(this.build);
			return StringHelper.concatObjects(parts);
		}
		if (this.revision == -1)
		{
			throw new ArgumentException();
		}
		if (fieldCount == 4)
		{
			Object[] fullParts = new Object[7];
			fullParts[0] = com.aspose.slides.runtime.runtime.console.console.console.support.runtime.IntFormat.format(this.major);
			fullParts[1] = ".";
			fullParts[2] = com.aspose.slides.runtime.runtime.console.console.console.support.runtime.IntFormat.format(this.minor);
			fullParts[3] = ".";
			fullParts[4] = com.aspose.slides.runtime.runtime.console.console.console.support.runtime.IntFormat.format(this.build);
			fullParts[5] = ".";
			fullParts[6] = com.aspose.slides.runtime.runtime.console.console.console.support.runtime.IntFormat.format(this.revision);
			return StringHelper.concatObjects(fullParts);
		}
		throw new ArgumentException();
	}

	public String toString()
	{
		// Prints exactly the parts that are set, so a default Version prints "0.0".
		if (this.build == -1)
		{
			return formatVersion(2);
		}
		if (this.revision == -1)
		{
			return formatVersion(3);
		}
		return formatVersion(4);
	}

	public int compareTo(Object other)
	{
		// A non-Version argument fails the cast with ClassCastException; null reaches
		// compareVersion and gives 1.
		return this.compareVersion((Version)other);
	}
}
