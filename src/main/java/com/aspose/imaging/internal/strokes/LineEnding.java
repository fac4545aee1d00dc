/*
 * Abstract base for a line ending that stores integer start, end and type codes. Subclasses draw
 * it on a Pen and implement copy, using copyTo to move the three fields to the new instance.
 */
package com.aspose.imaging.internal.strokes;

import com.aspose.ms.System.ArgumentOutOfRangeException;

public abstract class LineEnding
{
    private int start = 0;
    private int type = 0;
    private int end = 0;

    public abstract void draw(com.aspose.ms.System.Drawing.Pen pen);

    public abstract com.aspose.imaging.internal.strokes.LineEnding copy();

    protected void copyTo(com.aspose.imaging.internal.strokes.LineEnding lineEnding)
    {
        lineEnding.setStart(getStart());
        lineEnding.setEnd(getEnd());
        lineEnding.setType(getType());
    }


    /**
     * Maps type to a size: 0 gives 0, 1, 4 and 5 give 20, 2 gives 19, and 3 gives 18. Any other
     * type, which setType does not prevent, throws here.
     */
    protected int getCapSize()
    {
        switch (getType())
        {
            case 0:
                return 0;
            case 1:
            case 4:
            case 5:
                return 20;
            case 2:
                return 19;
            case 3:
                return 18;
        }
        throw new ArgumentOutOfRangeException();
    }

    public int getStart()
    {
        return start;
    }

    public void setStart(int value)
    {
        start = value;
    }

    public int getEnd()
    {
        return end;
    }

    public void setEnd(int value)
    {
        end = value;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int value)
    {
        type = value;
    }

}
