/*
 * Declares how XAML geometry becomes scene paths. Path-data text, geometry elements, path
 * geometries and groups are added to a given PathShape, while the segment methods extend a
 * PathFigure.
 */
package com.aspose.xaml;

import com.aspose.graphics.scene.PathFigure;
import com.aspose.graphics.scene.PathShape;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Xml.XmlNode;

/**
 * Reads XAML geometry (path data, path geometries and their segments) into scene paths.
 */
public interface GeometryParser
{
	void parsePathData(String text, PathShape pathInfo);
	void parseGeometryChildren(XmlNode geometry, PathShape pathInfo);
	void parseGeometryElement(XmlNode geometryElement, PathShape pathInfo);
	void convertPathGeometry(XmlNode geometry, PathShape path);
	void convertGeometryGroup(XmlNode geometryGroup, PathShape path);
	/**
	 * Each segment converter takes the XML segment, the figure it extends and a point array, and
	 * returns nothing, so its results go only through those arguments.
	 */
	void convertPolyBezierSegment(XmlNode segment, PathFigure figure, PointF[] points);
	void convertPolyQuadraticBezierSegment(XmlNode segment, PathFigure figure, PointF[] points);
	void convertPolyLineSegment(XmlNode segment, PathFigure figure, PointF[] points);
	void convertArc(XmlNode arc, PathFigure figure, PointF[] points);
}
