/*
 * Declares the brush-reading contract: one entry point for any brush element, one method per brush
 * kind (linear, radial, image, solid, visual), and separate parsing of colour strings and gradient
 * stop lists.
 */
package com.aspose.xaml;

import com.aspose.graphics.paint.Brush;
import com.aspose.graphics.paint.GradientStop;
import com.aspose.graphics.paint.RgbaColor;
import com.aspose.ms.System.Xml.XmlNode;

/**
 * Reads XAML brushes and colours.
 */
public interface BrushParser
{
	RgbaColor parseColor(String color);
	Brush convertLinearGradientBrush(XmlNode gradient);
	Brush convertRadialGradientBrush(XmlNode gradient);
	Brush convertImageBrush(XmlNode element);
	Brush convertSolidColorBrush(XmlNode element);
	Brush convertAnyBrush(XmlNode brushElement);
	GradientStop[] convertGradientStops(XmlNode stops);
	Brush convertVisualBrush(XmlNode element);
}
