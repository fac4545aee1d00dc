/*
 * Wraps an en image loaded from a stream, a file or a clone, and exposes it through the base image
 * class. initialize renders it once and hands the result, a WMF or EMF format and the resolutions
 * to the base through ay. Size, resolution, drawing, record playback and record enumeration go to
 * the en object, while saving writes its default rendering with the ImageWriter from the options.
 * Loader failures of type et surface as ArgumentException with the same message.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a;

import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8.em;
import com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8.en;
import com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8.et;
import com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8.gg;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public final class al extends com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai {

    private en image;

    /**
     * Used by deepClone with an already cloned en; image must be set before initialize runs,
     * because initialize reads it.
     */
    private al(en image) {
        this.image = image;
        initialize();
    }

    /**
     * A null stream is rejected up front; otherwise en.do__5 parses the bytes from
     * stream.float_().
     */
    public al(com.aspose.ms.System.IO.Stream stream) {
        if (stream == null)
            throw new com.aspose.ms.System.ArgumentException("stream");

        try {
            this.image = en.do__5(stream.float_());
            initialize();
        } catch (et e) {
            throw new com.aspose.ms.System.ArgumentException(e.getMessage());
        }
    }

    /**
     * A missing file also becomes an ArgumentException carrying only the message.
     */
    public al(String filename) {
        if (filename == null)
            throw new com.aspose.ms.System.ArgumentException("filename");

        try {
            this.image = en.do__2(filename);
            initialize();
        } catch (et e) {
            throw new com.aspose.ms.System.ArgumentException(e.getMessage());
        } catch (FileNotFoundException e) {
            throw new com.aspose.ms.System.ArgumentException(e.getMessage());
        }
    }

    public int getHeight() {
        return (int) image.getHeight();
    }

    public int getWidth() {
        return (int) image.getWidth();
    }

    /**
     * The rectangle's origin is the image's min X and Y, and its size is the int width and height
     * from getWidth and getHeight.
     */
    public com.aspose.ms.System.Drawing.RectangleF do__10(
            com.aspose.slides.pa2137a2a.p6a2feef8.e<Integer> width) {
        return new com.aspose.ms.System.Drawing.RectangleF(image.getMinX(), image.getMinY(), getWidth(),
                getHeight());
    }

    public float getHorizontalResolution() {
        return image.for__2();
    }

    public float getVerticalResolution() {
        return image.int_();
    }

    /**
     * The same do__3 test picks WMF or EMF and chooses the resolution source. When do__3 is true
     * the image must be a gg, whose class_() is used for both axes. The default rendering must be
     * an Image, or the cast throws ClassCastException.
     */
    private void initialize() {
        z renderingOptions = z.for_();
        ah format = image.do__3() ? ah.wmf() : ah.emf();

        super.do__3(new ay((Image) image.createDefaultRendering(), null, format,
                image.do__3() ? ((gg) image).class_() : getHorizontalResolution(),
                image.do__3() ? ((gg) image).class_() : getVerticalResolution(),
                renderingOptions), false);
    }

    public ap do__23() {
        return new ap(image);
    }

    /**
     * Unlike the constructor there is no null check, so a null stream fails with
     * NullPointerException at stream.float_().
     */
    public static ap fromStream(com.aspose.ms.System.IO.Stream stream) {
        try {
            en image = en.do__5(stream.float_());
            return new ap(image);
        } catch (et e) {
            throw new com.aspose.ms.System.ArgumentException(e.getMessage());
        }
    }

    public static ap fromFile(String filename) {
        try {
            en image = en.do__2(filename);
            return new ap(image);
        } catch (et e) {
            throw new com.aspose.ms.System.ArgumentException(e.getMessage());
        } catch (FileNotFoundException e) {
            throw new com.aspose.ms.System.ArgumentException(e.getMessage());
        }
    }

    public void do__24(Graphics2D g) {
        image.do__8(g);
    }

    public void if__5(Graphics2D g) {
        image.if__4(g);
    }

    /**
     * nCmd must equal the record's own type from nmf.do__3(); only then is the record played
     * against dc.int__2().
     */
    public void do__28(int nCmd, em nmf, com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.y dc) {
        if (nCmd != nmf.do__3())
            throw new com.aspose.ms.System.ArgumentException("wrong record type");
        image.do__9(nCmd, nmf, dc.int__2());
    }

    public void do__31(Graphics2D g, AffineTransform iT) {
        try {
            image.do__10(g, iT);

        } catch (et e) {
            throw new com.aspose.ms.System.ArgumentException(e.getMessage());
        }
    }

    /**
     * The private constructor runs initialize again, so the clone rebuilds its base-class state
     * from its own copy of en.
     */
    public Object deepClone() {
        return new al((en) image.clone());
    }

    /**
     * When options.char_().if__2() is true, the method throws before writing anything. Otherwise
     * the default rendering goes to s through the options' writer, and an IOException is wrapped
     * in ab with its cause kept.
     */
    protected void do__13(ImageOutputStream s, com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.pa2137a2a.a_2 options,
                           w context, com.aspose.ms.System.IO.Stream consumerStream) {

        boolean useConsumer = options.char_().if__2();

        if (useConsumer)
            throw new NotImplementedException();
        try {
            RenderedImage image2 = image.createDefaultRendering();
            ImageWriter writer = options.if__2();
            writer.setOutput(s);
            writer.write(image2);
        } catch (IOException e) {
            throw new com.aspose.slides.pa2137a2a.pbdb106a0.pa5e0ff62.ab(e.getMessage(), e);
        }
    }

    /**
     * Uses the same test as initialize, so the format reported matches the one given to ay.
     */
    public ah getFormat() {
        if (image.do__3())
            return ah.wmf();
        else
            return ah.emf();
    }

    /**
     * A null array gives null. Each element must be a BufferedImage and is rebuilt from its color
     * model, a fresh raster copy and its premultiplied flag, with no properties. Any other type
     * throws ArgumentNullException, and a null element throws NullPointerException at
     * src.toString().
     */
    protected Image[] do__26(Image[] images) {
        if (images == null)
            return null;

        Image[] clone = new Image[images.length];

        for (int i = 0; i < clone.length; i++) {
            Image src = images[i];
            BufferedImage image = (src instanceof BufferedImage) ? (BufferedImage) src : null;
            if (image != null)
                clone[i] = new BufferedImage(image.getColorModel(),
                        image.copyData(null),
                        image.isAlphaPremultiplied(), null);
            else
                throw new com.aspose.ms.System.ArgumentNullException("src",
                        StringExtensions.do__14("Unsupported image type '{0}'", new Object[]{src.toString()}));
        }

        return clone;
    }

    /**
     * Both casts need the base class's images to be BufferedImage, otherwise ClassCastException.
     * The pixel size and image type are combined by ai.for__3 into a format code.
     */
    protected int for__2() {
        int pixelSize = ((BufferedImage) byte_().do__2()).getColorModel().getPixelSize();
        int pixelFormat = com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai.for__3(
                ((BufferedImage) try_().for__2().do__2()).getType(), pixelSize);

        // unknown pixel format for PNG falls back to a fixed format
        if ((pixelFormat == 0) && getFormat().equals(ah.png()))
            return 2498570;
        return pixelFormat;
    }

    /**
     * Each call returns a new am over the current en image.
     */
    public IEnumerator<em> if__6() {
        return new am(image);
    }
}
