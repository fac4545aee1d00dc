/*
 * Wraps a mutable array of encoder parameters that callers fill slot by slot; releasing it needs
 * no work.
 */
package com.aspose.ms.System.Drawing.Imaging;

/**
 * An array of {@link EncoderParameter} passed to an image encoder.
 */
public final class EncoderParameters implements com.aspose.ms.System.IDisposable
{
    private EncoderParameter[] param;

    public EncoderParameters()
    {
        this(1);
    }

    /**
     * Slots start null; the no-argument form makes one slot.
     */
    public EncoderParameters(int count)
    {
        param = new EncoderParameter[count];
    }

    public EncoderParameter[] getParam()
    {
        return param;
    }

    public void setParam(EncoderParameter[] value)
    {
        param = value;
    }

    @Override
    public void dispose()
    {
    }
}
