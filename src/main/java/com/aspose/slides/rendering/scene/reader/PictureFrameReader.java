/*
 * Builds a shape element for a picture frame. It uses the same push, create, apply and pop
 * sequence as the chart reader, and attaches an image only when an ImageSource is set.
 */
package com.aspose.slides.rendering.scene.reader;

import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.rendering.scene.reader.images.ImageSource;
import com.aspose.slides.rendering.scene.reader.scene.ScaledPathContext;

public class PictureFrameReader extends FrameReaderBase
{
    private ImageSource imageSource;

    public Element read(FrameReadContext ctx)
    {
        // Pushed before the try so the pop in finally always balances it.
        ctx.getStateStack().push(getSettings());

        try
        {
            ScaledPathContext pathFunc = createResult(ctx);
            ShapeNode2 shape = getContext().createShape(pathFunc);
            // With no image source the shape is returned without an image, but it still receives
            // the resolved state.
            if (getImageSource() != null)
            {
                // The image source receives the read context, the frame's bounds from settings and
                // the same path context the shape was built from.
                shape.setImage(getImageSource().createImage(ctx, getSettings().getBounds().copy(),pathFunc));
            }

            applyRelationships(ctx.getStateStack(), shape);
            return shape;
        }
        finally
        {
            ctx.getStateStack().pop();
        }
    }

    public ImageSource getImageSource()
    {
        return imageSource;
    }

    public void setImageSource(ImageSource imageSource)
    {
        this.imageSource = imageSource;
    }
}
