/*
 * Carries the state of one page pass between ProcessingStage.runPasses and the page handlers: the
 * canvas, the margin-reduced input rectangle, the full-page output rectangle and the page
 * settings. Handlers set done to end the run, or repeat to ask for another page. runPasses sets
 * the canvas from beginPass and disposes it after each pass.
 */
package com.aspose.imaging.internal.pagesetup;

import com.aspose.ms.System.EventArgs;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Printing.PageSettings;
import com.aspose.ms.System.Drawing.Rectangle;

/**
 * Holds the canvas, rectangles and page settings of a single page pass.
 */
public class FilterStep extends EventArgs
{
    private boolean done;
    private Graphics bitmap;
    private boolean repeat;
    private Rectangle inputRect = new Rectangle();
    private Rectangle outputRect = new Rectangle();
    private PageSettings stage;

    public FilterStep(Graphics bitmap, Rectangle inputRectSource, Rectangle outputRectSource, PageSettings stage)
    {
        this.bitmap = bitmap;
        // The fields keep their own Rectangle instances, filled through copyTo, so the getters
        // return these instances rather than the constructor arguments.
        inputRectSource.copyTo(this.inputRect);
        outputRectSource.copyTo(this.outputRect);
        this.stage = stage;
    }

    public boolean getDone()
    {
        return this.done;
    }

    public void setDone(boolean value)
    {
        this.done = value;
    }

    public Graphics getBitmap()
    {
        return this.bitmap;
    }

    public boolean getRepeat()
    {
        return this.repeat;
    }

    public void setRepeat(boolean value)
    {
        this.repeat = value;
    }

    public Rectangle getInputRect()
    {
        return this.inputRect;
    }

    public Rectangle getOutputRect()
    {
        return this.outputRect;
    }

    public PageSettings getStage()
    {
        return this.stage;
    }

    void setBitmap(Graphics value)
    {
        this.bitmap = value;
    }

    void disposeBitmap()
    {
        this.bitmap.dispose();
    }
}
