/*
 * Drives a print run through the callbacks of ProcessingContext. runStep raises begin-print,
 * prepares the stage, loops over pages in runPasses, then raises end-print and releases the cache
 * once preparation has started. Each page pass queries the page settings, builds a FilterStep,
 * gets a canvas from beginPass, raises print-page, calls afterPass and disposes the canvas. The
 * cache field is shared state: beginStep fills it, createState reads it for page bounds, and
 * releaseCache clears it.
 */
package com.aspose.imaging.internal.pagesetup;

import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Printing.PageSettings;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.imaging.internal.driver.DriverGrid;

public abstract class ProcessingStage
{
    /**
     * Must be set before createState runs, since getBounds reads it; subclasses may replace it for
     * each page in beginPass.
     */
    DriverGrid cache;

    protected ProcessingStage()
    {
    }

    private FilterStep createState(PageSettings stage)
    {
        // Example: an 850 by 1100 page with margins of 100 left, 50 right, 75 top and 25 bottom
        // gives an input rectangle at (100, 75) sized 700 by 1000.
        Rectangle page = stage.getBounds(this.cache);

        // Page bounds reduced by the margins.
        Rectangle inputRect = new Rectangle(
                stage.getMargins().getLeft(),
                stage.getMargins().getTop(),
                page.getWidth() - (stage.getMargins().getLeft() + stage.getMargins().getRight()),
                page.getHeight() - (stage.getMargins().getTop() + stage.getMargins().getBottom()));

        return new FilterStep(null, inputRect, page, stage);
    }

    public void afterPass(ProcessingContext context, FilterStep sender)
    {
    }

    public void releaseCache(ProcessingContext context, PassState sender)
    {
        this.cache = null;
    }

    public Graphics beginPass(ProcessingContext context, FilterStep sender)
    {
        return null;
    }

    public void beginStep(ProcessingContext context, PassState sender)
    {
        this.cache = context.getPrinterSettings().createDriverGrid(context.getPageSettings());
    }

    void runStep(ProcessingContext context)
    {
        int count;

        // 1 for single-step stages, otherwise 0 or 2 depending on the printer settings.
        if (this.isSingleStep())
        {
            count = 1;
        }
        else
        {
            count = context.getPrinterSettings().isPrintToFile() ? 0 : 2;
        }

        PassState args = new PassState(count);
        context.onBeginPrint(args);

        if (args.isCancel())
        {
            context.onEndPrint(args);
        }
        else
        {
            this.beginStep(context, args);

            if (args.isCancel())
            {
                context.onEndPrint(args);
                this.releaseCache(context, args);
            }
            else
            {
                // Stays true if runPasses throws, so the cancel flag then ends up set.
                boolean finished = true;
                try
                {
                    finished = this.runPasses(context);
                }
                finally
                {
                    try
                    {
                        context.onEndPrint(args);
                        args.setCancel(finished | args.isCancel());
                    }
                    finally
                    {
                        // The nested finally runs releaseCache even if an end-print handler
                        // throws.
                        this.releaseCache(context, args);
                    }
                }
            }
        }
    }

    boolean runPasses(ProcessingContext context)
    {
        StepState stage = new StepState(context.getPageSettings().deepClone());

        while (true)
        {
            context.onQueryPageSettings(stage);

            if (stage.isCancel())
            {
                return true;
            }

            FilterStep pass = this.createState(stage.getPageSettings());
            pass.setBitmap(this.beginPass(context, pass));

            try
            {
                context.onPrintPage(pass);
                this.afterPass(context, pass);
            }
            finally
            {
            	// Runs even when onPrintPage throws, in which case afterPass is skipped.
            	pass.disposeBitmap();
            }

            if (pass.getDone())
            {
                return true;
            }

            // If neither flag is set, the run ends with false, and runStep keeps the cancel flag
            // as the handlers left it.
            if (!pass.getRepeat())
            {
                return false;
            }
        }
    }

    public boolean isSingleStep()
    {
        return false;
    }
}
