/*
 * Abstract base for a loaded metafile that is exposed to Java imaging as a RenderableImage. load
 * reads the first 64 bytes to choose between EmfMetafile and DrawState, then rewinds so the chosen
 * constructor reads the stream from its start. The rendering methods build a scale-and-translate
 * transform from bounds, have the subclass draw through drawTransformed into a new BufferedImage,
 * and attach pixel-format and DPI properties. records and links start null and are filled on
 * demand, records through a draw pass onto a BoundsMeasurer and links through the subclass's
 * parse.
 */
package com.aspose.slides.internal.imaging.system.emf;

import com.aspose.slides.system.system.drawing.drawing.drawing.imaging.system.FloatFormat;
import com.aspose.slides.system.system.drawing.drawing.drawing.imaging.system.IntFormat;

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
import java.awt.image.renderable.RenderableImage;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public abstract class ExtState implements RenderableImage, Cloneable
{
    static RenderingHints.Key          renderingKey  = new HintKey(3, "");
    private static final int           HEADER_SIZE   = 64;
    RenderingHints                     renderingHints;
    /**
     * Source-space extent behind getMinX, getMinY, getWidth, getHeight and both rendering
     * transforms; it is not assigned in this class and must be set before any of them runs.
     */
    Rectangle2D.Float                  bounds;
    PositionedText                     records[];
    /**
     * Pixel-area limits for createDefaultRendering; the setters keep minArea no greater than
     * maxArea.
     */
    int                                minArea;
    int                                maxArea;
    Color                              background;
    ImageData                          links[];

    ExtState()
    {
        renderingHints = null;
        records = null;
        background = null;
        links = null;
        // A zero minimum means default renderings are never scaled up unless setMinArea is called.
        minArea = 0;
        maxArea = 0x1312d00;
    }

    /**
     * The stream is closed whether loading returns or throws; a failure while closing is ignored
     * so it cannot hide the load result or exception.
     */
    public static ExtState load(String fileName)
        throws EmfException, FileNotFoundException
    {
        FileInputStream fis = new FileInputStream(fileName);
        try
        {
            return load(fis);
        }
        finally
        {
            try
            {
                fis.close();
            }
            catch (IOException e) { }
        }
    }

    public abstract boolean isValid();

    public abstract int getRecordCount();

    public abstract Drawable getRecord(int i);

    public abstract float getDpiX();

    public abstract float getDpiY();

    public static ExtState load(InputStream input)
        throws EmfException
    {
        // The buffer is just larger than the header so the marked bytes stay buffered and reset
        // can rewind to the first byte.
        BufferedInputStream b = new BufferedInputStream(input, HEADER_SIZE + 4);
        // The mark limit equals the number of header bytes read next, so reset remains valid after
        // reading them.
        b.mark(HEADER_SIZE);
        byte header[] = new byte[HEADER_SIZE];
        try
        {
            // A stream shorter than 64 bytes leaves the rest of the zero-filled array at zero, so
            // such input falls through to "Unknown format."; any I/O failure becomes EmfException.
            readHeader(b, header);
            b.reset();
        }
        catch (Exception e)
        {
            throw new EmfException("Internal error.");
        }
        // EMF header record (type 1) carrying the " EMF" signature at offset 40
        if (BlackWhiteModeInfo.readInt(header, 0) == 1 && BlackWhiteModeInfo.readInt(header, 40) == 0x464d4520)
            try
            {
                return new EmfMetafile(b);
            }
            catch (Exception e)
            {
                throw new EmfException("Error reading EMF metafile.", e);
            }
        // WMF header type, or the low word of the placeable metafile key
        short mtType = BlackWhiteModeInfo.readShort(header, 0);
        // Header types 1 through 8 or the placeable key route to the WMF reader; every other value
        // is rejected.
        if (mtType > 0 && mtType <= 8 || mtType == -12841)
            try
            {
                return new DrawState(b);
            }
            catch (Exception e)
            {
                throw new EmfException("Error reading WMF metafile.", e);
            }
        throw new EmfException("Unknown format.");
    }

    private static int readHeader(InputStream is, byte header[])
        throws IOException
    {
        return readFully(is, header, 0, header.length);
    }

    /**
     * Reads repeatedly until len bytes arrive or a read returns end of stream or zero, then
     * returns the count, which may be short: with a 10-byte stream and len 64, the first read
     * gives 10, the next gives -1 (counted as 0) and the result is 10.
     */
    private static int readFully(InputStream input, byte b[], int off, int len)
        throws IOException
    {
        int totalRead = 0;
        int read = 1;
        for (; len > 0 && read > 0; off += read)
        {
            read = input.read(b, off, len);
            if (read < 0)
                read = 0;
            totalRead += read;
            len -= read;
        }

        return totalRead;
    }

    public abstract Rectangle getBounds();

    public abstract void draw(Graphics2D graphics2d)
        throws EmfException;

    public abstract void prepareDraw(Graphics2D graphics2d);

    public abstract void finishDraw(Graphics2D graphics2d);

    public abstract void drawRecord(int i, Drawable drawable, Graphics2D graphics2d);

    public abstract void drawTransformed(Graphics2D graphics2d, AffineTransform affinetransform)
        throws EmfException;

    public Vector getSources()
    {
        return null;
    }

    public float getMinX()
    {
        return bounds.x;
    }

    public float getMinY()
    {
        return bounds.y;
    }

    public float getWidth()
    {
        return bounds.width;
    }

    public float getHeight()
    {
        return bounds.height;
    }

    public boolean isDynamic()
    {
        return false;
    }

    public String[] getPropertyNames()
    {
        return new String[0];
    }

    public Object getProperty(String name)
    {
        return Image.UndefinedProperty;
    }
    /**
     * Merges the instance hints first and the argument hints second, so the argument wins when
     * both set the same key.
     */
    private RenderedImage renderToImage(int width, int height, RenderingHints rh, AffineTransform af) {
        RenderingHints hints = new RenderingHints(new HashMap());
        if (renderingHints != null) {
            hints.add(renderingHints);
        }
        if (rh != null) {
            hints.add(rh);
        }
        Color background = this.background;
        // A missing or not fully opaque background needs an alpha channel, giving type 2
        // (TYPE_INT_ARGB); an opaque one uses type 1 (TYPE_INT_RGB).
        boolean transparency = background == null || background.getAlpha() < 255;
        BufferedImage b;
        b = new BufferedImage(width, height, transparency ? 2 : 1);
        Graphics2D g = b.createGraphics();
        g.addRenderingHints(hints);
        try {
            Composite oldComp = g.getComposite();
            // Clears every pixel first, then paints the background only when it has some opacity,
            // and restores the original composite so the metafile draws with normal blending.
            g.setComposite(AlphaComposite.Clear);
            g.fillRect(-1, -1, width + 2, height + 2);
            if ((background != null) && (background.getAlpha() > 0)) {
                g.setComposite(AlphaComposite.SrcOver);
                g.setPaint(background);
                g.fillRect(-1, -1, width + 2, height + 2);
            }
            g.setComposite(oldComp);
            drawTransformed(g, af);
        } catch (EmfException e) {
            // A drawing failure makes this method, and so both public rendering methods, return
            // null instead of throwing.
            return null;
        }
        return buildProperties(b);
    }

    
    /**
     * Wraps the same raster in a new BufferedImage that carries a property table: a pixel-format
     * code chosen by whether the image is TYPE_INT_ARGB, the bits per pixel from its color model,
     * and the DPI values reported by the subclass.
     */
    private BufferedImage buildProperties(BufferedImage b) {
        Hashtable properties = new Hashtable();

        if (b.getType() == BufferedImage.TYPE_INT_ARGB)
        {
            properties.put("pixelFormat", IntFormat.box(2498570));
        }
        else
        {
            properties.put("pixelFormat", IntFormat.box(139273));
        }
        properties.put("bitspPixel", IntFormat.box(b.getColorModel().getPixelSize()));
        properties.put("dpiX", FloatFormat.box(getDpiX()));
        properties.put("dpiY", FloatFormat.box(getDpiY()));

        return new BufferedImage(b.getColorModel(), b.getRaster(), b.isAlphaPremultiplied(), properties);
    }

    public RenderedImage createScaledRendering(int width, int height, RenderingHints hints)
    {
        // A zero width or height is derived from the bounds' aspect ratio: bounds 200 by 100 with
        // width 0 and height 50 gives width round(50 * 2) = 100.
        if (width == 0 && height == 0)
            throw new IllegalArgumentException("width and height cannot be zero both");
        if (width == 0)
            width = Math.round(height * (getWidth() / getHeight()));
        else
        if (height == 0)
            height = Math.round(width * (getHeight() / getWidth()));
        // Scaling by target size over source size and then translating by the negated minimum maps
        // the bounds' top-left corner to pixel (0, 0) and the whole extent onto the image.
        AffineTransform at = AffineTransform.getScaleInstance(width / getWidth(), height / getHeight());
        at.translate(-getMinX(), -getMinY());
        return renderToImage(width, height, hints, at);
    }

    public RenderedImage createDefaultRendering()
    {
        float scale = 1.0F;
        double square = bounds.width * bounds.height;
        // Zero area keeps scale 1; otherwise the square root brings the area to the nearer limit,
        // e.g. 100 by 50 (area 5000) with minArea 20000 gives scale sqrt(4) = 2 and a 200 by 100
        // image.
        if (square != 0.0D)
            if (square < (double)minArea)
                scale = (float)Math.sqrt(minArea / square);
            else
            if (square > (double)maxArea)
                scale = (float)Math.sqrt(maxArea / square);
        int width = Math.round(bounds.width * scale);
        int height = Math.round(bounds.height * scale);
        AffineTransform af = AffineTransform.getScaleInstance(scale, scale);
        af.translate(-bounds.x, -bounds.y);
        return renderToImage(width, height, null, af);
    }

    public void setRenderingHints(RenderingHints hints)
    {
        renderingHints = hints;
    }

    public RenderingHints getRenderingHints()
    {
        return renderingHints;
    }

    public PositionedText[] getRecords()
        throws EmfException
    {
        ensureParsed();
        // A shallow copy: changing the returned array does not affect this object, but its
        // elements are shared.
        return (PositionedText[])records.clone();
    }

    public String[] getRecordNames()
        throws EmfException
    {
        ensureParsed();
        String names[] = new String[records.length];
        for (int i = 0; i < records.length; i++)
            names[i] = records[i].text;

        return names;
    }

    /**
     * When records is still null, a full draw onto a BoundsMeasurer runs first; later calls skip
     * the pass.
     */
    private void ensureParsed()
        throws EmfException
    {
        if (records != null)
            return;
        draw(new BoundsMeasurer());
        return;
    }

    public int getMinArea()
    {
        return minArea;
    }

    public void setMinArea(int area)
    {
        // Negative values become 0, and maxArea is raised when needed so minArea never exceeds it.
        if (area < 0)
            area = 0;
        minArea = area;
        if (minArea > maxArea)
            maxArea = minArea;
    }

    public int getMaxArea()
    {
        return maxArea;
    }

    public void setMaxArea(int area)
    {
        // Values below 1 become 1, and minArea is lowered when needed; with minArea 100,
        // setMaxArea(50) leaves both at 50.
        if (area < 1)
            area = 1;
        maxArea = area;
        if (maxArea < minArea)
            minArea = maxArea;
    }

    public Color getBackground()
    {
        return background;
    }

    public void setBackground(Color color)
    {
        background = color;
    }

    public abstract PictureRef[] getPictures();

    public ImageData[] getLinks()
    {
        // Only the lazy parse is synchronized, so concurrent first calls cannot each run parse.
        synchronized (this)
        {
            if (links == null)
                parse();
        }
        return (ImageData[])links.clone();
    }

    abstract void parse();

    /**
     * Adds nothing when the bitmap or its bits are null; otherwise appends an ImageData made from
     * its bits and info to the caller's list.
     */
    void addLink(ArrayList v, DibBitmap bmi)
    {
        if (bmi == null || bmi.bits == null)
        {
            return;
        }
        else
        {
            v.add(new ImageData(bmi.bits, bmi.info));
            return;
        }
    }

    /**
     * Object.clone cannot fail here because the class implements Cloneable; only renderingHints is
     * copied, so bounds, background, records and links stay shared with the original.
     */
    public Object clone()
    {
        ExtState eState = null;
        try
        {
            eState = (ExtState)super.clone();
        }
        catch (CloneNotSupportedException e) { }
        if (renderingHints != null)
            eState.renderingHints = (RenderingHints)eState.renderingHints.clone();
        return eState;
    }
}
