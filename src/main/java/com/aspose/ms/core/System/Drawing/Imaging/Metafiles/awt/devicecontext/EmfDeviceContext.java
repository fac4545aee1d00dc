package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.devicecontext;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.EmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextData32;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextureBrushData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfStretchBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping.EmfExtSelectClipRgnRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping.EmfSelectClipPathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.control.EmfEOFRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.control.EmfHeaderRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfExtTextOutWRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfFillPathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfFillRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfLineToRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyBezierTo16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyBezierToRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyPolygon16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyPolygonRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyPolyline16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyPolylineRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyTextOutWRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolygon16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolygonRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyline16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolylineRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolylineTo16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolylineToRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfRectangleRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfStrokePathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation.EmfCreateBrushIndirectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation.EmfCreateDIBPatternBrushPtRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation.EmfCreateFontIndirectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation.EmfExtCreatePenRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectmanipulation.EmfDeleteObjectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectmanipulation.EmfSelectObjectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket.EmfBeginPathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket.EmfCloseFigureRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket.EmfEndPathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfMoveToExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetBkModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetBrushOrgExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetMiterLimitRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetPolyFillModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetROP2Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetTextAlignRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetTextColorRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetViewportExtExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetViewportOrgExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetWindowExtExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetWindowOrgExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.transform.EmfSetWorldTransformRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.BrushData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.EmfFont;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.FontData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.PenData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/** 
 The EmfDeviceContext class stores drawn elements into EMF metafiles 
*/
public final class EmfDeviceContext extends GdiDeviceContext {
    private Rectangle m_pathBounds;

    /** 
     EmfDeviceContext class constructor 
     
     @param frame The image frame 
     @param deviceSize The device size in pixels 
     @param deviceSizeMM The device size in millimeters 
    */
    public EmfDeviceContext(Rectangle frame, Dimension deviceSize, Dimension deviceSizeMM) {
        EmfHeaderRecord hdr = new EmfHeaderRecord();
        hdr.frame = frame;
        hdr.deviceSize = deviceSize;
        hdr.deviceSizeMM = deviceSizeMM;
        hdr.version = 0x10000;
        // The header must be the first record, because getResult reads it back from index 0.
        addRecord(hdr);

        // transparent background mode
        addRecord(new EmfSetBkModeRecord(1));
        // baseline text alignment
        addRecord(new EmfSetTextAlignRecord(24));
    }

    /** 
     Sets brush origin 
     
     @param x X coordinate 
     @param y Y coordinate 
    */
    @Override
    public void setBrushOrg(int x, int y) {
        addRecord(new EmfSetBrushOrgExRecord(new Point(x, y)));
    }

    /** 
     Creates the current path based on the specified shape
     
     @param shape The shape describing the path 
    */
    @Override
    public void setPath(Shape shape) {
        // Consecutive segments of the same kind are buffered here and emitted as one poly record
        // when the kind changes. For example, three LINETO segments in a row become a single
        // polyLineTo call.
        List<Point> drawingPoints = new ArrayList<>();
        int prevType = -1;
        addRecord(new EmfBeginPathRecord());
        PathIterator pathIterator = shape.getPathIterator(null);
        while (!pathIterator.isDone()) {
            float[] coordinates = new float[6];
            int type = pathIterator.currentSegment(coordinates);
            // The buffer is flushed before a MOVETO or CLOSE is handled. This keeps the pending
            // points attached to the figure they belong to, and stops them from being drawn from
            // the new current point.
            if ((prevType != type) && (drawingPoints.size() > 0)) {
                switch (prevType) {
                    case PathIterator.SEG_LINETO:
                        // A single buffered line point is written as a plain LineTo rather than a
                        // one-point polyline.
                        if (drawingPoints.size() == 1) {
                            Point pt = drawingPoints.get(0);
                            lineTo(pt.x, pt.y);
                        } else {
                            polyLineTo(drawingPoints.toArray(new Point[drawingPoints.size()]));
                        }
                        break;
                    case PathIterator.SEG_QUADTO:
                        polyQuadraticBezierTo(drawingPoints.toArray(new Point[drawingPoints.size()]));
                        break;
                    case PathIterator.SEG_CUBICTO:
                        polyCubicBezierTo(drawingPoints.toArray(new Point[drawingPoints.size()]));
                        break;
                }
                drawingPoints.clear();
            }
            switch (type) {
                case PathIterator.SEG_MOVETO:
                    // Path coordinates are floats and are rounded to whole logical units. For
                    // example, 2.5 becomes 3 and -2.5 becomes -2.
                    moveTo(Math.round(coordinates[0]), Math.round(coordinates[1]));
                    break;
                case PathIterator.SEG_LINETO:
                    drawingPoints.add(new Point(Math.round(coordinates[0]), Math.round(coordinates[1])));
                    break;
                case PathIterator.SEG_QUADTO:
                    // A quadratic segment adds its control point and end point, so the buffer
                    // holds pairs of points.
                    drawingPoints.add(new Point(Math.round(coordinates[0]), Math.round(coordinates[1])));
                    drawingPoints.add(new Point(Math.round(coordinates[2]), Math.round(coordinates[3])));
                    break;
                case PathIterator.SEG_CUBICTO:
                    // A cubic segment adds two control points and an end point, so the buffer
                    // holds triples of points, as polyCubicBezierTo expects.
                    drawingPoints.add(new Point(Math.round(coordinates[0]), Math.round(coordinates[1])));
                    drawingPoints.add(new Point(Math.round(coordinates[2]), Math.round(coordinates[3])));
                    drawingPoints.add(new Point(Math.round(coordinates[4]), Math.round(coordinates[5])));
                    break;
                case PathIterator.SEG_CLOSE:
                    closeFigure();
                    break;
            }
            prevType = type;
            pathIterator.next();
        }
        // Points still buffered after the last segment have not been emitted yet, so they are
        // flushed here before the path is closed.
        if (drawingPoints.size() > 0) {
            switch (prevType) {
                case PathIterator.SEG_LINETO:
                    if (drawingPoints.size() == 1) {
                        Point pt = drawingPoints.get(0);
                        lineTo(pt.x, pt.y);
                    } else {
                        polyLineTo(drawingPoints.toArray(new Point[drawingPoints.size()]));
                    }
                    break;
                case PathIterator.SEG_QUADTO:
                    polyQuadraticBezierTo(drawingPoints.toArray(new Point[drawingPoints.size()]));
                    break;
                case PathIterator.SEG_CUBICTO:
                    polyCubicBezierTo(drawingPoints.toArray(new Point[drawingPoints.size()]));
                    break;
            }
        }
        addRecord(new EmfEndPathRecord());
        // The bounds are stored after the path is complete; fillPath and strokePath reuse them.
        // Before the first setPath they are null.
        m_pathBounds = shape.getBounds();
    }

    /** 
     Sets logical window origin
     
     @param x X coordinate
     @param y Y coordinate
    */
    @Override
    public void setWindowOrg(int x, int y) {
        addRecord(new EmfSetWindowOrgExRecord(x, y));
    }

    /** 
     Sets logical window extent
     
     @param width Width of the window in logical units
     @param height Height of the window in logical units
    */
    @Override
    public void setWindowExt(int width, int height) {
        addRecord(new EmfSetWindowExtExRecord(width, height));
    }

    /** 
     Sets viewport origin
     
     @param x X coordinate
     @param y Y coordinate 
    */
    @Override
    public void setViewportOrg(int x, int y) {
        addRecord(new EmfSetViewportOrgExRecord(x, y));
    }

    /** 
     Sets viewport extent
     
     @param width Viewport width in device units
     @param height Viewport height in device units
    */
    @Override
    public void setViewportExt(int width, int height) {
        addRecord(new EmfSetViewportExtExRecord(width, height));
    }

    /** 
     Moves the current device context point to the specified point
     
     @param x X coordinate
     @param y Y coordinate
    */
    @Override
    public void moveTo(int x, int y) {
        addRecord(new EmfMoveToExRecord(x, y));
        // The position is tracked here as well, because the *To methods read it to compute their
        // bounds.
        setPosition(x, y);
    }

    /** 
     Draws a line from the current point up to, but does not include, the specified point
     
     @param x X coordinate
     @param y Y coordinate
    */
    @Override
    public void lineTo(int x, int y) {
        addRecord(new EmfLineToRecord(x, y));
        setPosition(x, y);
    }

    /** 
     Draws a series of line segments by connecting the points in the specified array. The start point is specified
     by the current point
     
     @param points Array of coordinate structures that contains the points to be connected
    */
    @Override
    public void polyLineTo(Point[] points) {
        if (points.length == 0) {
            return;
        }
        // The bounds start from the current position, because the polyline begins there even
        // though that point is not in the array.
        int left = getX();
        int top = getY();
        int right = left;
        int bottom = top;
        // Using else-if for the two sides is safe: the seed makes left <= right, so a point cannot
        // move both of them at once.
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (left > point.x) {
                left = point.x;
            } else if (right < point.x) {
                right = point.x;
            }
            if (top > point.y) {
                top = point.y;
            } else if (bottom < point.y) {
                bottom = point.y;
            }
        }
        // The compact 16-bit record is used only when every coordinate fits a signed short, -32768
        // to 32767. For example, one x of 40000 forces the 32-bit record.
        if ((-0x8000 <= left) && (right <= 0x7FFF) && (-0x8000 <= top) && (bottom <= 0x7FFF)) {
            addRecord(new EmfPolylineTo16Record(points, new Rectangle(left, top, right - left, bottom - top)));
        } else {
            addRecord(new EmfPolylineToRecord(points, new Rectangle(left, top, right - left, bottom - top)));
        }
        // The current position moves to the last point, so that the next *To call continues from
        // where this one ended.
        setPosition(points[points.length - 1]);
    }

    /** 
     Draws a polygon consisting of two or more points (vertices) connected by straight lines
     
     @param points Array of Points that represents the vertices of the polygon
    */
    @Override
    public void drawPolygon(Point[] points) {
        if (points.length == 0) {
            return;
        }
        // Here the bounds are seeded from the first vertex, because polygons do not start at the
        // current position.
        int left = points[0].x;
        int top = points[0].y;
        int right = left;
        int bottom = top;
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (left > point.x) {
                left = point.x;
            } else if (right < point.x) {
                right = point.x;
            }
            if (top > point.y) {
                top = point.y;
            } else if (bottom < point.y) {
                bottom = point.y;
            }
        }
        if ((-0x8000 <= left) && (right <= 0x7FFF) && (-0x8000 <= top) && (bottom <= 0x7FFF)) {
            addRecord(new EmfPolygon16Record(points, new Rectangle(left, top, right - left, bottom - top)));
        } else {
            addRecord(new EmfPolygonRecord(points, new Rectangle(left, top, right - left, bottom - top)));
        }
    }

    /** 
     Draws a series of closed polygons 
     
     @param points Point[][] array specifying coordinates of the closed polygons to be drawn
    */
    @Override
    public void drawPolyPolygon(Point[][] points) {
        if (points.length == 0) {
            return;
        }
        // Only the first sub-array is checked for emptiness here. Later empty sub-arrays simply
        // add nothing to the bounds loop.
        if (points[0].length == 0) {
            return;
        }
        int left = points[0][0].x;
        int top = points[0][0].y;
        int right = left;
        int bottom = top;
        for (int i = 0; i < points.length; i++) {
            for (int j = 0; j < points[i].length; j++) {
                Point point = points[i][j];
                if (left > point.x) {
                    left = point.x;
                } else if (right < point.x) {
                    right = point.x;
                }
                if (top > point.y) {
                    top = point.y;
                } else if (bottom < point.y) {
                    bottom = point.y;
                }
            }
        }
        if ((-0x8000 <= left) && (right <= 0x7FFF) && (-0x8000 <= top) && (bottom <= 0x7FFF)) {
            addRecord(new EmfPolyPolygon16Record(points, new Rectangle(left, top, right - left, bottom - top)));
        } else {
            addRecord(new EmfPolyPolygonRecord(points, new Rectangle(left, top, right - left, bottom - top)));
        }
    }


    /** 
     * Draws a series of line segments (polyline) connecting the points specified by 
     * a Point[] array
     * @param points Array of Point objects specifying the vertices of the polyline
    */
    @Override
    public void drawPolyLine(Point[] points) {
        if (points.length == 0) {
            return;
        }
        int left = points[0].x;
        int top = points[0].y;
        int right = left;
        int bottom = top;
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (left > point.x) {
                left = point.x;
            } else if (right < point.x) {
                right = point.x;
            }
            if (top > point.y) {
                top = point.y;
            } else if (bottom < point.y) {
                bottom = point.y;
            }
        }
        if ((-0x8000 <= left) && (right <= 0x7FFF) && (-0x8000 <= top) && (bottom <= 0x7FFF)) {
            addRecord(new EmfPolyline16Record(points, new Rectangle(left, top, right - left, bottom - top)));
        } else {
            addRecord(new EmfPolylineRecord(points, new Rectangle(left, top, right - left, bottom - top)));
        }
    }


    /** 
     Draws a series of polylines
     
     @param points Point[][] specifying coordinates of the series of lines to be drawn
    */
    @Override
    public void drawPolyPolyLine(Point[][] points) {
        if (points.length == 0) {
            return;
        }
        if (points[0].length == 0) {
            return;
        }
        int left = points[0][0].x;
        int top = points[0][0].y;
        int right = left;
        int bottom = top;
        for (int i = 0; i < points.length; i++) {
            for (int j = 0; j < points[i].length; j++) {
                Point point = points[i][j];
                if (left > point.x) {
                    left = point.x;
                } else if (right < point.x) {
                    right = point.x;
                }
                if (top > point.y) {
                    top = point.y;
                } else if (bottom < point.y) {
                    bottom = point.y;
                }
            }
        }
        if ((-0x8000 <= left) && (right <= 0x7FFF) && (-0x8000 <= top) && (bottom <= 0x7FFF)) {
            addRecord(new EmfPolyPolyline16Record(points, new Rectangle(left, top, right - left, bottom - top)));
        } else {
            addRecord(new EmfPolyPolylineRecord(points, new Rectangle(left, top, right - left, bottom - top)));
        }
    }

    /** 
     Draws one or more cubic Bezier curves starting at the current point
     
     @param points Array of the coordinates of the control points for one or more Bezier curves
    */
    @Override
    public void polyCubicBezierTo(Point[] points) {
        if (points.length == 0) {
            return;
        }
        // As with polyLineTo, the current position is included in the bounds because the first
        // curve starts there.
        int left = getX();
        int top = getY();
        int right = left;
        int bottom = top;
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (left > point.x) {
                left = point.x;
            } else if (right < point.x) {
                right = point.x;
            }
            if (top > point.y) {
                top = point.y;
            } else if (bottom < point.y) {
                bottom = point.y;
            }
        }
        if ((-0x8000 <= left) && (right <= 0x7FFF) && (-0x8000 <= top) && (bottom <= 0x7FFF)) {
            addRecord(new EmfPolyBezierTo16Record(points, new Rectangle(left, top, right - left, bottom - top)));
        } else {
            addRecord(new EmfPolyBezierToRecord(points, new Rectangle(left, top, right - left, bottom - top)));
        }
        // The last control point is the end of the final curve and becomes the new current
        // position.
        setPosition(points[points.length - 1]);
    }

    /** 
     Closes the current figure in the path
    */
    void closeFigure() {
        addRecord(new EmfCloseFigureRecord());
    }

    /** 
     Fills the current path
    */
    @Override
    public void fillPath() {
        // This uses the bounds from the most recent setPath call.
        addRecord(new EmfFillPathRecord(m_pathBounds));
    }

    /** 
     Fills the specified region in metafile
     
     @param region The region to be filled
     @param brush The brush currently selected to use during the drawing operation
    */
    @Override
    public void fillRegion(RegionData region, int brush) {
        addRecord(new EmfFillRegionRecord(region, brush));
    }

    /** 
     Outlines the current path
    */
    @Override
    public void strokePath() {
        addRecord(new EmfStrokePathRecord(m_pathBounds));
    }

    /** 
     Fills the specified rectangle in the metafile
     
     @param rect The rectangle to be filled Rectangle 
     @param brush The brush currently selected to use during the drawing operation
    */
    @Override
    public void fillRect(Rectangle rect, int brush) {
        // The rectangle is filled as a region built from it, using the given brush index.
        addRecord(new EmfFillRegionRecord(new RegionData(rect), brush));
    }

    /** 
     Outlines the specified rectangle in the metafile
     
     @param rect The rectangle outlined 
    */
    @Override
    public void strokeRect(Rectangle rect) {
        // The outline is written as five points, with the first corner repeated, so that the
        // polyline closes the rectangle. It always uses the 32-bit record, whatever the coordinate
        // range.
        Point[] pts = new Point[5];
        pts[0] = new Point(rect.x, rect.y);
        pts[1] = new Point(rect.x + rect.width, rect.y);
        pts[2] = new Point(rect.x + rect.width, rect.y + rect.height);
        pts[3] = new Point(rect.x, rect.y + rect.height);
        pts[4] = new Point(rect.x, rect.y);
        addRecord(new EmfPolylineRecord(pts, rect));
    }


    /** 
     Draws a rectangle in the metafile
     
     @param rect The rectangle to be drawn 
    */
    @Override
    public void drawRect(Rectangle rect) {
        addRecord(new EmfRectangleRecord(rect));
    }


    /** 
     Draws several fragments of text at the same time, using the currently selected font and font color  
     
     @param text Array of the strings to be drawn 
     @param textPositions Array of the locations in the device context where to draw the strings 
     @param frc FontRenderContext used to measure the strings 
    */
    @Override
    public void polyTextOut(String[] text, Point[] textPositions, FontRenderContext frc) {
        TextData32[] texts = new TextData32[text.length];
        // Each fragment is measured with the currently selected font, as in textOut, and the
        // record bounds cover all fragments.
        java.awt.Font f = new EmfFont(null, (FontData) getGdiObject(currentFont).gdiObject).getFontAdvanced();
        Rectangle bounds = new Rectangle(-1, -1);
        for (int i = 0; i < text.length; i++) {
            texts[i] = new TextData32();
            texts[i].setText(text[i]);
            texts[i].setReference(textPositions[i]);
            texts[i].setRcl(f.createGlyphVector(frc, text[i]).getPixelBounds(frc, textPositions[i].x, textPositions[i].y));
            bounds.add(texts[i].getRcl());
        }
        addRecord(new EmfPolyTextOutWRecord(texts, bounds));
    }


    /** 
     Draws text using the currently selected font and font color
     
     @param text The string to be drawn 
     @param textPosition The location in the device context where to draw the string 
     @param frc FontRenderContext used to measure the string 
    */
    @Override
    public void textOut(String text, Point textPosition, FontRenderContext frc) {
        TextData32 textData = new TextData32();
        textData.setText(text);
        textData.setReference(textPosition);
        // The text bounds are measured with the currently selected font, so that font must be
        // selected before textOut is called.
        FontData font = (FontData) getGdiObject(currentFont).gdiObject;
        EmfFont emfFont = new EmfFont(null, font);
        java.awt.Font f = emfFont.getFontAdvanced();
        GlyphVector glVect = f.createGlyphVector(frc, text);
        // The pixel bounds are computed at the reference point, which gives the bounding rectangle
        // stored in the record.
        Rectangle bounds = glVect.getPixelBounds(frc, textPosition.x, textPosition.y);
        textData.setRcl(bounds);
        addRecord(new EmfExtTextOutWRecord(textData, textData.getRcl()));
    }

    /** 
     Copies the specified image into the metafile, stretching the source rectangle
     to the target rectangle
     
     @param image The image to be copied 
     @param src The rectangle copied 
     @param target The rectangle in which the copied image placed 
    */
    @Override
    public void stretchBlt(BufferedImage image, Rectangle src, Rectangle target) {
        try {
            int[] type = new int[1];
            BitmapData bmpData = new BitmapData(image, false, type);
            addRecord(new EmfStretchBltRecord(bmpData, src, target));
        } catch (MetafilesException ex) {
            return;
        }
    }

    /** 
     Gradient fills are not recorded
     
     @param points Array of vertices that define the triangles
     @param colors Array of gradient stops
     @param triangles Array indexes into the vertex array
    */
    @Override
    public void gradientFill(Point[] points, Color[] colors, int[] triangles) {}

    /** 
     Selects the specified region as the clipping region
     
     @param rgn The region to be selected as a clipping region 
    */
    @Override
    public void selectClipRegion(RegionData rgn) {
        addRecord(new EmfExtSelectClipRgnRecord(rgn));
    }

    /** 
     Selects the current path as a clipping region 
    */
    @Override
    public void selectClipPath() {
        addRecord(new EmfSelectClipPathRecord(5));
    }
    
    @Override
    public void resetClip() {
        // Passing a null region to the record resets the clip.
        addRecord(new EmfExtSelectClipRgnRecord(null));
    }

    /** 
     Selects an object into the device context. The new object replaces the previous object of the same type 
     
     @param index Index in the WMF/EMF object table; the object could be a logical pen, brush, font,
                    palette, region, or bitmap
    */
    @Override
    public void selectObject(int index) {
        // The current brush, pen or font tracker is updated to match the selected object type.
        // Other object types only produce the select record.
        GdiDeviceContext.GdiObjectData gdiObj = getGdiObject(index);
        if (gdiObj.gdiObject instanceof BrushData) {
            currentBrush = index;
        } else if (gdiObj.gdiObject instanceof TextureBrushData) {
            currentBrush = index;
        } else if (gdiObj.gdiObject instanceof PenData) {
            currentPen = index;
        } else if (gdiObj.gdiObject instanceof FontData) {
            currentFont = index;
        }
        addRecord(new EmfSelectObjectRecord(index));
    }

    /** 
     Sets miter limit
     
     @param limit New miter limit 
    */
    @Override
    public void setMiterLimit(int limit) {
        addRecord(new EmfSetMiterLimitRecord(limit));
    }

    /** 
     Sets a matrix that specifies how to transform page space to device space
     
     @param transform The AffineTransform that represents the matrix by which all page-space points
                        are transformed into to device-space points
    */
    @Override
    public void setTransform(AffineTransform transform) {
        // A null transform is written as the identity matrix.
        if (transform == null) {
            transform = new AffineTransform();
        }
        addRecord(new EmfSetWorldTransformRecord(transform));
    }

    /** 
     Creates a logical brush that has the pattern specified
     
     @param brush BrushData with brush style specified 
     @param brushIndex Brush index in WMF/EMF object table
    */
    @Override
    public void createBrush(BrushData brush, int brushIndex) {
        addRecord(new EmfCreateBrushIndirectRecord(brush, brushIndex));
    }

    /** 
     Creates a logical brush with the specified texture
     
     @param brush Texture brush 
     @param brushIndex Brush index in WMF/EMF object table
    */
    @Override
    public void createTextureBrush(TextureBrushData brush, int brushIndex) {
        addRecord(new EmfCreateDIBPatternBrushPtRecord(brush, brushIndex));
    }

    /** 
     Creates a logical pen that has the style, width, and color
     
     @param pen Specified logical pen data 
     @param penIndex Pen index in WMF/EMF object table
    */
    @Override
    public void createPen(PenData pen, int penIndex) {
        addRecord(new EmfExtCreatePenRecord(pen, penIndex));
    }


    /** 
     Creates a logical font from LogFont data
     
     @param font Specified logical font data 
     @param fontIndex Font index in WMF/EMF object table
    */
    @Override
    public void createFont(FontData font, int fontIndex) {
        addRecord(new EmfCreateFontIndirectRecord(font, fontIndex));
    }

    /** 
     Sets the foreground mix mode to the specified mode method
     
     @param rop2 New foreground mix mode
    */
    @Override
    public void setRop2(int rop2) {
        addRecord(new EmfSetROP2Record(rop2));
    }

    /** 
     Sets the polygon fill mode to the specified mode
     
     @param fillMode New polygon fill mode 
    */
    @Override
    public void setFillMode(int fillMode) {
        addRecord(new EmfSetPolyFillModeRecord(fillMode));
    }

    /** 
     Sets the text color to the specified color
     
     @param color New text color 
    */
    @Override
    public void setTextColor(Color color) {
        addRecord(new EmfSetTextColorRecord(color));
    }


    /** 
     Determines whether the specified capability is supported by the EMF
     
     @param index Device capability to query 
     @return Value indicating whether capability is supported 
    */
    @Override
    public boolean getDeviceCap(int index) {
        // Capabilities 0 and 1 are always supported
        if ((index == 0) || (index == 1)) {
            return true;
        }
        return super.getDeviceCap(index);
    }

    /**
     * Java runs field initializers before the constructor body, even though this field is declared
     * below it. That is why the constructor can already call addRecord.
     */
    private ArrayList m_records = new ArrayList();

    /** 
     Returns current records count
     
     @return Records count 
    */
    @Override
    public int getRecordsCount() {
        return m_records.size();
    }


    /** 
     Replaces EMF records object indexes according to the passed mapping
     
     @param indexesMap Mapping of old indexes to new ones 
    */
    @Override
    public void replaceObjectIndexes(int[] indexesMap) {
        // Every stored record is remapped, including delete records inserted earlier, so the
        // object table indexes stay consistent across the whole metafile.
        for (int i = 0; i < m_records.size(); i++) {
            EmfRecord record = (EmfRecord) m_records.get(i);
            record.replaceObjectIndex(indexesMap);
        }
    }


    /** 
     Inserts EmfDeleteObject record into the specified position
     
     @param operationIndex Position in the EMF image to insert the delete object record 
     @param objectIndex Index of the deleted object 
    */
    @Override
    public void insertDeleteObject(int operationIndex, int objectIndex) {
        // This inserts at an absolute position in the record list, including the header at 0, and
        // shifts every later record up by one. Callers that insert several delete records need to
        // allow for that shift.
        m_records.add(operationIndex, new EmfDeleteObjectRecord(objectIndex));
    }


    /** 
     Adds the WMF/EMF record into the metafile records collection
     
     @param rec WMF/EMF record to be added 
    */
    private void addRecord(EmfRecord rec) {
        m_records.add(rec);
    }

    /** 
     Ends the WMF/EMF image creation
    */
    @Override
    public void endMetafile() {
        // The EOF record must be added before the base class finishes the metafile, so that it
        // remains the last record.
        addRecord(new EmfEOFRecord());
        super.endMetafile();
    }

    /** 
     Returns resulting WMF/EMF image
     
     @return Resulting WMF/EMF image 
    */
    public EmfMetafileImage getResult() {
        EmfHeaderRecord hdr = (EmfHeaderRecord) m_records.get(0);
        // The header is read back from position 0 because the constructor always adds it first.
        // Any insertion at index 0 through insertDeleteObject would break this cast.
        hdr.handlesCount = (short) (m_gdiObjects.size() + 1);
        // The records are passed in insertion order, so the header stays first and, after
        // endMetafile, the EOF record stays last.
        return new EmfMetafileImage((EmfRecord[]) m_records.toArray(new EmfRecord[m_records.size()]));
    }
}
