package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.devicecontext;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.WmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextData16;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextureBrushData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.BrushData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.FontData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.PenData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfStretchBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfStretchDIBRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfEofRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfMetafileHeader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfPlaceableHeader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfFillRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfLineToRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPolyPolygonRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPolygonRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPolylineRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfRectangleRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfTextOutRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreateBrushIndirectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreateFontIndirectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreatePenIndirectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreateRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfDIBCreatePatternBrushRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfDeleteObjectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfSelectClipRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfSelectObjectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfMoveToRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetBkModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetMapModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetPolyFillModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetROP2Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetTextAlignRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetTextColorRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetViewportExtRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetViewportOrgRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetWindowExtRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetWindowOrgRecord;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Simple device context for dumping Java2D operations to specified Metafile.
 */
public class WmfDeviceContext extends GdiDeviceContext
{
	static final int MAXCOORD = 10;

	/**
	 * Creates new instance of class
	 * 
	 * @param frame
	 *            Frame used to map clipped coorinates.
	 * @param charset
	 *            Charset to be used when converting chars to current charset.
	 * @param mupi
	 *            Units per inch for current metafile
	 */
	public WmfDeviceContext(Rectangle frame, Charset charset, short mupi)
	{
		super();
		m_placeableHeader.frame = frame;
		m_placeableHeader.mupi = mupi;
		// ISO-8859-1 is used when no charset is given.
		m_charset = (charset != null ? charset : Charset.forName("ISO-8859-1"));

		// MM_ANISOTROPIC
		addRecord(new WmfSetMapModeRecord((short) 8));
		// TRANSPARENT
		addRecord(new WmfSetBkModeRecord((short) 1));
		// TA_BASELINE
		addRecord(new WmfSetTextAlignRecord((short) 24));
	}

	/**
	 * Sets current brush origin (ignored)
	 * 
	 * @param x
	 *            x coordinate
	 * @param y
	 *            y coordinate
	 */
	@Override
	public void setBrushOrg(int x, int y)
	{
	}

	/**
	 * Sets new path
	 * 
	 * @param shape
	 *            path to be set
	 */
	@Override
	public void setPath(Shape shape)
	{
		m_finishedPath = shape;
	}

	/**
	 * Sets window origin.
	 * 
	 * @param x
	 *            x-coordinate
	 * @param y
	 *            y-coordinate
	 */
	@Override
	public void setWindowOrg(int x, int y)
	{
		addRecord(new WmfSetWindowOrgRecord(x, y));
	}

	/**
	 * Sets window extent
	 * 
	 * @param width
	 *            page width
	 * @param height
	 *            page height
	 */
	@Override
	public void setWindowExt(int width, int height)
	{
		addRecord(new WmfSetWindowExtRecord(width, height));
	}

	/**
	 * Sets current viewport origin
	 * 
	 * @param x
	 *            x-coordinate of upper left corner
	 * @param y
	 *            y-coordinate of upper left corner
	 */
	@Override
	public void setViewportOrg(int x, int y)
	{
		addRecord(new WmfSetViewportOrgRecord(x, y));
	}

	/**
	 * Sets current viewport extent.
	 * 
	 * @param width
	 *            page width
	 * @param height
	 *            page height
	 */
	@Override
	public void setViewportExt(int width, int height)
	{
		addRecord(new WmfSetViewportExtRecord(width, height));
	}

	/**
	 * Moves to specified point
	 * 
	 * @param x
	 *            x-coordinate
	 * @param y
	 *            y-coordinate
	 */
	@Override
	public void moveTo(int x, int y)
	{
		addRecord(new WmfMoveToRecord(x, y));
		setPosition(x, y);
	}

	/**
	 * Builds line to specified point.
	 * 
	 * @param x
	 *            x-coordinate
	 * @param y
	 *            y-coordinate
	 */
	@Override
	public void lineTo(int x, int y)
	{
		addRecord(new WmfLineToRecord(x, y));
		setPosition(x, y);
	}

	/**
	 * Draws polygonal curve from current position through specified points.
	 * 
	 * @param points
	 *            array of points.
	 */
	@Override
	public void polyLineTo(Point[] points)
	{
		// A WMF polyline does not start at the current position, so that position is added as the
		// first point.
		Point[] lines = new Point[points.length + 1];
		System.arraycopy(points, 0, lines, 1, points.length);
		lines[0] = new Point(getX(), getY());

		addRecord(new WmfPolylineRecord(lines));
		if (points.length > 0)
			setPosition(points[points.length - 1]);
	}

	/**
	 * Draws a polygon defined by specified coordinates.
	 * 
	 * @param points
	 *            specified points.
	 */
	@Override
	public void drawPolygon(Point[] points)
	{
		addRecord(new WmfPolygonRecord(points));
	}

	/**
	 * Draws multiple polygons
	 * 
	 * @param points
	 *            array of arrays of points
	 */
	@Override
	public void drawPolyPolygon(Point[][] points)
	{
		addRecord(new WmfPolyPolygonRecord(points));
	}

	/**
	 * Draws polygonal curve based on specified points.
	 * 
	 * @param points
	 *            specified points.
	 */
	@Override
	public void drawPolyLine(Point[] points)
	{
		addRecord(new WmfPolylineRecord(points));
	}

	/**
	 * Draws several polygonal curves based on specified points.
	 * 
	 * @param points
	 *            specified points.
	 */
	@Override
	public void drawPolyPolyLine(Point[][] points)
	{
		for (int i = 0; i < points.length; i++)
		{
			addRecord(new WmfPolylineRecord(points[i]));
		}
	}

	/**
	 * Draws bezier curve defined by specified points, flattened into a polyline.
	 * 
	 * @param points
	 *            control points.
	 */
	@Override
	public void polyCubicBezierTo(Point[] points)
	{
		// WMF has no Bezier record, so the curve is flattened into straight segments from the
		// current position.
		Point[] curve = CubicBezierToPolyline(getX(), getY(), 0, points);
		Point[] lines = new Point[curve.length + 1];
		System.arraycopy(curve, 0, lines, 1, curve.length);
		lines[0] = new Point(getX(), getY());
		addRecord(new WmfPolylineRecord(lines));
		if (points.length > 0)
			setPosition(points[points.length - 1]);
	}

	/**
	 * Fills current path using current brush.
	 */
	@Override
	public void fillPath()
	{
		// The fill is drawn with a null pen so the polygons get no outline. The current pen is
		// selected again before the temporary pen is released, so the released object is no longer
		// selected.
		int penIndex = registerGdiObject(PenData.NULL_PEN);
		addRecord(new WmfSelectObjectRecord(penIndex));
		drawPolyPolygon(convertPathToPolyPolygon(m_finishedPath));
		addRecord(new WmfSelectObjectRecord(currentPen));
		releaseGdiObject(penIndex);
	}

	/**
	 * Fills specified region with specified brush.
	 * 
	 * @param region
	 *            to use
	 * @param brush
	 *            to use
	 */
	@Override
	public void fillRegion(RegionData region, int brush)
	{
		// The region exists only for this one record and is released straight after it.
		int regionIndex = registerGdiObject(region);
		addRecord(new WmfFillRegionRecord(regionIndex, brush));
		releaseGdiObject(regionIndex);
	}

	/**
	 * Draws outline of current path
	 */
	@Override
	public void strokePath()
	{
		drawPolyPolyLine(convertPathToPolyPolyline(m_finishedPath));
	}

	/**
	 * Creates new GDI object with specified index (internal use)
	 * 
	 * @param obj
	 *            object to create.
	 * @param index
	 *            of object to create.
	 */
	@Override
	void createObject(Object obj, int index)
	{
		if (obj instanceof RegionData)
		{
			addRecord(new WmfCreateRegionRecord((RegionData) obj));
		}
		else
		{
			super.createObject(obj, index);
		}
	}

	/**
	 * Fills specified rectangle with specified brush.
	 * 
	 * @param rect
	 *            Rectangle to be filled.
	 * @param brush
	 *            Index of brush used to fill.
	 */
	@Override
	public void fillRect(Rectangle rect, int brush)
	{
		// The given brush is selected for this fill only, and the null pen keeps the rectangle
		// from being outlined.
		addRecord(new WmfSelectObjectRecord(brush));
		int nullPen = registerGdiObject(PenData.NULL_PEN);
		addRecord(new WmfSelectObjectRecord(nullPen));
		addRecord(new WmfRectangleRecord(rect));
		// Restore previously selected objects
		if (currentPen >= 0)
		{
			addRecord(new WmfSelectObjectRecord(currentPen));
		}
		releaseGdiObject(nullPen);
		if (currentBrush >= 0)
		{
			addRecord(new WmfSelectObjectRecord(currentBrush));
		}
		// The brush passed in is released here, so the caller gives up ownership of that index.
		releaseGdiObject(brush);
	}

	/**
	 * Draws outline of specified rectangle with current pen
	 */
	@Override
	public void strokeRect(Rectangle rect)
	{
		// A null brush leaves the rectangle's interior unpainted, so only the outline is drawn.
		int nullBrush = registerGdiObject(BrushData.NULL_BRUSH);

		addRecord(new WmfSelectObjectRecord(nullBrush));
		addRecord(new WmfRectangleRecord(rect));
		if (currentPen >= 0)
		{
			addRecord(new WmfSelectObjectRecord(currentPen));
		}
		if (currentBrush >= 0)
		{
			addRecord(new WmfSelectObjectRecord(currentBrush));
		}
		releaseGdiObject(nullBrush);
	}

	/**
	 * Draws a rectangle with current pen
	 * 
	 * @param rect
	 *            Rectangle to be drawn.
	 */
	@Override
	public void drawRect(Rectangle rect)
	{
		addRecord(new WmfRectangleRecord(rect));
	}

	/**
	 * Outputs polytext at specified loctions
	 * 
	 * @param text
	 *            Strings to be output.
	 * @param textPositions
	 *            Positions of strings.
	 * @param frc
	 *            FontRenderContext (ignored).
	 */
	@Override
	public void polyTextOut(String[] text, Point[] textPositions, FontRenderContext frc)
	{
		for (int i = 0; i < text.length; i++)
		{
			// Each string gets its own record. textPositions must be at least as long as text.
			addRecord(new WmfTextOutRecord(new TextData16(text[i], m_charset, textPositions[i])));
		}
	}

	/**
	 * Outputs single text at specified location
	 * 
	 * @param text
	 *            text to be output.
	 * @param textPosition
	 *            position of string in current coordinate space
	 * @param frc
	 *            FontRenderContext (ignored).
	 */
	@Override
	public void textOut(String text, Point textPosition, FontRenderContext frc)
	{
		addRecord(new WmfTextOutRecord(new TextData16(text, m_charset, textPosition)));
	}

	/**
	 * Implements atomical PutImage operation to output single image replacing all pixels in target rectangle.
	 * 
	 * @param image
	 *            image to be drawn.
	 * @param src
	 *            rectangle in image specifying rectangular part of image to be streched to corresponding target
	 *            rectangle
	 * @param target
	 *            rectangle specifyig the pixels to be changed
	 */
	@Override
	public void stretchBlt(BufferedImage image, Rectangle src, Rectangle target)
	{
		try
		{
			int[] compression = new int[1];
			// Images that cannot be converted throw MetafilesException.
			BitmapData bmpData = new BitmapData(image, false, compression);
			addRecord(new WmfStretchDIBRecord(bmpData, src, target));
		}
		catch (MetafilesException e)
		{
			// Images that can't be converted are skipped
		}
	}

	/**
	 * Implements a gradient fill (ignored)
	 * 
	 * @param points
	 *            array of vertices of non-overlapping triangles
	 * @param colors
	 *            array of colors of every vertex
	 * @param triangles
	 *            array of indexes of triangles' vertices
	 */
	@Override
	public void gradientFill(Point[] points, Color[] colors, int[] triangles)
	{
	}

	/**
	 * Selects current clip region
	 * 
	 * @param rgn
	 *            to select
	 */
	@Override
	public void selectClipRegion(RegionData rgn)
	{
		int regionIndex = registerGdiObject(rgn);
		addRecord(new WmfSelectClipRegionRecord(regionIndex));
		releaseGdiObject(regionIndex);
	}

	/**
	 * Resets current clip region
	 */
	@Override
	public void resetClip()
	{
		// Index 0 stands for no clip region.
		addRecord(new WmfSelectClipRegionRecord(0));
	}

	/**
	 * Selects current clip region from current path
	 */
	@Override
	public void selectClipPath()
	{
		selectClipRegion(convertPathToRegion(m_finishedPath));
	}

	/**
	 * Selects specified object as current.
	 * 
	 * @param index
	 *            index of object.
	 */
	@Override
	public void selectObject(int index)
	{
		GdiDeviceContext.GdiObjectData gdiObj = getGdiObject(index);
		if (gdiObj.gdiObject instanceof BrushData)
		{
			// The current brush, pen and font are tracked so that the fill and stroke helpers can
			// select them again. Other object types are recorded without being tracked.
			currentBrush = index;
		}
		else
		if (gdiObj.gdiObject instanceof TextureBrushData)
		{
			currentBrush = index;
		}
		else
		if (gdiObj.gdiObject instanceof PenData)
		{
			currentPen = index;
		}
		else
		if (gdiObj.gdiObject instanceof FontData)
		{
			currentFont = index;
		}
		addRecord(new WmfSelectObjectRecord(index));
	}

	/**
	 * Sets current miter limit (NOT implemented)
	 * 
	 * @param limit
	 *            to set
	 */
	@Override
	public void setMiterLimit(int limit)
	{
	}

	/**
	 * Sets current fill mode
	 * 
	 * @param fillMode
	 *            mode to set
	 */
	@Override
	public void setFillMode(int fillMode)
	{
		addRecord(new WmfSetPolyFillModeRecord((short) fillMode));
	}

	/**
	 * Sets current transform
	 * 
	 * @param transform
	 *            AffineTransform to use
	 */
	@Override
	public void setTransform(AffineTransform transform)
	{
		Rectangle viewport;
		Rectangle window;
		if (transform == null || transform.isIdentity())
		{
			viewport = m_placeableHeader.frame;
			window = viewport;
		}
		else
		{
			viewport = m_placeableHeader.frame;
			// Only translation and scale are taken into account
			window = new Rectangle((int) Math.round(-transform.getTranslateX() / transform.getScaleX()),
					(int) Math.round(-transform.getTranslateY() / transform.getScaleY()),
					(int) Math.round(viewport.width / transform.getScaleX()),
					(int) Math.round(viewport.height / transform.getScaleY()));
		}
		// The viewport always equals the frame, so the transform is expressed entirely through the
		// window.
		setWindow(window);
		setViewport(viewport);
	}

	@Override
	public void createBrush(BrushData brush, int index)
	{
		addRecord(new WmfCreateBrushIndirectRecord(brush));
	}

	@Override
	public void createTextureBrush(TextureBrushData brush, int index)
	{
		addRecord(new WmfDIBCreatePatternBrushRecord(brush));
	}

	@Override
	public void createPen(PenData pen, int index)
	{
		addRecord(new WmfCreatePenIndirectRecord(pen));
	}

	@Override
	public void createFont(FontData font, int index)
	{
		addRecord(new WmfCreateFontIndirectRecord(font));
	}

	@Override
	public int getRecordsCount()
	{
		return m_records.size();
	}

	@Override
	public void replaceObjectIndexes(int[] indexesMap)
	{
		int[] newIndexesMap = indexesMap;
		for (int i = 0; i < m_records.size(); i++)
		{
			WmfRecord record = (WmfRecord) m_records.get(i);
			// Every record, including ones already emitted, is rewritten through the same map, so
			// the map must cover every index in use.
			record.replaceObjectIndex(newIndexesMap);
		}
	}

	@Override
	public void insertDeleteObject(int operationIndex, int objectIndex)
	{
		// The delete record is inserted at operationIndex, which shifts every later record by one.
		m_records.add(operationIndex, new WmfDeleteObjectRecord(objectIndex));
	}

	private void addRecord(WmfRecord rec)
	{
		m_records.add(rec);
	}

	@Override
	public void setRop2(int rop2)
	{
		addRecord(new WmfSetROP2Record((short) rop2));
	}

	@Override
	public void setTextColor(Color color)
	{
		addRecord(new WmfSetTextColorRecord(color));
	}

	@Override
	public void endMetafile()
	{
		// The EOF record must be the last one added before the result is taken.
		addRecord(new WmfEofRecord());
		// The header stores one more than the number of registered objects, cast to short.
		m_header.setNumOfObjects((short) (m_gdiObjects.size() + 1));
		super.endMetafile();
	}

	/**
	 * Returns final image set of operations and data.
	 * 
	 * @return image all data was collected into.
	 */
	public WmfMetafileImage getResult()
	{
		WmfMetafileImage result = new WmfMetafileImage(m_placeableHeader, m_header, (WmfRecord[]) m_records
				.toArray(new WmfRecord[m_records.size()]));
		return result;
	}

	private Point[] CubicBezierToPolyline(int x, int y, int startIndex, Point[] points)
	{

		int index = startIndex;

		ArrayList result = new ArrayList();
		while (index < points.length)
		{
			// Precondition: from startIndex on, the points come in groups of three (two control
			// points and an end point). A short tail throws ArrayIndexOutOfBoundsException.
			Point cp1 = points[index++];
			Point cp2 = points[index++];
			Point p2 = points[index++];
			flattenCubicSegment(result, x, y, cp1.x, cp1.y, cp2.x, cp2.y, p2.x, p2.y);
			x = p2.x;
			y = p2.y;
		}
		return (Point[]) result.toArray(new Point[result.size()]);
	}

	private void flattenCubicSegment(ArrayList result, int x, int y, int cx1, int cy1, int cx2, int cy2, int x2, int y2)
	{
		int minX = Math.min(Math.min(x, cx1), Math.min(cx2, x2));
		int minY = Math.min(Math.min(y, cy1), Math.min(cy2, y2));
		int maxX = Math.max(Math.max(x, cx1), Math.max(cx2, x2));
		int maxY = Math.max(Math.max(y, cy1), Math.max(cy2, y2));
		// Subdivide until the segment's bounding box is small enough
		if (maxX - minX >= 4 || maxY - minY >= 4)
		{
			// This splits the curve in half at t = 0.5 by repeated midpoints. Integer division
			// truncates toward zero, so midpoints can be off by up to one unit.
			int cx = (cx1 + cx2) / 2;
			int cy = (cy1 + cy2) / 2;
			int s1cx1 = (x + cx1) / 2;
			int s1cy1 = (y + cy1) / 2;
			int s2cx2 = (x2 + cx2) / 2;
			int s2cy2 = (y2 + cy2) / 2;

			int s1cx2 = (s1cx1 + cx) / 2;
			int s1cy2 = (s1cy1 + cy) / 2;
			int s2cx1 = (s2cx2 + cx) / 2;
			int s2cy1 = (s2cy2 + cy) / 2;
			int mx = (s1cx2 + s2cx1) / 2;
			int my = (s1cy2 + s2cy1) / 2;

			flattenCubicSegment(result, x, y, s1cx1, s1cy1, s1cx2, s1cy2, mx, my);
			flattenCubicSegment(result, mx, my, s2cx1, s2cy1, s2cx2, s2cy2, x2, y2);
		}
		else
		{
			// A segment whose hull has shrunk to a single point adds nothing, which avoids
			// repeated points. The start point is never added here, so the caller must supply it.
			if (minX < maxX || minY < maxY)
			{
				result.add(new Point(x2, y2));
			}
		}
	}

	/**
	 * Converts specified AWT Path to list of arrays of points.
	 * 
	 * @param path
	 *            - path to convert
	 * @return array of polygons with every polygon specified as point array
	 */
	private static Point[][] convertPathToPolyPolygon(Shape path)
	{
		ArrayList polypolygon = new ArrayList();
		ArrayList polygon = new ArrayList();
		// The flatness of 1 turns curves into line segments no more than one unit away from the
		// true curve.
		PathIterator pathIter = path.getPathIterator(null, 1);

		while (!pathIter.isDone())
		{
			float[] coords = new float[6];
			int segmentType = pathIter.currentSegment(coords);
			switch (segmentType)
			{
				case PathIterator.SEG_MOVETO:
					// A subpath ended by a new MOVETO is kept only if it has more than two points
					// and returns to its start point. The duplicated closing point is removed
					// because a WMF polygon closes itself. Open subpaths are dropped.
					if (polygon.size() > 2 && polygon.get(0).equals(polygon.get(polygon.size() - 1)))
					{
						polygon.remove(polygon.size() - 1);
						polypolygon.add(polygon.toArray(new Point[polygon.size()]));
					}
					polygon.clear();
				// The fall-through is intended: a MOVETO also adds its own point as the first
				// vertex of the new polygon.
				case PathIterator.SEG_LINETO:
					polygon.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
					break;
				case PathIterator.SEG_CLOSE:
					// An explicitly closed subpath is emitted whatever its size, and its first
					// point is not repeated.
					polypolygon.add(polygon.toArray(new Point[polygon.size()]));
					polygon.clear();
					break;

			}
			pathIter.next();
		}
		// The final subpath gets the same treatment as one ended by a MOVETO.
		if (polygon.size() > 2 && polygon.get(0).equals(polygon.get(polygon.size() - 1)))
		{
			polygon.remove(polygon.size() - 1);
			polypolygon.add(polygon.toArray(new Point[polygon.size()]));
		}
		return (Point[][]) polypolygon.toArray(new Point[polypolygon.size()][]);
	}

	/**
	 * Converts specified AWT Path to list of arrays of points as polylines.
	 * 
	 * @param path
	 *            - path to convert
	 * @return array of polylines with every polyline specified as point array
	 */
	private Point[][] convertPathToPolyPolyline(Shape path)
	{
		ArrayList polylines = new ArrayList();
		ArrayList lines = new ArrayList();

		// The coarser flatness of 4 gives fewer points for outlines than for fills.
		PathIterator pathIter = path.getPathIterator(null, 4);

		while (!pathIter.isDone())
		{
			float[] coords = new float[6];
			int segmentType = pathIter.currentSegment(coords);
			switch (segmentType)
			{
				case PathIterator.SEG_MOVETO:
					if (lines.size() > 1)
					{
						polylines.add(lines.toArray(new Point[lines.size()]));
						lines.clear();
					}
				// The fall-through is intended: the MOVETO point starts the next polyline.
				case PathIterator.SEG_LINETO:
					lines.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
					break;
				case PathIterator.SEG_CLOSE:
					// Close the polyline back to its first point
					if (lines.size() > 1 && !lines.get(0).equals(lines.get(lines.size() - 1)))
					{
						// A polyline does not close itself, so the first point is appended unless
						// the path already ends there.
						lines.add(lines.get(0));
					}
					break;
			}
			pathIter.next();
		}
		// A trailing single point is not emitted, because it would draw nothing.
		if (lines.size() > 1)
		{
			polylines.add(lines.toArray(new Point[lines.size()]));
		}
		return (Point[][]) polylines.toArray(new Point[polylines.size()][]);
	}

	/**
	 * Converts specified AWT shape to complex region
	 * 
	 * <summary> The shape bounds are sliced horizontally and vertically into small pieces. A piece is included
	 * if the shape contains its center point; consecutive included pieces of a row are joined into one rectangle.
	 * </summary>
	 * 
	 * @param shape
	 *            - shape to convert
	 * @return RegionData object with rect data
	 */
	private static RegionData convertPathToRegion(Shape shape)
	{
		ArrayList rectangles = new ArrayList();
		TreeSet xBays = new TreeSet();

		TreeSet yBays = new TreeSet();
		// Slice the bounds row by row
		Rectangle bounds = shape.getBounds();
		// At most 256 slices per axis; narrower bounds get one slice per unit. A 1000-unit-wide
		// shape gives cells of about 3.9 units, and a 10-unit-wide one gives ten 1-unit cells.
		int numSlicesX = Math.min(256, bounds.width);
		int numSlicesY = Math.min(256, bounds.height);
		// A zero-width or zero-height shape has no cells to sample, so a single empty rectangle
		// stands in for the region.
		if (numSlicesX == 0 || numSlicesY == 0)
		{
			// Create empty stub region
			return new RegionData(new Rectangle(0, 0, 0, 0));
		}
		int lastY = bounds.y;
		int prevRowStart = 0;
		int prevRowEnd = 0;
		for (int yi = 1; yi <= numSlicesY; yi++)
		{
			// The multiplication is done in long so that large bounds do not overflow int. With y
			// = 0, height = 1000 and 256 slices, row 1 ends at 1000 * 1 / 256 = 3 and the last row
			// ends exactly at 1000.
			int y = (int) (bounds.y + (long) bounds.height * yi / numSlicesY);
			int lastX = bounds.x;
			int left = Integer.MIN_VALUE;
			// Each cell is tested only at its center point, so features smaller than a cell can be
			// missed or over-included.
			float centerY = ((float) lastY + y) / 2;
			for (int xi = 1; xi <= numSlicesX; xi++)
			{
				int x = (int) (bounds.x + (long) bounds.width * xi / numSlicesX);
				float centerX = ((float) lastX + x) / 2;
				if (shape.contains(centerX, centerY))
				{
					// left stays at Integer.MIN_VALUE while no run is open; the first contained
					// cell opens a run at that cell's left edge.
					if (left == Integer.MIN_VALUE)
					{
						left = lastX;
					}
				}
				else
				{
					if (left != Integer.MIN_VALUE)
					{
						// A run ends at the right edge of the last contained cell, which is the
						// left edge of the first uncontained one (x here).
						rectangles.add(new Rectangle(left, lastY, x - left, y - lastY));
						left = Integer.MIN_VALUE;
					}
				}
				lastX = x;
			}
			if (left != Integer.MIN_VALUE)
			{
				// A run still open at the end of the row extends to the right edge of the bounds.
				rectangles.add(new Rectangle(left, lastY, bounds.x + bounds.width - left, y - lastY));
			}
			// Merge the current row into the previous one when both have identical cells
			if (prevRowStart < prevRowEnd && prevRowEnd - prevRowStart == rectangles.size() - prevRowEnd)
			{
				int rowSize = prevRowEnd - prevRowStart;
				boolean differenceFound = false;
				for (int i = 0; i < rowSize; i++)
				{
					Rectangle prevRowCell = (Rectangle) rectangles.get(prevRowStart + i);
					Rectangle currRowCell = (Rectangle) rectangles.get(prevRowEnd + i);
					if (prevRowCell.x != currRowCell.x || prevRowCell.width != currRowCell.width)
					{
						differenceFound = true;
						break;
					}
				}
				if (!differenceFound)
				{
					// Drop the current row and extend the previous one instead
					while (prevRowEnd < rectangles.size())
					{
						// Removing the current row's rectangles from the tail keeps the indexes of
						// the earlier rows valid.
						rectangles.remove(rectangles.size() - 1);
					}
					for (int i = prevRowStart; i < prevRowEnd; i++)
					{
						Rectangle rect = (Rectangle) rectangles.get(i);
						// The earlier row's rectangles are stretched down to the bottom of the
						// current row, so the area they cover stays the same.
						rect.height = y - rect.y;
					}
				}
			}
			lastY = y;
		}
		return new RegionData((Rectangle[]) rectangles.toArray(new Rectangle[rectangles.size()]));
	}

	private ArrayList m_records = new ArrayList();
	private WmfPlaceableHeader m_placeableHeader = new WmfPlaceableHeader();
	private WmfMetafileHeader m_header = new WmfMetafileHeader();
	private Shape m_finishedPath;

	private int m_currentClipIndex = 0;
	Charset m_charset;
}
