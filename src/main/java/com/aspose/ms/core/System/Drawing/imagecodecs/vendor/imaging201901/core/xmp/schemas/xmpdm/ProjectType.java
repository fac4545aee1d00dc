package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm;

/**
 Project types.
*/
public final class ProjectType extends com.aspose.ms.System.Enum
{
	/** Project is plain movie.*/
	public static final int Movie = 0;
	/** Project is a still image.*/
	public static final int Still = 1;
	/** Project is audio type only.*/
	public static final int Audio = 2;
	/** Project with special structure.*/
	public static final int Custom = 3;

	static
	{
		// Registers the names with the Enum helper so the values can be turned into and parsed
		// from text. The numbers here must match the int constants above.
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(ProjectType.class, Integer.class)
		{
			{
				addConstant("Movie", 0L);
				addConstant("Still", 1L);
				addConstant("Audio", 2L);
				addConstant("Custom", 3L);
			}
		});
	}

	/**
	 * The private constructor prevents instances; the class only holds constants.
	 */
	private ProjectType()
	{
	}
}
