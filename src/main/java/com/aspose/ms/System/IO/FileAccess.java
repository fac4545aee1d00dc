package com.aspose.ms.System.IO;

import com.aspose.ms.System.Enum;

/**
 * Read, write, or read/write access to a file; the values combine as flags.
 */
public final class FileAccess extends Enum
{
	public static final int Read = 1;
	public static final int Write = 2;
	public static final int ReadWrite = 3;

	private FileAccess()
	{
	}

	static
	{
		Enum.register(new FlaggedEnum(FileAccess.class, Integer.class)
		{
			{
				addConstant("Read", Read);
				addConstant("Write", Write);
				addConstant("ReadWrite", ReadWrite);
			}
		});
	}
}
