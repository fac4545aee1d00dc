package com.aspose.ms.System;

/**
 * What the Java runtime tells of the machine: the line separator, whether paths are Windows
 * ones, and the operating system's name and version.
 */
public final class PlatformInfo
{
	public static final String lineSeparator = System.lineSeparator();
	public static final boolean windowsPaths = java.io.File.separatorChar == '\\';
	public static final String osName = System.getProperty("os.name", "");
	public static final String osVersion = System.getProperty("os.version", "");
	public static final String kernelVersion = System.getProperty("os.version", "");
	public static final String servicePack = "";

	private PlatformInfo()
	{
	}
}
