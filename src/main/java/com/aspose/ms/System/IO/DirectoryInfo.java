package com.aspose.ms.System.IO;

import com.aspose.ms.System.ArgumentNullException;

/**
 * A directory on disk.
 */
public final class DirectoryInfo extends FileSystemInfo
{
	public DirectoryInfo(String path)
	{
		if (path == null)
		{
			throw new ArgumentNullException("path");
		}
		validatePath(path);
		this.originalPath = path;
		fullPath = Path.getFullPath(path);
	}

	/**
	 * For callers that have checked the path already; the path is handled as by
	 * DirectoryInfo(String).
	 */
	public DirectoryInfo(String path, boolean simpleOriginalPath)
	{
		this(path);
	}

	@Override
	public boolean exists()
	{
		return new java.io.File(fullPath).isDirectory();
	}

	@Override
	public String getName()
	{
		String name = Path.getFileName(fullPath);
		return name.length() == 0 ? fullPath : name;
	}

	/**
	 * Deletes the directory, which must be empty.
	 */
	@Override
	public void delete()
	{
		java.io.File dir = new java.io.File(fullPath);
		if (!dir.isDirectory())
		{
			throw new DirectoryNotFoundException("Could not find a part of the path '" + fullPath + "'.");
		}
		if (!dir.delete())
		{
			throw new IOException("The directory is not empty: '" + fullPath + "'.");
		}
	}

	@Override
	public String toString()
	{
		return originalPath;
	}
}
