/*
 * Holds a platform id, version and service pack that never change after construction, and builds
 * display text from them. getVersionString picks a name prefix by the platform id, and toString
 * and clone reuse the stored fields.
 */
package com.aspose.ms.System;

/**
 * The platform id (0 Win32S, 1 Win32Windows, 2 Win32NT, 3 WinCE, 4 Unix, 6 MacOSX), version and
 * service pack of an operating system.
 */
public final class OperatingSystem implements Cloneable
{
	private final int platform;
	private final Version version;
	private final String servicePack;

	public OperatingSystem(int platform, Version version)
	{
		this(platform, version, "");
	}

	public OperatingSystem(int platform, Version version, String servicePack)
	{
		// Rejecting a null version here lets getVersionString append it without a check.
		if (version == null)
			throw new ArgumentNullException("version");
		this.platform = platform;
		this.version = version;
		// A null service pack is stored as empty, so the isEmpty test in getVersionString cannot
		// throw.
		this.servicePack = servicePack == null ? "" : servicePack;
	}

	public int get_Platform()
	{
		return platform;
	}

	public int getPlatform()
	{
		return platform;
	}

	public Version getVersion()
	{
		return version;
	}

	public String getServicePack()
	{
		return servicePack;
	}

	public String getVersionString()
	{
		String name;
		switch (platform)
		{
			case 0: name = "Microsoft Win32S "; break;
			case 1: name = "Microsoft Windows 98 "; break;
			case 2: name = "Microsoft Windows NT "; break;
			case 3: name = "Microsoft Windows CE "; break;
			case 4: name = "Unix "; break;
			case 6: name = "Mac OS X "; break;
			default: name = "<unknown> "; break;
		}
		// Platform 2 with service pack "SP1" gives "Microsoft Windows NT ", the version's text,
		// then " SP1"; an empty service pack adds nothing.
		return name + version + (servicePack.isEmpty() ? "" : " " + servicePack);
	}

	@Override
	public Object clone()
	{
		return new OperatingSystem(platform, version, servicePack);
	}

	@Override
	public String toString()
	{
		return getVersionString();
	}
}
