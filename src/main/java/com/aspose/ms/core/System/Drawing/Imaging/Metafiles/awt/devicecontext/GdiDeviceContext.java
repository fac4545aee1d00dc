package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.devicecontext;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextureBrushData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.BrushData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.FontData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.PenData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * A device context that writes GDI operations as metafile records. It keeps the GDI object table:
 * equal objects share one entry, counted by references, and an entry released by all its users
 * is deleted and its index reused.
 */
public abstract class GdiDeviceContext {
    /** An entry of the object table. */
    public static class GdiObjectData {
        /** The object: BrushData, TextureBrushData, PenData, FontData or RegionData. */
        public Object gdiObject;
        /** Number of registrations not yet released. */
        public int refCount;

        GdiObjectData(Object gdiObject) {
            this.gdiObject = gdiObject;
            this.refCount = 1;
        }
    }

    /** Object table by index; a null entry is free. */
    protected ArrayList<GdiObjectData> m_gdiObjects = new ArrayList<GdiObjectData>();

    /** Indices of the selected pen, brush and font, or -1. */
    protected int currentPen = -1;
    protected int currentBrush = -1;
    protected int currentFont = -1;

    /** The current position. */
    private final Point position = new Point();
    /** The window and viewport last written, or null. */
    private Rectangle window;
    private Rectangle viewport;

    protected GdiDeviceContext() {
    }

    protected int getX() {
        return position.x;
    }

    protected int getY() {
        return position.y;
    }

    protected void setPosition(int x, int y) {
        position.setLocation(x, y);
    }

    protected void setPosition(Point point) {
        position.setLocation(point);
    }

    /** Writes the window origin and extent that differ from the ones written last. */
    protected void setWindow(Rectangle rect) {
        if (window == null || window.x != rect.x || window.y != rect.y) {
            setWindowOrg(rect.x, rect.y);
        }
        if (window == null || window.width != rect.width || window.height != rect.height) {
            setWindowExt(rect.width, rect.height);
        }
        window = new Rectangle(rect);
    }

    /** Writes the viewport origin and extent that differ from the ones written last. */
    protected void setViewport(Rectangle rect) {
        if (viewport == null || viewport.x != rect.x || viewport.y != rect.y) {
            setViewportOrg(rect.x, rect.y);
        }
        if (viewport == null || viewport.width != rect.width || viewport.height != rect.height) {
            setViewportExt(rect.width, rect.height);
        }
        viewport = new Rectangle(rect);
    }

    /**
     * Draws quadratic Bezier segments (control point, end point pairs) from the current position,
     * as the equal cubic segments.
     */
    public void polyQuadraticBezierTo(Point[] points) {
        Point[] cubic = new Point[points.length / 2 * 3];
        int x0 = getX();
        int y0 = getY();
        for (int i = 0, j = 0; i + 1 < points.length; i += 2) {
            Point c = points[i];
            Point e = points[i + 1];
            cubic[j++] = new Point((int) Math.round(x0 + 2.0 / 3 * (c.x - x0)), (int) Math.round(y0 + 2.0 / 3 * (c.y - y0)));
            cubic[j++] = new Point((int) Math.round(e.x + 2.0 / 3 * (c.x - e.x)), (int) Math.round(e.y + 2.0 / 3 * (c.y - e.y)));
            cubic[j++] = new Point(e);
            x0 = e.x;
            y0 = e.y;
        }
        polyCubicBezierTo(cubic);
    }

    /**
     * Registers an object and returns its index. An equal object already in the table is shared;
     * otherwise the object is created in the first free entry.
     */
    public int registerGdiObject(Object obj) {
        for (int i = 0; i < m_gdiObjects.size(); i++) {
            GdiObjectData data = m_gdiObjects.get(i);
            if (data != null && data.gdiObject.equals(obj)) {
                data.refCount++;
                return i;
            }
        }
        int index = m_gdiObjects.indexOf(null);
        if (index < 0) {
            index = m_gdiObjects.size();
            m_gdiObjects.add(new GdiObjectData(obj));
        } else {
            m_gdiObjects.set(index, new GdiObjectData(obj));
        }
        createObject(obj, index);
        return index;
    }

    /** Releases one registration; the last release deletes the object. */
    public void releaseGdiObject(int index) {
        GdiObjectData data = getGdiObject(index);
        if (data == null) {
            return;
        }
        data.refCount--;
        if (data.refCount <= 0) {
            m_gdiObjects.set(index, null);
            insertDeleteObject(getRecordsCount(), index);
        }
    }

    /** The table entry at the index, or null for a free or unknown index. */
    public GdiObjectData getGdiObject(int index) {
        if (index < 0 || index >= m_gdiObjects.size()) {
            return null;
        }
        return m_gdiObjects.get(index);
    }

    /** Writes the record creating the object at the index. */
    void createObject(Object obj, int index) {
        if (obj instanceof BrushData) {
            createBrush((BrushData) obj, index);
        } else if (obj instanceof TextureBrushData) {
            createTextureBrush((TextureBrushData) obj, index);
        } else if (obj instanceof PenData) {
            createPen((PenData) obj, index);
        } else if (obj instanceof FontData) {
            createFont((FontData) obj, index);
        } else {
            throw new IllegalArgumentException("Unsupported GDI object: " + obj);
        }
    }

    /** Whether a capability is supported: 0 geometric pens, 1 bitmaps and texture brushes. */
    public boolean getDeviceCap(int index) {
        return false;
    }

    /**
     * Deletes the objects still in the table, before the last (end of file) record, which the
     * subclasses have added.
     */
    public void endMetafile() {
        for (int i = 0; i < m_gdiObjects.size(); i++) {
            if (m_gdiObjects.get(i) != null) {
                insertDeleteObject(Math.max(0, getRecordsCount() - 1), i);
            }
        }
    }

    public abstract void setBrushOrg(int x, int y);
    public abstract void setPath(Shape shape);
    public abstract void setWindowOrg(int x, int y);
    public abstract void setWindowExt(int width, int height);
    public abstract void setViewportOrg(int x, int y);
    public abstract void setViewportExt(int width, int height);
    public abstract void moveTo(int x, int y);
    public abstract void lineTo(int x, int y);
    public abstract void polyLineTo(Point[] points);
    public abstract void drawPolygon(Point[] points);
    public abstract void drawPolyPolygon(Point[][] points);
    public abstract void drawPolyLine(Point[] points);
    public abstract void drawPolyPolyLine(Point[][] points);
    public abstract void polyCubicBezierTo(Point[] points);
    public abstract void fillPath();
    public abstract void fillRegion(RegionData region, int brush);
    public abstract void strokePath();
    public abstract void fillRect(Rectangle rect, int brush);
    public abstract void strokeRect(Rectangle rect);
    public abstract void drawRect(Rectangle rect);
    public abstract void polyTextOut(String[] text, Point[] textPositions, FontRenderContext frc);
    public abstract void textOut(String text, Point textPosition, FontRenderContext frc);
    public abstract void stretchBlt(BufferedImage image, Rectangle src, Rectangle target);
    public abstract void gradientFill(Point[] points, Color[] colors, int[] triangles);
    public abstract void selectClipRegion(RegionData rgn);
    public abstract void selectClipPath();
    public abstract void resetClip();
    public abstract void selectObject(int index);
    public abstract void setMiterLimit(int limit);
    public abstract void setTransform(AffineTransform transform);
    public abstract void createBrush(BrushData brush, int brushIndex);
    public abstract void createTextureBrush(TextureBrushData brush, int brushIndex);
    public abstract void createPen(PenData pen, int penIndex);
    public abstract void createFont(FontData font, int fontIndex);
    public abstract void setRop2(int rop2);
    public abstract void setFillMode(int fillMode);
    public abstract void setTextColor(Color color);
    public abstract int getRecordsCount();
    public abstract void replaceObjectIndexes(int[] indexesMap);
    public abstract void insertDeleteObject(int operationIndex, int objectIndex);
}
