/*
 * Declares parsers for XAML value strings, each turning one text form into a float, a float list,
 * a boolean, a point, a size, a rectangle or a matrix. findMatrixTransform takes an element node
 * instead, and isOneValue tests a string rather than converting it.
 */
package com.aspose.xaml;

import com.aspose.graphics.paint.TransformMatrix;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Xml.XmlNode;

/**
 * Reads the XAML value types: numbers, lists, booleans, points, sizes, rectangles, matrices.
 */
public interface PresetShapeDefinitions
{
	float[] parseFloatList(String stringWithFloat);
	float parseFloat(String stringValue);
	boolean isOneValue(String value);
	boolean parseBoolean(String boolExp);
	TransformMatrix findMatrixTransform(XmlNode element);
	TransformMatrix parseMatrix(String matrixString);
	PointF parsePoint(String pointFormatString);
	SizeF parseSize(String sizeFormatString);
	RectangleF parseRect(String rectFormatString);
}
