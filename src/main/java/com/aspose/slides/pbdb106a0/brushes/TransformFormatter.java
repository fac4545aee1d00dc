/*
 * Converts matrices between TextureMap and six-value ElementData, and formats matrices, points and
 * numbers as hex strings of their little-endian bytes. Each float becomes four bytes through
 * LittleEndianConverter, then CommonUtils.toHexString over bytes 0 to 3, while doubles use eight
 * bytes. Matrix text lists M11, M12, M21, M22, Dx and Dy in that order, separated by ", ".
 */
package com.aspose.slides.pbdb106a0.brushes;

import com.aspose.slides.internal.CommonUtils;
import com.aspose.slides.internal.drawing.TextureMap;
import com.aspose.slides.chars.console.LittleEndianConverter;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.ElementData;

import java.awt.geom.Point2D;

public class TransformFormatter
{
private TransformFormatter()
{
}

public static ElementData toNativeMatrix(TextureMap matrix)
{
	return new ElementData(matrix.getM11(), matrix.getM12(), matrix.getM21(), matrix.getM22(), matrix.getDx(), matrix.getDy());
}

public static TextureMap fromNativeMatrix(ElementData matrix)
{
	// Indices 0 to 5 are read as M11, M12, M21, M22, Dx and Dy, the order toNativeMatrix passes to
	// the ElementData constructor, so a round trip keeps each value in place only if toArray keeps
	// that order.
	float[] values = matrix.toArray();
	return new TextureMap(values[0], values[1], values[2], values[3], values[4], values[5]);
}

public static String formatMatrix(TextureMap matrix)
{
	return StringHelper.format("{0}, {1}, {2}, {3}, {4}, {5}", new Object[] { CommonUtils.toHexString(LittleEndianConverter.getBytesSingle(matrix.getM11()), 0, 4, true), CommonUtils.toHexString(LittleEndianConverter.getBytesSingle(matrix.getM12()), 0, 4, true), CommonUtils.toHexString(LittleEndianConverter.getBytesSingle(matrix.getM21()), 0, 4, true), CommonUtils.toHexString(LittleEndianConverter.getBytesSingle(matrix.getM22()), 0, 4, true), CommonUtils.toHexString(LittleEndianConverter.getBytesSingle(matrix.getDx()), 0, 4, true), CommonUtils.toHexString(LittleEndianConverter.getBytesSingle(matrix.getDy()), 0, 4, true) });
}

static String formatPointPair(PathPoint pair)
{
	return StringHelper.format("{0}, {1}", new Object[] { CommonUtils.toHexString(LittleEndianConverter.getBytesSingle(pair.getX()), 0, 4, true), CommonUtils.toHexString(LittleEndianConverter.getBytesSingle(pair.getY()), 0, 4, true) });
}

public static String formatPoint(Point2D.Float point)
{
	// Goes through PathPoint so that plain points and point pairs share one format: X, then Y.
	return formatPointPair(PathPoint.fromPoint(point));
}

public static String formatSingle(float value)
{
	return CommonUtils.toHexString(LittleEndianConverter.getBytesSingle(value), 0, 4, true);
}

public static String formatDoubleRound(double value)
{
	return CommonUtils.toHexString(LittleEndianConverter.getBytesDouble(value), 0, 8, true);
}
}
