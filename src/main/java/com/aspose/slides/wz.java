/*
 * Stores a rectangle for a record whose body is four 32-bit edges: left, top, right, bottom. It
 * keeps them as position and size, and the ain accessors get and set each of the four parts.
 * Because reading normalises swapped edges, writing emits the edges in left-to-right and
 * top-to-bottom order.
 */
package com.aspose.slides;

import com.aspose.slides.EscherRecord;
import com.aspose.ms.System.msMath;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;

class wz extends EscherRecord implements ain
{
    private Rectangle bounds;
    
    wz() {
        super(61455, 0);
        this.bounds = new Rectangle(0, 0, 0, 0);
    }

    protected void do__7(final BinaryReader a_2)
    {
        final int left = a_2.readInt32();
        final int top = a_2.readInt32();
        final int right = a_2.readInt32();
        final int bottom = a_2.readInt32();
        // Stored as position and size: msMath.min of each edge pair and msMath.abs of each
        // difference.
        this.bounds = new Rectangle(msMath.min(left, right), msMath.min(top, bottom), msMath.abs(right - left), msMath.abs(bottom - top));
    }

    protected void do__9(final BinaryWriter b)
    {
        // Right and bottom are derived as position plus size, so any change made through the
        // setters is reflected in the written edges.
        b.writeInt32(this.bounds.getX());
        b.writeInt32(this.bounds.getY());
        b.writeInt32(this.bounds.getX() + this.bounds.getWidth());
        b.writeInt32(this.bounds.getY() + this.bounds.getHeight());
    }

    int do__5()
    {
        // This is the 8-byte header plus four 4-byte edges.
        return 24;
    }

    public int if__2()
    {
        return this.bounds.getX();
    }
    
    public void do__2(final int left)
    {
        this.bounds.setX(left);
    }
    
    public int for_()
    {
        return this.bounds.getY();
    }
    
    public void if__3(final int top)
    {
        this.bounds.setY(top);
    }
    
    public int int_()
    {
        return this.bounds.getWidth();
    }
    
    public void for__2(final int n)
    {
        this.bounds.setWidth(n);
    }

    public int new_()
    {
        return this.bounds.getHeight();
    }

    public void int__2(final int n)
    {
        this.bounds.setHeight(n);
    }
}
