/*
 * Names the nine content alignments as int constants and registers them with Enum under their
 * field names. Each value is a single distinct bit, three per row: 1, 2 and 4 for top; 16, 32 and
 * 64 for middle; 256, 512 and 1024 for bottom.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.Enum;

public final class ContentAlignment extends Enum
{
	public static final int BottomCenter = 512;

	public static final int BottomLeft = 256;

	public static final int BottomRight = 1024;

	public static final int MiddleCenter = 32;

	public static final int MiddleLeft = 16;

	public static final int MiddleRight = 64;

	public static final int TopCenter = 2;

	public static final int TopLeft = 1;

	public static final int TopRight = 4;

	static
	{
		// These literals repeat the field values, so keep both in step when one changes.
		register(new Enum.SimpleEnum(ContentAlignment.class, Integer.class)
		{
			{
				addConstant("BottomCenter", 512);
				addConstant("BottomLeft", 256);
				addConstant("BottomRight", 1024);
				addConstant("MiddleCenter", 32);
				addConstant("MiddleLeft", 16);
				addConstant("MiddleRight", 64);
				addConstant("TopCenter", 2);
				addConstant("TopLeft", 1);
				addConstant("TopRight", 4);
			}
		});
	}

}
