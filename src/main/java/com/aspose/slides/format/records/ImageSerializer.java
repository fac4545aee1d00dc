/*
 * Turns ImageElement nodes into "Image" records and back. On write, the image bytes go to the
 * state tracker and only the returned resource id is stored, next to the origin and size, plus a
 * hyperlink, crop and chroma key when present. On read, the id is looked up in the same state
 * tracker to recover the bytes, so the resources must be available there before readNode runs.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.callout.Element;
import com.aspose.slides.graphics.callout.ImageElement;
import com.aspose.slides.callout.TextToken;
import com.aspose.slides.halftone.ColorRange;
import com.aspose.slides.halftone.RelativeRect;

public class ImageSerializer extends NodeSerializer {
    public ImageSerializer(WriteContext context) {
        super(context);
    }

    @Override
    protected String getTagName() {
        return "Image";
    }

    @Override
    public boolean canHandle(Element node) {
        return node instanceof ImageElement;
    }

    @Override
    public void writeNode(Element node) {
        ImageElement image = Operators.castTo(node, ImageElement.class);
        getContext().getWriter().startElement(getTagName());

        int resourceId = getContext().getStateTracker().addResource(image.getImageData());
        getContext().getWriter().writeInt("ResourceId", resourceId);
        getContext().getWriter().writePoint("Origin", image.getOrigin().toPoint());
        getContext().getWriter().writeSize("Size", image.getSizeRecord());
        if (image.getHyperlink() != null) {
            getContext().getWriter().writeHyperlink("Hyperlink", image.getHyperlink());
        }
        if (image.getCrop() != null) {
            getContext().getWriter().writeCrop("Crop", image.getCrop());
        }
        if (image.getChromaKey() != null) {
            getContext().getWriter().writeChromaKey("ChromaKey", image.getChromaKey());
        }
    }

    @Override
    protected Element readNode() {
        PathPoint origin = new PathPoint();
        SizeF size = new SizeF();
        int resourceId = 0;

        // simulate ref params
        PathPoint[] originBuf = new PathPoint[] { origin };
        SizeF[] sizeBuf = new SizeF[] { size };
        int[] resourceIdBuf = new int[] { resourceId };
        // Origin, Size and ResourceId are required and are read in that order, with
        // short-circuiting. If any of them is missing, the method returns null and none of the
        // optional fields is read.
        boolean isImplemented = getContext().getFieldWriter().readPoint("Origin", originBuf)
                && getContext().getFieldWriter().readSize("Size", sizeBuf)
                && getContext().getFieldWriter().readInt("ResourceId", resourceIdBuf);
        originBuf[0].copyTo(origin);
        sizeBuf[0].copyTo(size);
        resourceId = resourceIdBuf[0];

        if (isImplemented) {
            RelativeRect crop = null;
            { // simulate ref params
                RelativeRect[] buf = new RelativeRect[] { crop };
                // The read result is not checked; the buffer's value, null to begin with, is
                // passed on as it stands.
                getContext().getFieldWriter().readCrop("Crop", buf);
                crop = buf[0];
            }
            ColorRange chromaKey = null;
            { // simulate ref params
                ColorRange[] buf = new ColorRange[] { chromaKey };
                getContext().getFieldWriter().readChromaKey("ChromaKey", buf);
                chromaKey = buf[0];
            }
            // Resolves the stored id to bytes; the id must be one the tracker knows, as
            // addResource produced it on write.
            byte[] imageData = getContext().getStateTracker().getResourceBytes(resourceId);
            ImageElement image = new ImageElement(origin.toPoint(), size, imageData, crop, chromaKey);
            // The hyperlink is not a constructor argument, so it is applied after construction and
            // only when its field was read.
            TextToken hyperlink = null;
            { // simulate ref params
                TextToken[] buf = new TextToken[] { null };
                boolean result = getContext().getFieldWriter().readHyperlink("Hyperlink", buf);
                hyperlink = buf[0];
                if (result) {
                    image.setHyperlink(hyperlink);
                }
            }
            return image;
        }
        return null;
    }
}
