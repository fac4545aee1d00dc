package com.aspose.ms.System.d;

import com.aspose.ms.System.IO.FileAccess;
import com.aspose.ms.System.IO.FileInfo;
import com.aspose.ms.System.IO.FileMode;

/**
 * FileInfo under the name 001's engines use; the members they call hand on to FileInfo's.
 */
public final class h
{
	private final FileInfo file;

	public h(String fileName)
	{
		file = new FileInfo(fileName);
	}

	/** OpenRead. */
	public j c()
	{
		return new j(file.getFullName(), FileMode.Open, FileAccess.Read);
	}
}
