package com.aspose.ms.System.IO;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;

/**
 * Operations on path strings. Both '/' and '\' separate directories.
 */
public final class Path
{
	/**
	 * The platform's directory separator.
	 */
	public static final char DirectorySeparatorChar = java.io.File.separatorChar;

	/**
	 * The other directory separator: '/' on Windows, '\\' elsewhere.
	 */
	public static final char AltDirectorySeparatorChar = java.io.File.separatorChar == '/' ? '\\' : '/';

	private Path()
	{
	}

	private static boolean isSeparator(char c)
	{
		return c == '/' || c == '\\';
	}

	private static int lastSeparator(String path)
	{
		for (int i = path.length() - 1; i >= 0; i--)
		{
			char c = path.charAt(i);
			if (isSeparator(c) || (c == ':' && i == 1))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Joins two paths; when the second is rooted it is returned as it is.
	 */
	public static String combine(String path1, String path2)
	{
		if (path1 == null || path2 == null)
		{
			throw new ArgumentNullException(path1 == null ? "path1" : "path2");
		}
		if (path2.length() == 0)
		{
			return path1;
		}
		if (path1.length() == 0 || isPathRooted(path2))
		{
			return path2;
		}
		char last = path1.charAt(path1.length() - 1);
		if (isSeparator(last) || last == ':')
		{
			return path1 + path2;
		}
		return path1 + java.io.File.separatorChar + path2;
	}

	public static boolean isPathRooted(String path)
	{
		if (path == null || path.length() == 0)
		{
			return false;
		}
		return isSeparator(path.charAt(0)) || (path.length() >= 2 && path.charAt(1) == ':');
	}

	/**
	 * The directory part of the path, or null for null or a root.
	 */
	public static String getDirectoryName(String path)
	{
		if (path == null)
		{
			return null;
		}
		if (path.trim().length() == 0)
		{
			throw new ArgumentException("The path is not of a legal form.");
		}
		int rootLength = 0;
		if (isSeparator(path.charAt(0)))
		{
			rootLength = 1;
		}
		else if (path.length() >= 2 && path.charAt(1) == ':')
		{
			rootLength = path.length() >= 3 && isSeparator(path.charAt(2)) ? 3 : 2;
		}
		// A root such as "/" or "C:\" has no directory name.
		if (path.length() <= rootLength)
		{
			return null;
		}
		int i = lastSeparator(path);
		if (i < 0)
		{
			return "";
		}
		// Keeps the root whole, as in "/file" -> "/" and "C:\file" -> "C:\".
		return path.substring(0, Math.max(i, rootLength));
	}

	public static String getFileName(String path)
	{
		if (path == null)
		{
			return null;
		}
		return path.substring(lastSeparator(path) + 1);
	}

	/**
	 * The extension with its dot, or "" when there is none.
	 */
	public static String getExtension(String path)
	{
		if (path == null)
		{
			return null;
		}
		String name = getFileName(path);
		int dot = name.lastIndexOf('.');
		return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot);
	}

	public static String getFullPath(String path)
	{
		if (path == null)
		{
			throw new ArgumentNullException("path");
		}
		if (path.trim().length() == 0)
		{
			throw new ArgumentException("The path is not of a legal form.");
		}
		return new java.io.File(path).getAbsoluteFile().toPath().normalize().toString();
	}

	/**
	 * The temporary directory, ending with a separator.
	 */
	public static String getTempPath()
	{
		String tmp = System.getProperty("java.io.tmpdir");
		return tmp.endsWith(java.io.File.separator) ? tmp : tmp + java.io.File.separator;
	}

	/**
	 * Creates an empty file with a unique name in the temporary directory and returns its path.
	 */
	public static String getTempFileName()
	{
		try
		{
			return java.io.File.createTempFile("tmp", ".tmp").getAbsolutePath();
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}
}
