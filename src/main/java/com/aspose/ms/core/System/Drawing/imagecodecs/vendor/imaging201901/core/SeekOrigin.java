package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/** 
 Specifies the position in a stream to use for seeking.
*/
public final class SeekOrigin extends com.aspose.ms.System.Enum
{
	/** 
	 Specifies the beginning of a stream.
	*/
	public static final int Begin = 0;
	/** 
	 Specifies the current position within a stream.
	*/
	public static final int Current = 1;
	/** 
	 Specifies the end of a stream.
	*/
	public static final int End = 2;

	/**
	 * Holds only constants; no instances.
	 */
	private SeekOrigin()
	{

	}

	/**
	 * Registers names so values can be turned to and from their names.
	 */
	static
	{
		register(new com.aspose.ms.System.Enum.SimpleEnum(SeekOrigin.class, Integer.class)
		{
			{
				addConstant("Begin", Begin);
				addConstant("Current", Current);
				addConstant("End", End);
			}
		});
	}
}
