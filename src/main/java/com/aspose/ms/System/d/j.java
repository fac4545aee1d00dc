package com.aspose.ms.System.d;

import com.aspose.ms.System.IO.FileStream;

/**
 * FileStream under the name 001's engines use: a p over a FileStream.
 */
public class j extends StreamOver
{
	public j(String path, int mode)
	{
		super(new FileStream(path, mode));
	}

	public j(String path, int mode, int access)
	{
		super(new FileStream(path, mode, access));
	}

	/** Name. */
	public String a()
	{
		return ((FileStream) inner).getName();
	}
}
