package com.aspose.ms.System.d;

import com.aspose.ms.System.IO.Path;

/**
 * Path under the name 001's engines use; the members they call hand on to Path's.
 */
public final class o
{
	private o()
	{
	}

	/** Combine. */
	public static String a(String path1, String path2)
	{
		return Path.combine(path1, path2);
	}

	/** GetFileName. */
	public static String a(String path)
	{
		return Path.getFileName(path);
	}

	/** GetFullPath. */
	public static String c(String path)
	{
		return Path.getFullPath(path);
	}

	/** GetExtension. */
	public static String d(String path)
	{
		return Path.getExtension(path);
	}

	/** GetFileNameWithoutExtension. */
	public static String e(String path)
	{
		String name = Path.getFileName(path);
		if (name == null)
		{
			return null;
		}
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}
}
