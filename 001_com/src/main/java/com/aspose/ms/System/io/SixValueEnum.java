package com.aspose.ms.System.io;

import com.aspose.ms.System.IO.FileStream;

/** FileStream under the name 001's PDF font writer uses. */
public class SixValueEnum extends FileStream
{
	/** FileStream(path, FileMode, FileAccess). */
	public SixValueEnum(String path, int mode, int access)
	{
		super(path, mode, access);
	}
}
