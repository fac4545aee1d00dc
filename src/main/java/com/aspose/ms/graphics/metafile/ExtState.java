/*
 * Abstract base for a loaded metafile that also serves as a RenderableImage. The static load
 * methods read the first 64 bytes, rewind, and choose EmfReader or MetaContext from header values,
 * so the chosen reader gets the stream from its start. Subclasses supply records, DPI and drawing,
 * and must set bounds before the image getters or renderings are used. Each rendering method
 * derives a pixel size and a transform from bounds, and renderImage clears a new image and calls
 * drawTransformed on it.
 */
package com.aspose.ms.graphics.metafile;

import aspose.pdf.html.HtmlWeb;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderContext;
import java.awt.image.renderable.RenderableImage;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/// <summary>
/// Represents common metafile functionality.
/// </summary>
public abstract class ExtState implements RenderableImage, Cloneable {
    /**
     * Static key with int key 3, for which HintKey accepts only Boolean values.
     */
    static RenderingHints.Key hintKey = new HintKey(3, "");
    /**
     * Default hints of this metafile; renderImage adds the caller's hints after them, so the
     * caller's value wins for any key both hold.
     */
    RenderingHints hints = null;
    /**
     * Not set by this constructor; the RenderableImage getters and all three rendering methods
     * read it directly.
     */
    Rectangle2D.Float bounds;
    private int minArea;
    private int maxArea;
    Color color = null;

    ExtState() {
        minArea = 0;
        // Caps the pixel count of createDefaultRendering, e.g. bounds of 10000 by 4000 give an
        // area of 4e7, so the scale is sqrt(0.5), about 0.707, and the image is about 7071 by
        // 2828.
        maxArea = 20000000;
    }

    /// <summary>
    /// Loads EMF or WMF file.
    /// </summary>
    /// <param name="fileName">File name.</param>
    /// <returns>The ExtState instance.</returns>
    /// <exception cref="java.io.FileNotFoundException">The file was not found.</exception>
    /// <exception cref="MetaException">The file is corrupted or it has unknown format.</exception>
    public static ExtState load(String fileName)
            throws MetaException, FileNotFoundException {
        // The stream is closed here only when load throws MetaException; on success it is left
        // open.
        FileInputStream fileStream = new FileInputStream(fileName);
        try {
            return load(fileStream);
        } catch (MetaException e) {
            try {
                fileStream.close();
            } catch (IOException ignored) {
                // ignored
            }
            throw e;
        }
    }

    public abstract boolean isValid();

    /**
     * Returns the record count for metafile.
     */
    public abstract int getRecordCount();

    /**
     * Returns a one metafile record by index.
     *
     * @param index A record index.
     */
    public abstract MetafileRecord getRecord(int index);

    /**
     * Gets the horizontal DPI of metafile.
     */
    public abstract float getDpiX();

    /**
     * Gets the vertical DPI of metafile.
     */
    public abstract float getDpiY();

    public static ExtState load(java.io.InputStream stream) throws MetaException {
        // The buffer of 68 bytes holds the 64 marked bytes, so reset after reading the header
        // returns to the stream start.
        InputStream buffered = new BufferedInputStream(stream, 68);
        buffered.mark(64);
        byte[] header = new byte[64];
        try {
            byte[] headerBuf = header;
            BufferedInputStream bufferedStream = (BufferedInputStream) buffered;
            // A stream shorter than 64 bytes leaves the rest of the header as zeros; any read or
            // reset failure becomes "Internal error."
            readFully(buffered, headerBuf, 0, headerBuf.length);
            buffered.reset();
        } catch (Exception e) {
            throw new MetaException("Internal error.");
        }
        // EMF is tested first: the 32-bit value at offset 0 must be 1 and the one at offset 40
        // must equal a fixed value; any failure in the reader is wrapped in MetaException.
        if (HtmlWeb.readInt32(header, 0) == 1 && HtmlWeb.readInt32(header, 40) == 1179469088) {
            try {
                return new EmfReader(buffered);
            } catch (Exception e) {
                throw new MetaException("Error reading EMF metafile.", e);
            }
        }
        short signature;
        // WMF is accepted when the 16-bit value at offset 0 is from 1 to 8 or equals one fixed
        // negative value; otherwise the format is unknown.
        if ((signature = HtmlWeb.readInt16(header, 0)) > 0 && signature <= 8 || signature == -12841) {
            try {
                return new MetaContext(buffered);
            } catch (Exception e) {
                throw new MetaException("Error reading WMF metafile.", e);
            }
        }
        throw new MetaException("Unknown format.");
    }

    /**
     * Repeats read until length bytes arrive or read returns -1 or 0, and returns the count, e.g.
     * 20 when the stream holds only 20 bytes.
     */
    private static int readFully(InputStream stream, byte[] buffer, int offset, int length) throws IOException {
        int total = 0;
        int n = 1;
        for (; length > 0 && n > 0; length -= n) {
            if ((n = stream.read(buffer, offset, length)) < 0) {
                n = 0;
            }
            total += n;
            offset += n;
        }
        return total;
    }

    public abstract void draw(Graphics2D g);

    public abstract void drawRecords(Graphics2D g);

    public abstract void setRecord(int index, MetafileRecord record);

    public abstract void drawTransformed(Graphics2D g, AffineTransform transform) throws MetaException;

    @Override
    public java.util.Vector getSources() {
        return null;
    }

    @Override
    public float getMinX() {
        return bounds.x;
    }

    @Override
    public float getMinY() {
        return bounds.y;
    }

    @Override
    public float getWidth() {
        return bounds.width;
    }

    @Override
    public float getHeight() {
        return bounds.height;
    }

    @Override
    public boolean isDynamic() {
        return false;
    }

    @Override
    public String[] getPropertyNames() {
        return new String[0];
    }

    @Override
    public Object getProperty(String name) {
        return Image.UndefinedProperty;
    }

    /**
     * Builds a width by height image of type 2 (TYPE_INT_ARGB), applies the merged hints, and
     * draws with the given transform; a MetaException yields null.
     */
    private RenderedImage renderImage(int width, int height, RenderingHints hints, AffineTransform transform) {
        RenderingHints merged = new RenderingHints(new HashMap());
        if (this.hints != null) {
            merged.add(this.hints);
        }
        if (hints != null) {
            merged.add(hints);
        }
        BufferedImage image;
        Graphics2D graphics;
        (graphics = (image = new BufferedImage(width, height, 2)).createGraphics()).addRenderingHints(merged);
        try {
            Composite composite = graphics.getComposite();
            // The Clear composite makes every covered pixel fully transparent, and the rectangle
            // reaches one pixel past each edge; the old composite is restored before drawing.
            graphics.setComposite(AlphaComposite.Clear);
            graphics.fillRect(-1, -1, width + 2, height + 2);
            graphics.setComposite(composite);
            drawTransformed(graphics, transform);
        } catch (MetaException ex) {
            return null;
        }
        BufferedImage rendered = image;
        ExtState self = this;
        Hashtable properties;
        (properties = new Hashtable<>()).put("pixelFormat", rendered.getType() == 2 ? 2498570 : 139273);
        properties.put("bitspPixel", rendered.getColorModel().getPixelSize());
        properties.put("dpiX", self.getDpiX());
        properties.put("dpiY", self.getDpiY());
        // Wraps the same raster in a new image that carries pixel format, bits per pixel and both
        // DPI values as properties.
        return new BufferedImage(rendered.getColorModel(), rendered.getRaster(), rendered.isAlphaPremultiplied(), properties);
    }

    /**
     * Renders with the transform and hints of the context; the image covers the transformed
     * bounds.
     */
    @Override
    public RenderedImage createRendering(RenderContext context) {
        AffineTransform transform = context.getTransform();
        // The image covers the integer bounds of the transformed bounds; the translation is put
        // first so the context transform applies first, then the shift moves the top-left corner
        // to 0,0, e.g. bounds (10,20,100,50) scaled by 2 give area (20,40,200,100).
        Rectangle area = (transform == null ? bounds : transform.createTransformedShape(bounds)).getBounds();
        AffineTransform t = AffineTransform.getTranslateInstance(-area.x, -area.y);
        if (transform != null) {
            t.concatenate(transform);
        }
        return renderImage(Math.max(1, area.width), Math.max(1, area.height), context.getRenderingHints(), t);
    }

    @Override
    public RenderedImage createScaledRendering(int width, int height, RenderingHints hints) {
        if (width == 0 && height == 0) {
            throw new IllegalArgumentException("width and height cannot be zero both");
        }
        // A zero size is derived from the aspect ratio, e.g. bounds 200 by 100 with width 0 and
        // height 50 give width 100.
        if (width == 0) {
            width = Math.round(height * (getWidth() / getHeight()));
        }
        if (height == 0) {
            height = Math.round(width * (getHeight() / getWidth()));
        }
        AffineTransform scaleInstance;
        (scaleInstance = AffineTransform.getScaleInstance(width / getWidth(), height / getHeight())).translate(-getMinX(), -getMinY());
        return renderImage(width, height, hints, scaleInstance);
    }

    @Override
    public RenderedImage createDefaultRendering() {
        double area = bounds.width * bounds.height;
        float scale = 1.0F;
        // A zero area keeps scale 1, and so does an area up to maxArea.
        if (area != 0.0) {
            if (area < 0.0) {
                scale = (float) Math.sqrt(this.minArea / area);
            } else if (area > this.maxArea) {
                scale = (float) Math.sqrt(this.maxArea / area);
            }
        }
        AffineTransform scaleInstance;
        (scaleInstance = AffineTransform.getScaleInstance(scale, scale)).translate(-bounds.x, -bounds.y);
        return renderImage(Math.round(bounds.width * scale), Math.round(bounds.height * scale), null, scaleInstance);
    }

    /**
     * Creates a new ExtState that is a copy of the current instance.
     *
     * @return A new ExtState.
     */
    @Override
    public Object clone() {
        // Object.clone copies fields shallowly, so bounds and color stay shared; only hints gets
        // its own copy.
        ExtState copy = null;
        try {
            copy = (ExtState) super.clone();
        } catch (CloneNotSupportedException e) {
            // ignored
        }
        if (hints != null) {
            copy.hints = (RenderingHints) copy.hints.clone();
        }
        return copy;
    }
}
