/*
 * Chooses and builds a renderer for an output mode. Only MODE_DRAW produces one: EMF output gets a
 * SurfaceRenderer, and any other format gets a bitmap of the requested size, filled with
 * Color2.DEFAULT, under a CanvasShapeRenderer with a bitmap surface on the same graphics context.
 * The renderer is registered with the output sink before it is returned, and other modes return
 * null without touching the sink.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Bitmap;
import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.compat.system.drawing.GraphicsContext;
import com.aspose.slides.imaging.bitmap.SolidBrush;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.slides.compat.system.metafile.EmfHeaderRecord;

class ShapeRendererFactory {
    public static final int MODE_DRAW = 1;
    public static final int MODE_PRINT = 2;

    /**
     * The surface is built without a graphics context, unlike the one create attaches.
     */
    public static RenderSurface createDefault() {
        return new BitmapRenderSurface();
    }

    public static Graphics2 create(int mode, int width, int height,
                                   ImageFormat format, ImageSaveOptions saveOptions,
                                   EmfHeaderRecord header, OutputSink outputSink) {
        // format.equals is called on format itself, so a null format throws NullPointerException
        // in draw mode.
        if (mode == MODE_DRAW) {
            Graphics2 renderer = null;
            if (format.equals(ImageFormat.getEmf()))
                renderer = new SurfaceRenderer(width, height, saveOptions, header, outputSink);
            else {
                Bitmap bitmap = new Bitmap(width, height);
                GraphicsContext g = GraphicsContext.fromImage(bitmap);
                // The fill happens before the renderer exists, so every pixel starts at the
                // default color.
                g.fillRectangle(new SolidBrush(Color2.DEFAULT.cloneValue()), 0, 0, width, height);

                renderer = new CanvasShapeRenderer(g, bitmap, format, saveOptions, header, outputSink);
                // The surface gets the same context g that was passed to the renderer.
                renderer.setSurface(new BitmapRenderSurface(g));
            }

            // Registration comes after setSurface, so the sink receives a fully set-up renderer. A
            // null outputSink throws here.
            outputSink.register(renderer);
            return renderer;
        } else
            return null;
    }
}
