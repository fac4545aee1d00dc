/*
 * Maps a transform type code to a new IccXform subclass. Codes 1 and 2 give an IccXformNdLut that
 * also receives both tags, 6 gives monochrome and 0 gives matrix/TRC. Any other code throws
 * NotSupportedException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform;

import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccTag;

class IccXformCreator
{
	public static IccXform createXform(int type, IccTag tag, IccTag tagPrmgGamut)
	{
		switch (type)
		{
			case 1:
			case 2:
				return new IccXformNdLut(tag, tagPrmgGamut);
			case 6:
				return new IccXformMonochrome();
			case 0:
				return new IccXformMatrixTrc();
			default:
				throw new NotSupportedException(StringExtensions.format("Not supported transformation type: {0}", new Object[] { EnumExtensions.toString(XformType.class, type) }));
		}
	}
}
