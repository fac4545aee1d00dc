/*
 * Static directory helpers that check a path, resolve it to a full path and act on it through
 * java.io.File. The private directory helper rejects a null or blank path and resolves it with
 * Path.getFullPath; createDirectory, getFiles and getDirectories all go through it, while exists
 * does not and returns false instead of throwing. getFiles and getDirectories share list, which
 * differ only in the filter and return sorted full paths.
 */
package com.aspose.ms.System.IO;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;

import java.util.Arrays;

/**
 * Static operations on directories.
 */
public final class Directory
{
	private Directory()
	{
	}

	private static java.io.File directory(String path)
	{
		if (path == null)
		{
			throw new ArgumentNullException("path");
		}
		if (path.trim().length() == 0)
		{
			throw new ArgumentException("Path cannot be the empty string or all whitespace.");
		}
		return new java.io.File(Path.getFullPath(path));
	}

	public static boolean exists(String path)
	{
		// Unlike the directory helper, a null or blank path gives false rather than an exception,
		// and the path is checked as given, without Path.getFullPath.
		if (path == null || path.trim().length() == 0)
		{
			return false;
		}
		return new java.io.File(path).isDirectory();
	}

	/**
	 * Creates the directory and any missing parents; an existing directory is returned as it is.
	 */
	public static DirectoryInfo createDirectory(String path)
	{
		java.io.File dir = directory(path);
		// Testing isDirectory first lets an existing directory skip mkdirs, which returns false
		// when it creates nothing and would otherwise raise the exception.
		if (!dir.isDirectory() && !dir.mkdirs())
		{
			throw new IOException("Could not create the directory '" + dir.getPath() + "'.");
		}
		return new DirectoryInfo(dir.getPath());
	}

	public static String getCurrentDirectory()
	{
		// An empty relative path resolves against the JVM's working directory, so this returns
		// that directory's absolute path.
		return new java.io.File("").getAbsolutePath();
	}

	/**
	 * Full paths of the files in the directory, sorted by name.
	 */
	public static String[] getFiles(String path)
	{
		return list(path, true);
	}

	/**
	 * Full paths of the subdirectories, sorted by name.
	 */
	public static String[] getDirectories(String path)
	{
		return list(path, false);
	}

	private static String[] list(String path, boolean files)
	{
		java.io.File dir = directory(path);
		if (!dir.isDirectory())
		{
			throw new DirectoryNotFoundException("Could not find a part of the path '" + dir.getPath() + "'.");
		}
		java.io.File[] entries = dir.listFiles(f -> files ? f.isFile() : f.isDirectory());
		// The directory exists at this point, so a null listing means it could not be read, and it
		// is reported as access denied.
		if (entries == null)
		{
			throw new IOException("Access to the path '" + dir.getPath() + "' is denied.");
		}
		String[] result = new String[entries.length];
		for (int i = 0; i < entries.length; i++)
		{
			result[i] = entries[i].getPath();
		}
		// Sorts by full path in String order, which is case-sensitive, so "B.txt" comes before
		// "a.txt".
		Arrays.sort(result);
		return result;
	}
}
