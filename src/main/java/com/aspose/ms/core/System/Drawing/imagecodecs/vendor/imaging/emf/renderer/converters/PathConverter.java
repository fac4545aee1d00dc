package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBasePointType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPathPointType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPathPointTypeRle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.PointExtensions;

import java.util.Arrays;

/**
 * Builds a GraphicsPath from EMF+ path points and point types.
 */
public class PathConverter
{
	public static GraphicsPath convert(EmfPlusPath emfPlusPath)
	{
		byte[] msPointTypes = convertToMsPointTypes(emfPlusPath.getPathPointTypes(), emfPlusPath.getPathPointCount());
		Array pathPoints = emfPlusPath.getPathPoints();
		// Flag 0x800 marks the points as relative; any other flag value reads them as absolute
		// coordinates.
		boolean isRelative = (emfPlusPath.getPathPointFlags() & 0x800) > 0;
		return new GraphicsPath(PointExtensions.convert(pathPoints, isRelative, false), msPointTypes);
	}

	/**
	 * A plain point type becomes one byte and an RLE entry one byte for each point of its run, so
	 * the output length equals the point count.
	 */
	private static byte[] convertToMsPointTypes(EmfPlusBasePointType[] emfPlusPointTypes, int pointCount)
	{
		byte[] msPointTypes = new byte[pointCount];
		int ind = 0;
		for (EmfPlusBasePointType emfPlusPointType : emfPlusPointTypes)
		{
			if (emfPlusPointType instanceof EmfPlusPathPointType)
			{
				// Only the low 8 bits are kept; for example, data 0x1A3 becomes 0xA3.
				msPointTypes[ind++] = (byte) (((EmfPlusPathPointType)emfPlusPointType).getData() & 0xff);
			}
			else
			{
				// Any entry that is not a plain point type is cast to the RLE type, so an
				// unexpected subtype throws here. Its low byte is the point type of the run, and
				// bits 8-13 the number of points in the run.
				int run = (emfPlusPointType.getData() >> 8) & 0x3f;
				Arrays.fill(msPointTypes, ind, ind + run, (byte) (((EmfPlusPathPointTypeRle)emfPlusPointType).getData() & 0xff));
				ind += run;
			}
		}
		return msPointTypes;
	}
}
