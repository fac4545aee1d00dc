/*
 * Lists the three cache policies that Cache.allocate chooses between, registered by name with the
 * Enum base. Auto tries memory first and falls back to disk.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

/**
 * Defines cache methods for images.
 */
public final class CacheType extends com.aspose.ms.System.Enum
{


	public static final int Auto = 0;


	public static final int CacheOnDiskOnly = 1;


	public static final int CacheInMemoryOnly = 2;

	static
	{
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(CacheType.class, Integer.class)
		{{
					addConstant("Auto", 0L);
					addConstant("CacheOnDiskOnly", 1L);
					addConstant("CacheInMemoryOnly", 2L);
}});
	}

	private CacheType()
	{}
}
