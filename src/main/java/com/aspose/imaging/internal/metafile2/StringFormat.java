package com.aspose.imaging.internal.metafile2;

/**
 * Text layout settings: horizontal and vertical alignment (0 near, 1 center, 2 far) and flags.
 */
final class StringFormat implements Cloneable
{
    int alignment;
    int lineAlignment;
    int flags;

    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
