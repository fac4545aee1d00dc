/*
 * Reports the line separator, environment variables, machine name, OS version, tick count,
 * processor count, user name and working directory from Java system properties, environment
 * variables and PlatformInfo fields; each get_ method and its get twin return the same value.
 */
package com.aspose.ms.System;

import java.net.InetAddress;

/**
 * The machine and process the code runs in.
 */
public final class Environment
{
	public static final String NewLine = System.lineSeparator();
	public static final String newLine = NewLine;
	/**
	 * Taken when the class initializes, so get_TickCount counts from that moment.
	 */
	private static final long start = System.nanoTime();

	private Environment()
	{
	}

	public static String getNewLine()
	{
		return NewLine;
	}

	public static String getEnvironmentVariable(String variable)
	{
		if (variable == null)
			throw new ArgumentNullException("variable");
		String v = System.getenv(variable);
		// A case-insensitive match is returned only when PlatformInfo.windowsPaths is set;
		// otherwise a missing name gives null.
		if (v == null)
			for (java.util.Map.Entry<String, String> e : System.getenv().entrySet())
				if (e.getKey().equalsIgnoreCase(variable) && PlatformInfo.windowsPaths)
					return e.getValue();
		return v;
	}

	/** The host name, without the domain part, as .NET gives it. */
	public static String get_MachineName()
	{
		String name = System.getenv("COMPUTERNAME");
		if (name == null)
			name = System.getenv("HOSTNAME");
		if (name == null)
		{
			try
			{
				name = InetAddress.getLocalHost().getHostName();
			}
			catch (java.io.IOException e)
			{
				name = "localhost";
			}
		}
		// Keeps the text before the first dot: "host.local" gives "host"; a name with a leading
		// dot stays whole.
		int dot = name.indexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	public static String getMachineName()
	{
		return get_MachineName();
	}

	public static OperatingSystem get_OSVersion()
	{
		String name = PlatformInfo.osName.toLowerCase();
		// The id is chosen only by the lowercased OS name containing "win", then "mac".
		int id = name.contains("win") ? 2 : name.contains("mac") ? 6 : 4;
		// Splitting on non-digit runs: "10.0.19045" gives 10, 0, 19045, 0; runs over nine digits
		// are cut to nine so the int stays in range.
		String[] parts = PlatformInfo.osVersion.split("[^0-9]+");
		int[] v = new int[4];
		for (int i = 0, j = 0; i < parts.length && j < 4; i++)
			if (!parts[i].isEmpty())
				v[j++] = (int) Math.min(Integer.MAX_VALUE, Long.parseLong(parts[i].length() > 9 ? parts[i].substring(0, 9) : parts[i]));
		return new OperatingSystem(id, new Version(v[0], v[1], v[2], v[3]), "");
	}

	public static OperatingSystem getOSVersion()
	{
		return get_OSVersion();
	}

	/** Milliseconds since the runtime started, wrapping as a 32-bit value does. */
	public static int get_TickCount()
	{
		// Narrowing to int wraps after about 24.8 days.
		return (int) ((System.nanoTime() - start) / 1000000L);
	}

	public static int getTickCount()
	{
		return get_TickCount();
	}

	public static int getProcessorCount()
	{
		return Runtime.getRuntime().availableProcessors();
	}

	public static String getUserName()
	{
		return System.getProperty("user.name");
	}

	public static String getCurrentDirectory()
	{
		return System.getProperty("user.dir");
	}

	public static void exit(int exitCode)
	{
		System.exit(exitCode);
	}
}
