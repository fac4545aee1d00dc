package com.aspose.ms.System.Diagnostics;

/**
 * Version information of a file on disk; Java reads no version resources, so only the file name
 * is known.
 */
public final class FileVersionInfo
{
	private final String fileName;

	private FileVersionInfo(String fileName)
	{
		this.fileName = fileName;
	}

	public static FileVersionInfo getVersionInfo(String fileName)
	{
		if (!new java.io.File(fileName).exists())
			throw new com.aspose.ms.System.IO.FileNotFoundException(fileName);
		return new FileVersionInfo(new java.io.File(fileName).getAbsolutePath());
	}

	public String getFileName()
	{
		return fileName;
	}
}
