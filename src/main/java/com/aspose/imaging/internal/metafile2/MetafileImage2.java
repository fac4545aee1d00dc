/*
 * Sniffs a stream's header to pick an EMF or WMF subclass, then exposes the result as an AWT
 * RenderableImage. Subclasses supply the bounds, DPI and playback. The renderers here size a
 * BufferedImage, paint the background and delegate to renderTransformed with a transform that maps
 * the metafile bounds onto the pixel grid. Text entries and embedded image data are built lazily
 * on first request and cached in fields that clones share, while each clone gets its own copy of
 * the rendering hints.
 */
package com.aspose.imaging.internal.metafile2;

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

public abstract class MetafileImage2 implements RenderableImage, Cloneable
{

    static RenderingHints.Key defaultHintKey = new RenderingHintKey(3, "");
    private static final int HEADER_SIZE = 64;

    RenderingHints renderingHints = null;
    Rectangle2D.Float bounds;
    /**
     * A null value means entries have not been collected yet; ensureParsed checks this to decide
     * whether to run playback.
     */
    TextItem[] entries = null;

    /**
     * Pixel-area limits for createDefaultRendering; the setters keep minArea no greater than
     * maxArea.
     */
    int minArea;
    int maxArea;
    Color background = null;
    ClipShape[] imageData = null;


    MetafileImage2()
    {
        this.minArea = 0;
        this.maxArea = 20000000;
    }

    public static MetafileImage2 loadFile(String fileName) throws MetafileException, FileNotFoundException
    {
        // The file stream is closed here only when load fails with a MetafileException.
        FileInputStream stream = new FileInputStream(fileName);
        try
        {
            return load((InputStream) stream);
        } catch (MetafileException e)
        {
            try
            {
                stream.close();
            } catch (IOException ignored)
            {
            }
            throw e;
        }
    }

    public abstract boolean hasFrames();

    public abstract int getFrameCount();

    public abstract MetafileEntry getFrame(int index);

    public abstract float getDpiX();

    public abstract float getDpiY();

    public static MetafileImage2 load(InputStream input) throws MetafileException
    {
        // The mark covers the 64 header bytes, and reset rewinds to the start so the chosen
        // subclass reads the stream from its first byte, header included.
        BufferedInputStream stream = new BufferedInputStream(input, 68);
        stream.mark(64);
        byte[] header = new byte[64];

        try
        {
            // A short stream does not throw here: readFully returns the count read, and the unread
            // header bytes stay zero.
            readFully(stream, header);
            stream.reset();
        } catch (Exception e)
        {
            throw new MetafileException("Internal error.");
        }

        // EMF: first record type is EMR_HEADER (1) and the signature at offset 40 is " EMF"
        if (LittleEndianReader.readInt(header, 0) == 1 && LittleEndianReader.readInt(header, 40) == 1179469088)
        {
            try
            {
                return new EmfMetafileImage(stream);
            } catch (Exception e)
            {
                throw new MetafileException("Error reading EMF metafile.", e);
            }

        } else
        {
            // WMF: plain header type, or the low word of the placeable WMF key
            short type = LittleEndianReader.readShort(header, 0);
            // A first word from 1 to 8 is accepted; 0 or 9, for example, throws Unknown format.
            if ((type <= 0 || type > 8) && type != -12841)
            {
                throw new MetafileException("Unknown format.");
            } else
            {
                try
                {
                    return new MetafileImage3(stream);
                } catch (Exception e)
                {
                    throw new MetafileException("Error reading WMF metafile.", e);
                }
            }
        }
    }

    private static int readFully(InputStream stream, byte[] buffer) throws IOException
    {
        return readBytes(stream, buffer, 0, buffer.length);
    }

    private static int readBytes(InputStream stream, byte[] buffer, int offset, int length) throws IOException
    {
        int total = 0;
        int read;
        // The loop stops when the requested length is met or a read returns nothing; end of stream
        // (-1) counts as 0, so total and offset stay correct.
        for (int lastRead = 1; length > 0 && lastRead > 0; length -= lastRead)
        {
            read = stream.read(buffer, offset, length);
            if (read < 0)
            {
                read = 0;
            }

            total += read;
            offset += read;
            lastRead = read;
        }

        return total;
    }

    public abstract Rectangle getBounds2();

    public abstract void playback(Graphics2D graphics) throws MetafileException;

    public abstract void render(Graphics2D graphics);

    public abstract void renderScaled(Graphics2D graphics);

    public abstract void drawRecord(int index, MetafileEntry entry, Graphics2D graphics);

    public abstract void renderTransformed(Graphics2D graphics, AffineTransform transform) throws MetafileException;

    public Vector getSources()
    {
        return null;
    }

    public float getMinX()
    {
        return this.bounds.x;
    }

    public float getMinY()
    {
        return this.bounds.y;
    }

    public float getWidth()
    {
        return this.bounds.width;
    }

    public float getHeight()
    {
        return this.bounds.height;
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

    private RenderedImage renderToImage(int width, int height, RenderingHints hints, AffineTransform transform)
    {
        HashMap hintMap = new HashMap();
        RenderingHints allHints = new RenderingHints(hintMap);
        // Instance hints are added first and per-call hints second, so the caller's value wins on
        // a shared key.
        if (this.renderingHints != null)
        {
            allHints.add(this.renderingHints);
        }

        if (hints != null)
        {
            allHints.add(hints);
        }

        Color fill = this.background;
        // A background that is missing or not fully opaque needs an alpha channel (TYPE_INT_ARGB,
        // 2); an opaque one gives TYPE_INT_RGB (1).
        int transparent = fill == null || fill.getAlpha() < 255 ? 1 : 0;
        BufferedImage image = new BufferedImage(width, height, transparent != 0 ? 2 : 1);
        Graphics2D graphics = image.createGraphics();
        graphics.addRenderingHints(allHints);

        try
        {
            Composite composite = graphics.getComposite();
            // Clear sets every pixel to transparent zero over a rectangle one pixel larger on each
            // side. The background is painted on top only if it has some alpha, and the original
            // composite is restored before playback.
            graphics.setComposite(AlphaComposite.Clear);
            graphics.fillRect(-1, -1, width + 2, height + 2);
            if (fill != null && fill.getAlpha() > 0)
            {
                graphics.setComposite(AlphaComposite.SrcOver);
                graphics.setPaint(fill);
                graphics.fillRect(-1, -1, width + 2, height + 2);
            }

            graphics.setComposite(composite);
            this.renderTransformed(graphics, transform);
        } catch (MetafileException e)
        {
            return null;
        }

        return this.addMetadata(image);
    }

    private BufferedImage addMetadata(BufferedImage image)
    {
        Hashtable properties = new Hashtable();
        // GDI+ pixel format: 32bpp ARGB for TYPE_INT_ARGB, else 24bpp RGB
        properties.put("pixelFormat", image.getType() == 2 ? 2498570 : 139273);
        properties.put("bitspPixel", image.getColorModel().getPixelSize());
        properties.put("dpiX", Float.valueOf(this.getDpiX()));
        properties.put("dpiY", Float.valueOf(this.getDpiY()));
        // The new image shares the raster with the rendered one, so no pixels are copied; only the
        // property table is new.
        return new BufferedImage(image.getColorModel(), image.getRaster(), image.isAlphaPremultiplied(), properties);
    }

    public RenderedImage createScaledRendering(int width, int height, RenderingHints hints)
    {
        if (width == 0 && height == 0)
        {
            throw new IllegalArgumentException("width and height cannot be zero both");
        } else
        {
            // A zero dimension is derived from the other using the bounds' aspect ratio: with 200
            // by 100 bounds, width 0 and height 50 give width round(50 * 2) = 100.
            if (width == 0)
            {
                width = Math.round((float) height * (this.getWidth() / this.getHeight()));
            }

            if (height == 0)
            {
                height = Math.round((float) width * (this.getHeight() / this.getWidth()));
            }

            // The translate is concatenated after the scale, so points are shifted by the bounds
            // origin first and then scaled; the bounds' top-left lands at pixel 0, 0.
            AffineTransform transform = AffineTransform.getScaleInstance(width / this.getWidth(), height / this.getHeight());
            transform.translate(-this.getMinX(), -this.getMinY());
            return this.renderToImage(width, height, hints, transform);
        }
    }

    public RenderedImage createDefaultRendering()
    {
        // The scale keeps the aspect ratio and brings the pixel area into minArea..maxArea. For
        // example, 8000 by 5000 bounds (area 40,000,000) with the default maxArea of 20,000,000
        // give scale sqrt(0.5) ≈ 0.7071 and a 5657 by 3536 image. Zero area keeps scale 1.
        double area = (double) (this.bounds.width * this.bounds.height);
        float scale = 1.0F;
        if (area != 0.0D)
        {
            if (area < (double) this.minArea)
            {
                scale = (float) (Math.sqrt((double) this.minArea / area));
            } else if (area > (double) this.maxArea)
            {
                scale = (float) (Math.sqrt((double) this.maxArea / area));
            }
        }

        AffineTransform transform = AffineTransform.getScaleInstance((double) scale, (double) scale);
        transform.translate(-this.bounds.x, -this.bounds.y);
        return this.renderToImage(Math.round(this.bounds.width * scale), Math.round(this.bounds.height * scale), null, transform);
    }

    public void setRenderingHints(RenderingHints hints)
    {
        this.renderingHints = hints;
    }

    public RenderingHints getRenderingHints()
    {
        return this.renderingHints;
    }

    public TextItem[] getEntries() throws MetafileException
    {
        this.ensureParsed();
        // The returned array is a shallow copy: callers can replace its slots without touching the
        // cache, but the TextItem objects themselves are shared.
        return this.entries.clone();
    }

    public String[] getEntryNames() throws MetafileException
    {
        this.ensureParsed();
        String[] names = new String[this.entries.length];

        for (int i = 0; i < this.entries.length; ++i)
        {
            names[i] = this.entries[i].text;
        }

        return names;
    }

    private void ensureParsed() throws MetafileException
    {
        // Playback into a BoundsCollector runs only while entries is null; both callers
        // dereference entries right after, so this playback must leave it set.
        if (this.entries == null)
        {
            BoundsCollector collector = new BoundsCollector();
            this.playback(collector);
        }

    }

    public int getMinArea()
    {
        return this.minArea;
    }

    public void setMinArea(int minArea)
    {
        // Negative values clamp to 0, and a minArea above maxArea pulls maxArea up with it: with
        // maxArea 500, setMinArea(800) leaves both at 800.
        if (minArea < 0)
        {
            minArea = 0;
        }

        this.minArea = minArea;
        if (minArea > this.maxArea)
        {
            this.maxArea = minArea;
        }

    }

    public int getMaxArea()
    {
        return this.maxArea;
    }

    public void setMaxArea(int maxArea)
    {
        // maxArea is at least 1, and lowering it below minArea pulls minArea down to match.
        if (maxArea < 1)
        {
            maxArea = 1;
        }

        this.maxArea = maxArea;
        if (maxArea < this.minArea)
        {
            this.minArea = maxArea;
        }

    }

    public Color getBackground()
    {
        return this.background;
    }

    public void setBackground(Color background)
    {
        this.background = background;
    }

    public abstract MetafileImageRef[] getImageRefs();

    public ClipShape[] getImageData()
    {
        // The lock guards only the lazy fill; the clone is taken outside the lock, and
        // fillImageData must set imageData or the clone call throws.
        synchronized (this)
        {
            if (this.imageData == null)
            {
                this.fillImageData();
            }
        }

        return this.imageData.clone();
    }

    abstract void fillImageData();

    void addImageData(ArrayList list, MetafileDataBlock block)
    {
        // Null blocks and blocks without data are skipped, so every ClipShape added carries data.
        if (block != null && block.data != null)
        {
            list.add(new ClipShape(block.data, block.clip));
        }

    }

    public Object clone()
    {
        MetafileImage2 copy = null;

        try
        {
            // Object.clone copies fields shallowly, so bounds, entries and imageData stay shared
            // between original and copy; only the hints object is duplicated.
            copy = (MetafileImage2) super.clone();
        } catch (CloneNotSupportedException e)
        {
            // cannot happen, the class implements Cloneable
        }

        if (this.renderingHints != null)
        {
            copy.renderingHints = (RenderingHints) copy.renderingHints.clone();
        }

        return copy;
    }
}
