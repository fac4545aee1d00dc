package com.aspose.imaging.internal.pagesetup;

import com.aspose.ms.System.EventArgs;

/**
 * The arguments of a print run's start and end: what the run prints to (0 a file, 1 a preview,
 * 2 the printer) and whether it is cancelled.
 */
public class PassState extends EventArgs
{
    private final int printAction;
    private boolean cancel;

    public PassState(int printAction)
    {
        this.printAction = printAction;
    }

    public boolean isCancel()
    {
        return this.cancel;
    }

    public void setCancel(boolean value)
    {
        this.cancel = value;
    }
}
