package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBasePointType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPathPointType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPathPointTypeRle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.PointExtensions;

/**
 * Builds a GraphicsPath from EMF+ path points and point types.
 */
public class PathConverter
{
	public static GraphicsPath convert(EmfPlusPath emfPlusPath)
	{
		byte[] msPointTypes = convertToMsPointTypes(emfPlusPath.getPathPointTypes());
		Array pathPoints = emfPlusPath.getPathPoints();
		// Flag 0x800 marks the points as relative; any other flag value reads them as absolute
		// coordinates.
		boolean isRelative = (emfPlusPath.getPathPointFlags() & 0x800) > 0;
		return new GraphicsPath(PointExtensions.convert(pathPoints, isRelative, false), msPointTypes);
	}

	/**
	 * Both plain and RLE point types become one byte each, so the output length equals the input
	 * count and RLE runs are not expanded.
	 */
	private static byte[] convertToMsPointTypes(EmfPlusBasePointType[] emfPlusPointTypes)
	{
		byte[] msPointTypes = new byte[emfPlusPointTypes.length];
		int ind = 0;
		for (EmfPlusBasePointType emfPlusPointType : emfPlusPointTypes)
		{
			if (emfPlusPointType instanceof EmfPlusPathPointType)
			{
				// Only the low 8 bits are kept; for example, data 0x1A3 becomes 0xA3.
				msPointTypes[ind] = (byte) (((EmfPlusPathPointType)emfPlusPointTypes[ind]).getData() & 0xff);
			}
			else
			{
				// Any entry that is not a plain point type is cast to the RLE type, so an
				// unexpected subtype throws here.
				msPointTypes[ind] = (byte) (((EmfPlusPathPointTypeRle)emfPlusPointTypes[ind]).getData() & 0xff);
			}

			ind++;
		}
		return msPointTypes;
	}
}
