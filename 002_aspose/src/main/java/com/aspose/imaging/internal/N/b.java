package com.aspose.imaging.internal.N;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.PngOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/**
 * The native bitmap of an image: a System.Drawing bitmap under the names the imaging code calls.
 */
public class b extends Bitmap {

    public b(Stream stream) {
        super(stream);
    }

    public b(Image original, int width, int height) {
        super(original, width, height);
    }

    public b(int width, int height, int pixelFormat) {
        super(width, height, pixelFormat);
    }

    public int o() {
        return this.getPixelFormat();
    }

    public int u() {
        return this.getWidth();
    }

    public int k() {
        return this.getHeight();
    }

    public float l() {
        return this.getHorizontalResolution();
    }

    public float t() {
        return this.getVerticalResolution();
    }

    public void i(int rotateFlipType) {
        this.rotateFlip(rotateFlipType);
    }

    public void a(float horizontalResolution, float verticalResolution) {
        this.setResolution(horizontalResolution, verticalResolution);
    }

    /**
     * Writes the bitmap as a PNG at the container's position.
     */
    public void a(StreamContainer container, PngOptions options) {
        this.save(container.getStream(), ImageFormat.getPng());
    }
}
