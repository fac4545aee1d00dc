/*
 * Renders through do__4 onto an EMF metafile of width by height and saves that metafile as EMF
 * into the destination stream. A blank bitmap of that size is saved as EMF into a memory stream
 * and reopened as a Metafile, which gives graphics a metafile surface to draw on. for__2 is
 * unsupported, and new__2 only releases graphics.
 */
package com.aspose.slides;
import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.Graphics;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

class PngRenderTask extends asg
{
    private int width;
    private int height;
    private akc options;
    private Stream destination;
    private bmq progress;


    PngRenderTask(int width, int height, akc options, Stream destination, bmq progress)
    {
        this.destination = destination;
        this.width = width;
        this.height = height;
        // A null options argument is replaced with a default akc.
        this.options = options == null ? new akc() : options;
        this.progress = progress;
    }


    // Renders onto a metafile of the given size and writes it to the destination stream.
    public void if__3() throws CloneNotSupportedException
    {
        // With no destination, nothing is rendered and the finally block is skipped.
        if (destination == null)
            return;

        com.aspose.ms.System.Drawing.Bitmap bitmap = null;
        Metafile metafile = null;
        MemoryStream berCollection = new MemoryStream();
        try
        {
            bitmap = new com.aspose.ms.System.Drawing.Bitmap(width, height);
            bitmap.save(berCollection, ImageFormat.getEmf());
            // Rewinds so that the Metafile constructor reads the EMF from its start.
            berCollection.seek(0L, 0);
            metafile = new Metafile(berCollection);

            graphics = Graphics.fromImage(metafile);
            do__4(new ash(graphics));
            graphics.fillRectangle(new SolidBrush(Color.Empty.Clone()), 0, 0, width, height);
            // progress.o() is reached only after drawing has succeeded.
            progress.o();

            metafile.save(destination, ImageFormat.getEmf());
        }

        finally
        {
            // Runs on every exit; destination gets seek(0L, 0) even when rendering fails.
            if (metafile != null)
                metafile.dispose();
            if (berCollection != null)
                berCollection.dispose();
            if (bitmap != null)
                bitmap.dispose();
            destination.seek(0L, 0);
            new__2();
        }
    }


    public com.aspose.ms.System.Drawing.Bitmap for__2()
    {
        // This task only writes to a stream; for__2 always throws InvalidOperationException.
        throw new InvalidOperationException("Calls wrong method!");
    }


    // Disposes the graphics object.
    public void int__2()
    {
        if (graphics != null)
        {
            graphics.dispose();
            graphics = null;
        }
    }


    /**
     * This task holds no image, so releasing it means releasing graphics only.
     */
    public void new__2()
    {
        int__2();
    }
}
