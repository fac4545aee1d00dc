package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

import java.awt.Color;

/**
 * Represents any type of slide.
 * 
 */
public abstract class BaseSlide implements SlideComponent {
	/**
	 * Gets the reference to the parent Presentation.
	 * 
	 * @return The reference to the parent Presentation.
	 */
	public Presentation getParentPresentation() {
		return presentation;
	}

	/**
	 * Gets the reference to the parent Presentation.
	 *
	 * @return The reference to the parent Presentation.
	 */
	public Presentation getParent() {
		return presentation;
	}
	
	/**
	 * Gets the identifier of the slide within the presentation.
	 * 
	 * @return The identifier of the slide within the presentation.
	 */
	public abstract long getSlideId();
	
    abstract com.aspose.ms.System.Drawing.Size getSlideCore();
	
    com.aspose.ms.System.Drawing.Color getColorScheme(int index) {
    	return do__5(index);
    }
	
	/**
	 * Get specified color from slide color scheme.
	 * 
	 * @param type A value defines specified color from slide color scheme.
	 * @return the specified color.
	 */
	public com.aspose.slides.imaging.bitmap.Color2 getSchemeColor(int type) {
		return com.aspose.slides.imaging.bitmap.Color2.fromArgb(getColorScheme(type).toArgb());
	}
	
    BaseSlide(Presentation presentation)
    {
        this.shapes = new ShapeCollection();
        this.placeholders = new Placeholders();
        this.presentation = presentation;
        // masterSlide stays null when the component found is not a MasterSlide.
        SlideComponent sc = this.presentation.new_().if__2(1000);
        this.masterSlide = (sc instanceof MasterSlide) ? (MasterSlide)sc : (MasterSlide)null;
        this.shapes.if__2 = this;
    }

    // Does nothing by default.
    void updateShapes(ShapeCollection collection, boolean value)
    {
    }
	
    Placeholders placeholders;
    TagCollection tags = null;
    Background background;
	/**
	 * Gets the collection of shapes on the slide.
	 * 
	 * @return The collection of shapes on the slide.
	 */
	public ShapeCollection getShapes() {
		return shapes;
	}
	
	/**
	 * Gets the collection of placeholders on the slide.
	 * 
	 * @return The collection of placeholders on the slide.
	 */
	public Placeholders getPlaceholders() {
		return placeholders;
	}

	/**
	 * Gets the background of the slide.
	 * 
	 * @return The background of the slide.
	 */
	public Background getBackground() {
		return background;
	}
    abstract SlideData getSlideData();

    /**
     * Linear scan that returns the first shape with the id, or null when none matches.
     */
    Shape getShapeById(int shapeId)
    {
        for (int i = 0; i < this.getShapes().getCount(); i++)
        {
            if ((this.getShapes().get_Item(i)).getShapeId() == shapeId)
            {
                return this.getShapes().get_Item(i);
            }

        }

        return null;
    }
    /**
     * The colour of a colour scheme entry of the slide (its container's ColorSchemeAtom), as
     * Portion resolves a colour index.
     */
    com.aspose.ms.System.Drawing.Color do__5(int index)
    {
        for (int i = 0; parentContainer != null && i < parentContainer.children.size(); i++)
        {
            if (parentContainer.children.get_Item(i) instanceof jr)
                return arq.toSchemeColor(((jr) parentContainer.children.get_Item(i)).getEntry(index));
        }
        throw new PptException("The slide has no colour scheme.");
    }

    /**
     * The shape at an index of the slide's shapes (Notes' name).
     */
    Shape getShapeAt(int index)
    {
        return this.getShapes().get_Item(index);
    }
    Shape getShape(int shapeId)
    {
        return this.getShapes().do__2(shapeId);
    }
	/**
	 * Every link of the chain is checked because any of them may be null. Returns the first match,
	 * or null.
	 */
	Shape getShapeByPlaceholderType(int index)
	{
            for (int i = 0; i < this.getShapes().getCount(); i++)
            {
                Shape s = this.getShapes().get_Item(i);
                if ((s.long_() != null) && (s.long_().case_() != null) && (s.long_().case_().byte_() != null) && (s.long_().case_().byte_().for__3() == index))
                {
                    return this.getShapes().get_Item(i);
                }
            }

            return null;

	}
	
	/**
	 * Only text holders are considered. An exact type match wins; otherwise a second pass accepts
	 * a type from the same group. Returns null when neither pass matches.
	 */
	Shape getTextPlaceholder(int placeholderType)
	{
            for (int i = 0; i < this.getShapes().getCount(); i++)
            {
                Shape s = this.getShapes().get_Item(i);
                if ((s.isTextHolder()) && (s.long_() != null) && (s.long_().new_() != null) && (s.long_().new_().for_() != null) && (s.long_().new_().for_().byte__3() == placeholderType))
                {
                    return this.getShapes().get_Item(i);
                }
            }

            // No exact match: fall back to a placeholder of the same group of types.
            for (int i = 0; i < this.getShapes().getCount(); i++)
            {
                Shape s = this.getShapes().get_Item(i);
                if ((s.isTextHolder()) && (s.long_() != null) && (s.long_().new_() != null) && (s.long_().new_().for_() != null))
                {
                    int ph_type = s.long_().new_().for_().byte__3();

                    // Types 0 and 6 stand in for each other.
                    if (((ph_type == 0) || (ph_type == 6)) && ((placeholderType == 0) || (placeholderType == 6)))
                    {
                        return this.getShapes().get_Item(i);
                    }
                    // Types 1, 2, 4, 5, 7 and 8 stand in for each other, so asking for 5 can
                    // return a type-1 text holder.
                    if (((ph_type == 1) || (ph_type == 5) || (ph_type == 7) || (ph_type == 2) || (ph_type == 4) || (ph_type == 8)) && ((placeholderType == 1) || (placeholderType == 5) || (placeholderType == 7) || (placeholderType == 2) || (placeholderType == 4) || (placeholderType == 8)))
                    {
                        return this.getShapes().get_Item(i);
                    }
                }
            }

            return null;
	}
	
	// Moves the shape forward (0), to front (1), backward (2) or to back (3) within its container.
	void reorder(RecordList shapesContainer, Shape shape, int operation)
	{
            // A null container falls back to the list reached through parentContainer.
            if (shapesContainer == null) shapesContainer = parentContainer.for__3().try_().if__3();

            // The scan starts at 1, so element 0 is never matched or moved, and index 1 is the
            // back-most position a shape can reach.
            for (int i = 1; i < shapesContainer.size(); i++)
            {
                // Matches by reference against the shape's own record.
                if (shapesContainer.get_Item(i) == shape.long_())
                {
                    int j;
                    switch (operation)
                    {
                            case 0:
                                    // A shape that is already last stays where it is.
                                    if (i < shapesContainer.size() - 1)
                                    {
                                            Object temp = shapesContainer.get_Item(i + 1);
                                            shapesContainer.set_Item(i + 1, (shapesContainer.get_Item(i)));
                                            shapesContainer.set_Item(i, (temp));
                                    }
                                    break;
                            case 1:
                                    // Bubbles the item to the end by adjacent swaps and keeps the
                                    // others in order, for example [x, b, c, d] with b at 1
                                    // becomes [x, c, d, b].
                                    for (j = i; j < shapesContainer.size() - 1; j++)
                                    {
                                            Object temp = shapesContainer.get_Item(j + 1);
                                            shapesContainer.set_Item(j + 1, (shapesContainer.get_Item(j)));
                                            shapesContainer.set_Item(j, (temp));
                                    }
                                    break;
                            case 2:
                                    if (i > 1)
                                    {
                                            Object temp = shapesContainer.get_Item(i - 1);
                                            shapesContainer.set_Item(i - 1, (shapesContainer.get_Item(i)));
                                            shapesContainer.set_Item(i, (temp));
                                    }
                                    break;
                            case 3:
                                    // Bubbles the item down to index 1, never to 0.
                                    for (j = i; j > 1; j--)
                                    {
                                            Object temp = shapesContainer.get_Item(j - 1);
                                            shapesContainer.set_Item(j - 1, (shapesContainer.get_Item(j)));
                                            shapesContainer.set_Item(j, (temp));
                                    }
                                    break;
                    }
                    // Stops after the first match, so only one occurrence is moved.
                    return;
                }
                else if (shapesContainer.get_Item(i) instanceof yc)
                {
                    // Recurses into nested group lists. The call returns nothing, so this scan
                    // continues after it.
                    reorder(((shapesContainer.get_Item(i) instanceof yc) ? (yc)shapesContainer.get_Item(i) : null).if__3(), shape, operation);
                }
            }

            return;
	}
    /**
     * Visits top-level group shapes only; this loop does not descend into nested groups.
     */
    void voidGroups()
    {
        for (int i = 0; i < this.getShapes().getCount(); i++)
        {
            Shape s = this.getShapes().get_Item(i);
            GroupShape gs = (s instanceof GroupShape) ? (GroupShape)(s) : (GroupShape)null;
            if (gs != null)
                gs.void_();
        }
    }

    void breakGroups()
    {
        for (int i = 0; i < this.getShapes().getCount(); i++)
        {
            Shape s = this.getShapes().get_Item(i);
            GroupShape gs = (s instanceof GroupShape) ? (GroupShape)(s) : (GroupShape)null;
            if (gs != null)
                gs.break_();
        }
    }
    /**
     * Only the first yc in the container is used. Its shapes are collected depth-first
     * in list order, and the result is an empty list when there is none.
     */
    ArrayList collectShapes(RecordList container)
    {
        ArrayList shapes = new ArrayList();
        RecordList spat = null;

        for (int i = 0; i < container.size(); i++)
        {
            if (container.get_Item(i) instanceof yc)
            {
                spat = ((container.get_Item(i) instanceof yc) ? (yc)container.get_Item(i) : (yc)null).if__3();
                break;
            }

        }

        if (spat != null)
        {
            for (int i = 0; i < spat.size(); i++)
            {
                if (spat.get_Item(i) instanceof ya)
                {
                    shapes.addItem(spat.get_Item(i));
                }
                else if (spat.get_Item(i) instanceof yc)
                    collectShapesFrom(shapes, (spat.get_Item(i) instanceof yc) ? (yc)spat.get_Item(i) : (yc)null);
            }

        }

        return shapes;
    }

    private static void collectShapesFrom(ArrayList shapes, yc gc)
    {
        // A null group adds nothing.
        if (gc == null) return;

        for (int i = 0; i < gc.if__3().size(); i++)
        {
            if (gc.if__3().get_Item(i) instanceof ya)
            {
                shapes.addItem(gc.if__3().get_Item(i));
            }
            else if (gc.if__3().get_Item(i) instanceof yc)
                collectShapesFrom(shapes, (gc.if__3().get_Item(i) instanceof yc) ? (yc)gc.if__3().get_Item(i) : (yc)null);
        }
    }

    public boolean isMasterSlide()
    { return false; }

    /**
     * Builds placeholders from shape records. Elements that are not shapes, that lack record
     * 61453, or whose check fails are skipped.
     */
    void buildPlaceholders(ArrayList layoutPlaceholders, ArrayList shapesData)
    {
        for (int i = 0; i < shapesData.size(); i++)
        {
            ya se = (shapesData.get_Item(i) instanceof ya) ? (ya)shapesData.get_Item(i) : (ya)null;
            if (se != null)
            {
                PropertyRecord sr = (PropertyRecord)se.do__2(61453);
                if ((sr != null) && (sr.goto_().do__4()))
                {
                    bso shd;
                    // Reuses the first bso. Otherwise a new one is created and attached, so
                    // later passes find it.
                    if (sr.for_().try_.size() > 0)
                        shd = (bso)sr.for_().try_.get_Item(0);
                    else
                    {
                        shd = new bso();
                        shd.do__3(sr.for_());
                        sr.for_().try_.addItem(shd);
                    }

                    // The Class objects are resolved on first use and cached in the static fields
                    // below.
                    bsj ss = (bsj)shd.do__5(com.aspose.ms.lang.Operators.typeOf((shapeStyleClass == null) ? (shapeStyleClass = new bsj[0].getClass().getComponentType()) : (shapeStyleClass)));
                    auc pi = (auc)shd.do__5(com.aspose.ms.lang.Operators.typeOf((placeholderIndexClass == null) ? (placeholderIndexClass = new auc[0].getClass().getComponentType()) : (placeholderIndexClass)));
                    // With a style and a nonzero type, the placeholder is keyed by the shape's own
                    // index, and it becomes a TextHolder when the data has a bvj.
                    if ((ss != null) && (se.case_() != null) && (se.case_().byte_() != null) && (se.case_().byte_().for__3() != 0))
                    {
                        if (shd.do__5(com.aspose.ms.lang.Operators.typeOf((textBodyClass == null) ? (textBodyClass = new bvj[0].getClass().getComponentType()) : (textBodyClass))) != null)
                            placeholders.do__2(se.case_().byte_().int__3(), new TextHolder(this, shd, se));
                        else
                            placeholders.do__2(se.case_().byte_().int__3(), new Placeholder(this, shd, se));
                    }
                    else if (pi != null)
                    {
                        // Otherwise the index selects a layout placeholder. Only indices inside
                        // layoutPlaceholders are used, and the data comes from the layout while
                        // the element comes from this slide.
                        for (int j = 0; j < layoutPlaceholders.size(); j++)
                        {
                            if (pi.for__3() == j)
                            {
                                bso layoutShapeData = (bso)layoutPlaceholders.get_Item(j);
                                if (layoutShapeData.do__5(com.aspose.ms.lang.Operators.typeOf((textBodyClass == null) ? (textBodyClass = new bvj[0].getClass().getComponentType()) : (textBodyClass))) != null)
                                    placeholders.do__2(j, new TextHolder(this, layoutShapeData, se));
                                else
                                    placeholders.do__2(j, new Placeholder(this, layoutShapeData, se));
                            }
                        }
                    }
                }
            }
        }
    }

    abstract BaseSlide getBaseSlide();
    abstract Animations getTiming(int effectFlags, short grBitsPPT10);
    abstract Shape findShape(int shapeId);

    /** The slide's drawing (PPDrawing), as Notes reads it. */
    auf drawingRecord;
    /** Makes the shapes and the default background (MainMaster's byte_). */
    ShapeFactory shapeFactory = new ShapeFactory(this);
    ShapeFactory byte_ = shapeFactory;
    /** Reads the extension records of the slide's tags. */
    SlideLoader slideLoader = new SlideLoader();
    /** The extension records that applyProperties took for the drawing's shapes. */
    ArrayList shapeProperties = new ArrayList();

    /**
     * The drawing's shape containers (collectShapes' role, Notes' name).
     */
    ArrayList getDrawingShapes(RecordList container)
    {
        return collectShapes(container);
    }

    /**
     * Keeps the extension records read for the drawing's shapes with the slide, when it has
     * shapes to take them.
     */
    void applyProperties(ArrayList properties, ArrayList drawingShapes)
    {
        shapeProperties = drawingShapes.size() > 0 ? properties : new ArrayList();
    }

    /**
     * Builds the placeholders of the slide from its drawing's shapes (no layout list: the
     * shapes' own placeholder atoms key them). MainMaster's name is int__2.
     */
    void initProperties()
    {
        if (drawingRecord != null && drawingRecord.getDataContainer() != null)
            buildPlaceholders(new ArrayList(), collectShapes(drawingRecord.getDataContainer().if__3()));
    }

    /**
     * Makes the shapes from the drawing's shape tree when none were made yet. MainMaster's name
     * is for__2.
     */
    void initShapeList()
    {
        if (shapes.getCount() == 0 && drawingRecord != null && drawingRecord.getDataContainer() != null
                && drawingRecord.getDataContainer().getShapeTree() != null)
            shapes.load(this, drawingRecord.getDataContainer().getShapeTree());
    }

    void int__2()
    {
        initProperties();
    }

    void for__2()
    {
        initShapeList();
    }

    Presentation presentation;
    MasterSlide masterSlide;
    ShapeCollection shapes;
    SlideContainer parentContainer;

    static Class textBodyClass;
    static Class placeholderIndexClass;
    static Class shapeStyleClass;
}
