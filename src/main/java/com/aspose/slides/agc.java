package com.aspose.slides;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.IO.Stream;

/**
 * Makes the render task of a page: mode 1 draws (any other mode gives none). An EMF is drawn as a
 * metafile (PngRenderTask); any other format on a bitmap of the size, white first
 * (ImageSaveTask). The task is registered with the progress, which draws the page when asked.
 */
class agc
{
    static final int MODE_DRAW = 1;

    static asg do__3(int mode, int width, int height, ImageFormat format, akc options, Stream stream, bmq progress)
    {
        if (mode != MODE_DRAW)
            return null;
        asg task;
        if (format.equals(ImageFormat.getEmf()))
            task = new PngRenderTask(width, height, options, stream, progress);
        else
        {
            Bitmap bitmap = new Bitmap(width, height);
            Graphics g = Graphics.fromImage(bitmap);
            g.fillRectangle(new SolidBrush(Color.getWhite()), 0, 0, width, height);
            task = new ImageSaveTask(g, bitmap, format, options, stream, progress);
            task.do__4(new ash(g));
        }
        progress.do__2(task);
        return task;
    }
}
