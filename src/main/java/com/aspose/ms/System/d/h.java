package com.aspose.ms.System.d;

import com.aspose.ms.System.IO.FileAccess;
import com.aspose.ms.System.IO.FileInfo;
import com.aspose.ms.System.IO.FileMode;

/**
 * FileInfo under the name 001's engines use; the members they call hand on to FileInfo's.
 */
public final class h
{
	private final FileInfo a;

	public h(String fileName)
	{
		a = new FileInfo(fileName);
	}

	/** OpenRead. */
	public j c()
	{
		return new j(a.getFullName(), FileMode.Open, FileAccess.Read);
	}
}
