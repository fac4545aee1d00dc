/*
 * Holds a rectangle as four floats (x, y, width, height) and derives its edges from them, so right
 * is x plus width and bottom is y plus height. Most instance methods change this object in place,
 * while the static helpers and the copy methods return new instances. Conversion methods build and
 * read the Android, AWT and integer Rectangle forms, each copying values rather than sharing them.
 * Equality comes in two forms: op_Equality compares with ==, while equals and hashCode compare raw
 * float bits.
 */
package com.aspose.ms.System.Drawing;

import android.graphics.Rect;
import android.graphics.RectF;

import com.aspose.ms.System.ComponentModel.BrowsableAttribute;
import com.aspose.ms.lang.Struct;

/**
 * Fields are mutable and package-visible. Empty is one shared instance, so writing into it changes
 * it for every user.
 */
public class RectangleF extends Struct<RectangleF>
{
    float x;
    float y;
    float width;
    float height;
    
    public static RectangleF Empty = new RectangleF(0, 0, 0, 0);
    public static final RectangleF EMPTY = Empty;

    /**
     * Returns a new all-zero rectangle on each call, unlike Empty, so writing into the result
     * leaves the shared instance unchanged.
     */
    public static RectangleF getEmpty()
    {
        return new RectangleF();
    }

    /**
     * Java sets all four fields to zero, which gives the same values as Empty.
     */
    public RectangleF()
    {

    }
    
    public RectangleF(Rect r)
    {
        // Rect width and height are right minus left and bottom minus top, so an inverted Rect
        // gives negative sizes.
        this(r.left, r.top, r.width(), r.height());
    }
    
    /**
     * Returns a new rectangle with the same four values, as Clone does.
     */
    @Override
    public RectangleF clone()
    {
        return new com.aspose.ms.System.Drawing.RectangleF(this.x, this.y, this.width, this.height);
    }
    
    public RectangleF(float x, float y, float width, float height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    
    /**
     * Copies the four floats, so later changes to location or size do not reach this rectangle.
     */
    public RectangleF(PointF location, SizeF size)
    {
        this.x = location.getX();
        this.y = location.getY();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }
    
    @Override
    public RectangleF Clone() 
    {
        return new RectangleF(x, y, width, height);
    }
    
    public float getTop() { return y; }
    public float getBottom() { return y + height; }
    public float getLeft() { return x; }
    public float getRight() { return x + width; }
    
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getX() { return x; }
    public float getY() { return y; }
    public void setWidth(float value) { width = value; }
    public void setHeight(float value) { height = value; }
    public void setX(float value) { x = value; }
    public void setY(float value) { y = value; }

    public PointF getLocation() { return new PointF(x, y); }
    /**
     * Moves the corner and keeps width and height, so right and bottom move by the same amount.
     */
    public void setLocation(PointF value) { x = value.getX(); y = value.getY(); }

    /**
     * True when width or height is not positive.
     */
    public boolean isEmpty() { return width <= 0 || height <= 0; }

    public RectangleF copy() { return Clone(); }

    public void copyTo(RectangleF other) { CloneTo(other); }
    public void cloneTo(RectangleF other) { CloneTo(other); }

    /**
     * The double values are narrowed to float, so very large or very precise values can lose
     * precision.
     */
    public RectangleF(java.awt.geom.Rectangle2D r)
    {
        this((float) r.getX(), (float) r.getY(), (float) r.getWidth(), (float) r.getHeight());
    }

    /**
     * Multiplies x and width by sx, y and height by sy.
     */
    public void scale(float sx, float sy)
    {
        // For example, (2, 4, 10, 6) scaled by (2, 0.5) becomes (4, 2, 20, 3).
        x *= sx;
        width *= sx;
        y *= sy;
        height *= sy;
    }

    /**
     * The integer rectangle with each value truncated toward zero.
     */
    public Rectangle toRectangle() { return Rectangle.truncate(this); }

    public boolean contains(float px, float py)
    {
        // The left and top edges are inside and the right and bottom edges are not, so (0, 0, 10,
        // 10) contains (0, 0) but not (10, 5).
        return x <= px && px < x + width && y <= py && py < y + height;
    }

    public boolean contains(RectangleF rect)
    {
        // All edges are inclusive here, so a rectangle contains an equal rectangle.
        return x <= rect.x && rect.x + rect.width <= x + width && y <= rect.y && rect.y + rect.height <= y + height;
    }

    public void inflate(float width, float height)
    {
        // Grows each side by the amount given, so (10, 10, 20, 20) inflated by (2, 3) becomes (8,
        // 7, 24, 26); negative amounts shrink it and can make the size negative.
        this.x -= width;
        this.y -= height;
        this.width += 2 * width;
        this.height += 2 * height;
    }

    /**
     * The overlap of a and b, or Empty (all zero) when they do not overlap.
     */
    public static RectangleF intersect(RectangleF a, RectangleF b)
    {
        float x1 = Math.max(a.x, b.x);
        float x2 = Math.min(a.x + a.width, b.x + b.width);
        float y1 = Math.max(a.y, b.y);
        float y2 = Math.min(a.y + a.height, b.y + b.height);
        // Using >= means rectangles that only touch give a zero-size result at the shared edge,
        // not all zeros: (0, 0, 10, 10) with (10, 0, 5, 5) gives (10, 0, 0, 5).
        if (x2 >= x1 && y2 >= y1)
            return new RectangleF(x1, y1, x2 - x1, y2 - y1);
        return new RectangleF();
    }

    /**
     * Computes the overlap, then writes it into this rectangle, so this becomes all zeros when
     * there is no overlap.
     */
    public void intersect(RectangleF rect) { intersect(rect, this).CloneTo(this); }

    public boolean intersectsWith(RectangleF rect)
    {
        // The strict comparisons mean rectangles that only share an edge do not intersect,
        // although intersect still returns a zero-width result for them.
        return rect.x < x + width && x < rect.x + rect.width && rect.y < y + height && y < rect.y + rect.height;
    }

    /**
     * Moves the rectangle and keeps its size.
     */
    public void offset(float dx, float dy) { x += dx; y += dy; }

    public static RectangleF to_RectangleF(Rectangle r)
    {
        return new RectangleF(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public static java.awt.geom.Rectangle2D.Float toJava(RectangleF r)
    {
        return new java.awt.geom.Rectangle2D.Float(r.x, r.y, r.width, r.height);
    }

    @Override
    public String toString()
    {
        // For (1, 2, 3, 4) this gives {X=1.0,Y=2.0,Width=3.0,Height=4.0}.
        return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
    }

    @Override
    public void CloneTo(RectangleF other)
    {
        // Writes into the rectangle passed in, so every holder of that object sees the new values.
        other.x = this.x;
        other.y = this.y;
        other.width = this.width;
        other.height = this.height;
    }

    public static RectangleF fromLTRB(float left, float top, float right,
            float bottom)
    {
        // (10, 20, 30, 50) gives x 10, y 20, width 20, height 30. If right is less than left, the
        // width is negative and is not normalised.
        return new RectangleF(left, top, right - left, bottom - top);
    }

    public static boolean op_Equality(RectangleF rectangle1, RectangleF rectangle2)
    {
        // Uses ==, so NaN never matches and 0.0 equals -0.0; equals works the other way round.
        // Null arguments throw.
        if(rectangle1.x == rectangle2.x 
                && rectangle1.y == rectangle2.y
                && rectangle1.width == rectangle2.width
                && rectangle1.height == rectangle2.height)
        {
            return true;
        }
        return false;
    }
    
    public RectangleF(RectangleF r)
    {
        this.x = r.x;
        this.y = r.y;
        this.width = r.width;
        this.height = r.height;
    }

    /**
     * Integer arguments select this overload, which does the same as the float version.
     */
    public void inflate(int width, int height)
    {
        this.x -= width;
        this.y -= height;
        this.width += 2 * width;
        this.height += 2 * height;
    }
    
    public static RectangleF union(RectangleF l, RectangleF r)
    {
        // Empty rectangles count too: union of (10, 10, 5, 5) with Empty is (0, 0, 15, 15).
        return RectangleF.fromLTRB(
                Math.min(l.getLeft(),r.getLeft()),
                Math.min(l.getTop(),r.getTop()), 
                Math.max(l.getRight(),r.getRight()), 
                Math.max(l.getBottom(),r.getBottom()));
    }
    
    public RectF toAndroid()
    {
        // Android's RectF takes left, top, right and bottom, so width and height are turned back
        // into edges here.
        return new RectF(x,y,x+width,y+height);
    }
    
    @BrowsableAttribute(browsable = false)
    public SizeF getSize()
    {
        // A new SizeF on each call, so changing it leaves this rectangle as it was.
        return new SizeF(width, height);
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Uses the same bit patterns as equals, so equal rectangles always hash alike.
        result = prime * result + Float.floatToIntBits(height);
        result = prime * result + Float.floatToIntBits(width);
        result = prime * result + Float.floatToIntBits(x);
        result = prime * result + Float.floatToIntBits(y);
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // The class check means an instance of a subclass never equals a plain RectangleF, even
        // with the same values.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        RectangleF other = (RectangleF) obj;
        if (Float.floatToIntBits(height) != Float.floatToIntBits(other.height))
            return false;
        if (Float.floatToIntBits(width) != Float.floatToIntBits(other.width))
            return false;
        if (Float.floatToIntBits(x) != Float.floatToIntBits(other.x))
            return false;
        if (Float.floatToIntBits(y) != Float.floatToIntBits(other.y))
            return false;
        return true;
    }

    // The members under the names 002's callers use.
    public static final RectangleF do__2 = new RectangleF();
    /**
     * These members only forward to the accessors above: int__3 sets y, this_ returns a copy,
     * int__4 copies this into its argument, and void_ builds the AWT float rectangle.
     */
    public float goto_() { return getX(); }
    public float long_() { return getY(); }
    public float else_() { return getWidth(); }
    public float for__2() { return getHeight(); }
    public void int__3(float value) { setY(value); }
    public float new_() { return getLeft(); }
    public float char_() { return getTop(); }
    public float byte_() { return getRight(); }
    public float if__3() { return getBottom(); }
    public PointF try_() { return getLocation(); }
    public RectangleF this_() { return Clone(); }
    public void int__4(RectangleF that) { CloneTo(that); }
    public java.awt.geom.Rectangle2D.Float void_() { return toJava(this); }
}
