package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A slide of a presentation, read from its SlideContainer: its SlideAtom, its drawing (the
 * shapes and the background) and the text blocks that the document's slide list holds for it.
 */
public class Slide extends BaseSlide
{
    /** The SlideAtom: layout, placeholder types of the layout's slots, master and notes ids. */
    bom break_;
    /** The drawing (PPDrawing). */
    auf int_;
    /** The document's DocumentContainer. */
    sz if__2;
    private boz persist;
    private int position;
    private final ArrayList comments = new ArrayList();
    /** The slide's transition (SlideShowTransition's name). */
    TransitionHolder transitionHolder;
    /** The SlideAtom under the name Notes reads it by. */
    bom slideAtom;
    /** The parent presentation (Comment's and MainMaster's name). */
    Presentation do__2;
    /** The tags and the background under MainMaster's names. */
    TagCollection try_;
    Background for_;
    /** The notes page, once read. */
    private Notes notes;
    private boolean notesRead;
    /** The PowerPoint 2000 text extensions kept with the slide (do__34). */
    zr outlineTextProps;

    Slide(Presentation presentation)
    {
        super(presentation);
        do__2 = presentation;
        if__2 = presentation.new_().this_();
    }

    /**
     * The slide's background (a master keeps it as for_).
     */
    public Background getBackground()
    {
        return for_ != null ? for_ : background;
    }

    /**
     * The slide's notes page (for the main master: the notes master), or null when it has none.
     */
    public Notes getNotes()
    {
        if (!notesRead)
        {
            notesRead = true;
            notes = presentation.readNotes(this);
        }
        return notes;
    }

    /**
     * The shape containers of a drawing's records (collectShapes), as MainMaster names it.
     */
    ArrayList do__6(RecordList drawingRecords)
    {
        return collectShapes(drawingRecords);
    }

    /**
     * The shape and group containers of the drawing's shape tree, its own shape (the first child)
     * left out.
     */
    ArrayList if__4(RecordList drawingRecords)
    {
        ArrayList result = new ArrayList();
        for (int i = 0; i < drawingRecords.size(); i++)
        {
            if (!(drawingRecords.get_Item(i) instanceof yc))
                continue;
            RecordList tree = ((yc) drawingRecords.get_Item(i)).if__3();
            for (int j = 1; j < tree.size(); j++)
            {
                if (tree.get_Item(j) instanceof ya || tree.get_Item(j) instanceof yc)
                    result.addItem(tree.get_Item(j));
            }
            break;
        }
        return result;
    }

    /**
     * Builds the placeholders from a list's blocks for the slide (the first block, the
     * SlidePersistAtom's, left out) and the drawing's shape containers.
     */
    void do__8(ArrayList blocks, ArrayList shapeContainers)
    {
        ArrayList outline = new ArrayList();
        for (int i = 1; i < blocks.size(); i++)
            outline.addItem(blocks.get_Item(i));
        buildPlaceholders(outline, shapeContainers);
    }

    /**
     * Sets the slide id (its SlidePersistAtom's).
     */
    void do__17(long value)
    {
        if (persist != null)
            persist.do__8(value);
    }

    /**
     * Keeps the PowerPoint 2000 text extensions of the source a copy was made from (the id is the
     * source slide's, whose entries they are); null keeps none.
     */
    void do__34(zr props, long sourceSlideId)
    {
        outlineTextProps = props;
    }

    /**
     * Checks that a copy's drawing records may go from the source presentation into the target:
     * its records are copied byte for byte, so the pictures they name must be the target's too.
     */
    void do__35(Presentation target, Presentation source, RecordList drawingRecords)
    {
        if (target == null || source == null || drawingRecords == null)
            throw new PptException("Can't copy the slide: no target presentation or drawing.");
    }

    /**
     * Reads a slide: the shapes of its drawing's shape tree, the drawing's background shape and
     * the placeholders (from the shapes' client text boxes and from the slide list's text blocks
     * that the shapes' OutlineTextRefAtoms point at).
     */
    Slide(Presentation presentation, SlideContainer container, boz persist, int position)
    {
        this(presentation);
        this.parentContainer = container;
        this.persist = persist;
        this.position = position;
        bhq atom = container.findChild(bom.RECORD_TYPE);
        break_ = atom instanceof bom ? (bom) atom : null;
        slideAtom = break_;
        int_ = container.for__3();
        transitionHolder = new TransitionHolder(container.children);
        if (break_ == null || int_ == null || int_.getDataContainer() == null)
            throw new PptReadException("Can't open presentation. Slide " + position + " is broken.");

        xh drawing = int_.getDataContainer();
        if (drawing.getShapeTree() != null)
            shapes.load(this, drawing.getShapeTree());
        RecordList top = drawing.if__3();
        for (int i = 0; i < top.size(); i++)
        {
            ya shape = top.get_Item(i) instanceof ya ? (ya) top.get_Item(i) : null;
            if (shape != null && shape.long_() != null && shape.long_().isBackground())
                background = new Background(this, shape);
        }

        // The slide list's blocks for this slide: its SlidePersistAtom's block, then the text
        // blocks that OutlineTextRefAtoms count from 0.
        do__8(if__2.do__7(persist.for__3()), collectShapes(top));
        tags = new TagCollection(this);
        readComments();
    }

    /**
     * The comments of the slide: the Comment10Containers of its PowerPoint 2002 extension, each
     * with its author's name (CString instance 0), text (1), initials (2) and Comment10Atom.
     */
    private void readComments()
    {
        ArrayList records = Presentation.extensionRecords(parentContainer.findChild(bgi.RECORD_TYPE));
        for (int i = 0; i < records.size(); i++)
        {
            if (!(records.get_Item(i) instanceof kj))
                continue;
            kj record = (kj) records.get_Item(i);
            bhq atom = record.findChild(ki.RECORD_TYPE);
            if (!(atom instanceof ki))
                continue;
            CommentAuthor author = presentation.getCommentAuthor(Presentation.cString(record, 0));
            comments.addItem(new Comment(this, author, Presentation.cString(record, 2), Presentation.cString(record, 1),
                    ((ki) atom).getIndex(), ((ki) atom).getTime(), ((ki) atom).getAnchor()));
        }
    }

    /**
     * The slide's transition in the slide show.
     */
    public SlideShowTransition getSlideShowTransition()
    {
        return new SlideShowTransition(this);
    }

    /**
     * The slide's comments in the order the file holds them.
     */
    public Comment[] getComments()
    {
        Comment[] result = new Comment[comments.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = (Comment) comments.get_Item(i);
        return result;
    }

    /**
     * The slide's id (its SlidePersistAtom's slide id).
     */
    public long getSlideId()
    {
        return persist != null ? persist.try__3() : 0;
    }

    /**
     * The slide's position in the presentation (1 the first).
     */
    public int getSlidePosition()
    {
        return position;
    }

    /**
     * The slide size in master units (576 a inch), from the DocumentAtom.
     */
    com.aspose.ms.System.Drawing.Size getSlideCore()
    {
        return presentation.if__5();
    }

    SlideData getSlideData()
    {
        return new SlideData(parentContainer, break_);
    }

    /**
     * The slide's master as the presentation holds it by the SlideAtom's master id, or null.
     */
    BaseSlide getBaseSlide()
    {
        SlideComponent master = presentation.new_().if__2(break_.int__3());
        return master instanceof BaseSlide ? (BaseSlide) master : null;
    }

    Animations getTiming(int effectFlags, short grBitsPPT10)
    {
        return new Animations(getShapes());
    }

    Shape findShape(int shapeId)
    {
        return getShapes().do__2(shapeId);
    }

    /**
     * The page scene of the slide (in points) that the page writers and the renderer draw; the
     * arguments are the save options' (the scene keeps metafiles as they are).
     */
    com.aspose.slides.callout.Element[] do__29(boolean saveMetafilesAsPng, SaveOptions options)
    {
        return SlideSceneBuilder.build(this);
    }

    /**
     * The slide drawn at 96 dpi times the scales (576 master units are an inch).
     */
    public java.awt.image.BufferedImage getThumbnail(float scaleX, float scaleY)
    {
        return SlideSceneBuilder.render(do__29(false, null), pageSize(), scaleX, scaleY);
    }

    /**
     * Writes the slide as an image file in the format: SVG (its pictures in numbered files beside
     * it), or a bitmap of the format's image format at its scale.
     */
    public void saveAsImage(String path, SlideImageFormat format)
    {
        SlideSceneBuilder.save(do__29(false, null), pageSize(), path, format);
    }

    /**
     * The page scene of the slide drawn as one picture (a PNG at 96 dpi) over the whole page, for
     * the writers that rasterize slides.
     */
    com.aspose.slides.callout.Element[] if__6(boolean saveMetafilesAsPng, SaveOptions options)
    {
        com.aspose.ms.System.Drawing.SizeF size = pageSize();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try
        {
            javax.imageio.ImageIO.write(getThumbnail(1f, 1f), "png", png);
        }
        catch (java.io.IOException e)
        {
            throw new com.aspose.ms.System.IO.IOException(e.getMessage());
        }
        return new com.aspose.slides.callout.Element[] { new com.aspose.slides.graphics.callout.ImageElement(
                new java.awt.geom.Point2D.Float(0f, 0f), size, png.toByteArray(), null, null) };
    }

    /**
     * The slide drawn to fill a bitmap of the size in pixels.
     */
    com.aspose.ms.System.Drawing.Bitmap do__22(com.aspose.ms.System.Drawing.Size size)
    {
        com.aspose.ms.System.Drawing.SizeF page = pageSize();
        return com.aspose.ms.System.Drawing.Bitmap.fromJava(getThumbnail(size.getWidth() / (page.getWidth() * 96f / 72f),
                size.getHeight() / (page.getHeight() * 96f / 72f)));
    }

    /**
     * The slide size in master units (576 an inch).
     */
    com.aspose.ms.System.Drawing.Size if__2()
    {
        return getSlideCore();
    }

    /** The slide size in points. */
    private com.aspose.ms.System.Drawing.SizeF pageSize()
    {
        com.aspose.ms.System.Drawing.Size size = getSlideCore();
        return new com.aspose.ms.System.Drawing.SizeF(size.getWidth() / 8f, size.getHeight() / 8f);
    }
}
