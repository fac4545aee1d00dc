/*
 * Wraps the drawing library's EMF engine as a MetafileImage2. The constructor reads the stream,
 * lists each record from the engine's render iterator as a frame, and sets bounds from the
 * engine's reported origin and size. Whole-file drawing goes through playback. Record-by-record
 * drawing calls render first, then drawRecord for each frame, then renderScaled, and all three
 * share the engine graphics held in recordGraphics. Pixel bounds are measured once by playing onto
 * a BoundsCollector and then cached; that pass also fills entries with the text drawn.
 * createRendering paints into a new ARGB image sized to the transformed bounds.
 */
package com.aspose.imaging.internal.metafile2;

import com.aspose.imaging.internal.arrays.TypeMismatchException;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextOutOperation;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderContext;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * An EMF (or EMF+) metafile, read and played by the EMF engine of the drawing library.
 */
public final class EmfMetafileImage extends MetafileImage2
{
    /** A record of the metafile as a frame. */
    private static final class EmfEntry implements MetafileEntry
    {
        final IMetafileRecord record;

        EmfEntry(IMetafileRecord record)
        {
            this.record = record;
        }

        public int getType()
        {
            return record.getId();
        }

        public int getSize()
        {
            return record.getSize();
        }
    }

    private final com.aspose.ms.core.System.Drawing.Imaging.Metafiles.EmfMetafileImage source;
    /**
     * Filled once in the constructor, in render order; getFrame and getFrameCount read it.
     */
    MetafileEntry[] records;
    /**
     * Null until getBounds2 first runs; later calls reuse it, because measuring needs a full
     * playback.
     */
    private Rectangle cachedBounds;
    /**
     * Non-null only between render and renderScaled; drawRecord plays into it.
     */
    private Graphics recordGraphics;

    EmfMetafileImage(InputStream stream) throws MetafileException
    {
        try
        {
            source = new com.aspose.ms.core.System.Drawing.Imaging.Metafiles.EmfMetafileImage(stream);
        }
        catch (MetafilesException e)
        {
            // Engine errors are rethrown as the unchecked MetafileException, with the cause kept.
            throw new MetafileException("Error reading EMF metafile.", e);
        }
        ArrayList<MetafileEntry> list = new ArrayList<MetafileEntry>();
        Iterator<IMetafileRecord> it = source.getRecordsRenderIterator();
        while (it.hasNext())
        {
            list.add(new EmfEntry(it.next()));
        }
        records = list.toArray(new MetafileEntry[list.size()]);
        // Taken from the engine's reported origin and size, while getBounds2 measures what is
        // actually drawn.
        bounds = new Rectangle2D.Float(source.getMinX(), source.getMinY(), source.getWidth(), source.getHeight());
    }

    @Override
    public boolean hasFrames()
    {
        return true;
    }

    @Override
    public int getFrameCount()
    {
        return records.length;
    }

    @Override
    public MetafileEntry getFrame(int index)
    {
        // An index outside 0..records.length-1, such as -1 or records.length, throws
        // TypeMismatchException.
        if (index < 0 || index >= records.length)
        {
            throw new TypeMismatchException("index out of range");
        }
        return records[index];
    }

    @Override
    public float getDpiX()
    {
        return source.getHorizontalResolution();
    }

    @Override
    public float getDpiY()
    {
        return source.getVerticalResolution();
    }

    @Override
    public Rectangle getBounds2()
    {
        if (cachedBounds == null)
        {
            // A collector draws nothing, so this playback only measures; being a BoundsCollector,
            // it also fills entries in playback.
            BoundsCollector collector = new BoundsCollector();
            playback(collector);
            Rectangle2D r = collector.getCollectedBounds();
            // Each value is rounded by adding 0.5 before truncation, so x 2.5 and width 10.4 give
            // 3 and 10. Truncation goes toward zero, so x -2.7 gives -2.
            cachedBounds = new Rectangle((int) (r.getX() + 0.5), (int) (r.getY() + 0.5),
                    (int) (r.getWidth() + 0.5), (int) (r.getHeight() + 0.5));
        }
        // Hands out a copy so that callers cannot change the cached rectangle.
        return (Rectangle) cachedBounds.clone();
    }

    /** Plays all records on the graphics, in its current transform. */
    @Override
    public void playback(Graphics2D graphics) throws MetafileException
    {
        try
        {
            // The graphics' current transform is passed along, so the records are drawn in the
            // space the caller has set up.
            source.playMetafile(Graphics.__create_metafile_bounds_evaluator(graphics), graphics.getTransform());
        }
        catch (MetafilesException e)
        {
            throw new MetafileException("Error playing metafile", e);
        }
        // Text operations are collected only on a bounds pass, turned into TextItems with
        // position, text, font, colour and transform.
        if (graphics instanceof BoundsCollector)
        {
            TextOutOperation[] ops = source.getTextOutOperations();
            // A null operation list gives an empty array, so entries is replaced even then.
            TextItem[] items = new TextItem[ops == null ? 0 : ops.length];
            for (int i = 0; i < items.length; i++)
            {
                items[i] = new TextItem(ops[i].getPos().x, ops[i].getPos().y, ops[i].getText(), ops[i].getFont(),
                        ops[i].getColor(), ops[i].getTransform());
            }
            entries = items;
        }
    }

    /** Starts playing record by record: drawRecord for each frame, then renderScaled. */
    @Override
    public void render(Graphics2D graphics)
    {
        // drawRecord and renderScaled use this same wrapper, so render has to run before them.
        recordGraphics = Graphics.__create_metafile_bounds_evaluator(graphics);
        source.beforePlayRecord(recordGraphics);
    }

    /** Ends a record by record playback. */
    @Override
    public void renderScaled(Graphics2D graphics)
    {
        // The null check makes renderScaled without a preceding render, or a second call, do
        // nothing.
        if (recordGraphics != null)
        {
            source.afterPlayRecord(recordGraphics);
            recordGraphics = null;
        }
    }

    @Override
    public void drawRecord(int index, MetafileEntry entry, Graphics2D graphics)
    {
        // entry must be a frame of this image, otherwise the cast throws ClassCastException.
        IMetafileRecord record = ((EmfEntry) entry).record;
        source.playRecord(record.getId(), record, recordGraphics);
    }

    @Override
    public void renderTransformed(Graphics2D graphics, AffineTransform transform) throws MetafileException
    {
        // A null transform draws with the graphics' transform as it is.
        if (transform == null)
        {
            playback(graphics);
            return;
        }
        AffineTransform saved = graphics.getTransform();
        // The extra transform is applied within the current user space. The saved transform comes
        // back in finally, even if playback throws.
        AffineTransform t = new AffineTransform(saved);
        t.concatenate(transform);
        graphics.setTransform(t);
        try
        {
            playback(graphics);
        }
        finally
        {
            graphics.setTransform(saved);
        }
    }

    public RenderedImage createRendering(RenderContext context)
    {
        AffineTransform transform = context.getTransform();
        // The render area is the integer rectangle enclosing the transformed bounds; without a
        // transform it is bounds rounded outward.
        Rectangle renderBounds = transform == null ? bounds.getBounds()
                : transform.createTransformedShape(bounds).getBounds();
        // Width and height are at least 1, since BufferedImage rejects a zero size.
        BufferedImage image = new BufferedImage(Math.max(1, renderBounds.width), Math.max(1, renderBounds.height),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = image.createGraphics();
        // Image hints go in first and context hints after them, so a key set in both takes the
        // context's value.
        RenderingHints hints = new RenderingHints(new HashMap());
        if (renderingHints != null)
        {
            hints.add(renderingHints);
        }
        if (context.getRenderingHints() != null)
        {
            hints.add(context.getRenderingHints());
        }
        g2d.addRenderingHints(hints);
        // Moves the area's top-left to pixel 0,0. Render bounds starting at (-20, 5) shift
        // everything by (20, -5).
        AffineTransform t = AffineTransform.getTranslateInstance(-renderBounds.x, -renderBounds.y);
        if (transform != null)
        {
            t.concatenate(transform);
        }
        Color bkColor = background;
        try
        {
            // A null or fully transparent background is skipped. Otherwise bounds is filled under
            // the same transform as the drawing, and the transform is then reset because
            // renderTransformed concatenates onto the current one.
            if (bkColor != null && bkColor.getAlpha() > 0)
            {
                g2d.setTransform(t);
                g2d.setPaint(bkColor);
                g2d.fill(bounds);
                g2d.setTransform(new AffineTransform());
            }
            renderTransformed(g2d, t);
        }
        catch (MetafileException e)
        {
            // A playback error yields a null rendering instead of an exception; the finally block
            // still disposes the graphics.
            return null;
        }
        finally
        {
            g2d.dispose();
        }
        // The negated origin of the render area is passed along with the image and the context
        // hints.
        return new RenderedMetafile(image, -renderBounds.x, -renderBounds.y, context.getRenderingHints());
    }

    /** Bitmaps of EMF records are not referenced as separate images. */
    @Override
    public MetafileImageRef[] getImageRefs()
    {
        return new MetafileImageRef[0];
    }

    @Override
    void fillImageData()
    {
        // Set to an empty array, not null.
        imageData = new ClipShape[0];
    }
}
