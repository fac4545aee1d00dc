package com.aspose.slides;

import com.aspose.ms.System.Drawing.Graphics;

/**
 * A render task: the graphics its page is drawn on and the surface over it. if__3 finishes the
 * task into its stream, for__2 hands back the drawn bitmap; int__2 releases the graphics and
 * new__2 everything the task holds.
 */
abstract class asg
{
    /** The graphics the page is drawn on (set by the task that makes it later, or given). */
    Graphics graphics;
    private ash surface;

    asg()
    {
    }

    asg(Graphics graphics)
    {
        this.graphics = graphics;
    }

    /** Sets the surface the page is drawn on. */
    void do__4(ash value)
    {
        surface = value;
    }

    public abstract void if__3() throws CloneNotSupportedException;

    public abstract com.aspose.ms.System.Drawing.Bitmap for__2() throws CloneNotSupportedException;

    public abstract void int__2();

    public abstract void new__2();
}
