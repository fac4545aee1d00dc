/*
 * Builds a master slide from its record: the constructor reads the record's parts, creates shapes,
 * the background and extra color schemes, and throws PptException when required parts are missing.
 * getStyle lazily fills a cache of text styles per text type and indent level from the record's
 * children. do__15 copies the record and this master's shape records into an output presentation,
 * relinks the copied shapes to the new ids, and wraps the copy in a new MainMaster.
 */
package com.aspose.slides;

import com.aspose.slides.RecordList;
import com.aspose.ms.System.Collections.ArrayList;

public class MainMaster extends Slide {
    auk __record;
    /**
     * Cache indexed as [type][level]; valid types are 0 to 8 and levels 0 to 4, and any other
     * index throws ArrayIndexOutOfBoundsException in getStyle.
     */
    ani[][] grid = new ani[9][5];
    private ExtraColorSchemeCollection myExtraColorSchemes = new ExtraColorSchemeCollection();

    MainMaster(Presentation p) {
        super(p);
    }

    MainMaster(Presentation parentPres, auk rec) throws CloneNotSupportedException {
        super(parentPres);
        __record = rec;

        // break_ and int_ are read from the record before the check below, which rejects the
        // master if either of them or if__2 is null.
        break_ = __record.try__3();
        int_ = __record.byte__3();

        try_ = new TagCollection(this);

        if (break_ == null || if__2 == null || int_ == null) {
            throw new PptException("Can't open presentation. Master is broken.");
        }

        ArrayList record_collection;
        ArrayList ole_collection;
        RecordList pptrecord = int_.for__3().if__3();
        record_collection = if__4(pptrecord);
        ole_collection = do__6(pptrecord);
        // Only the first entry of the style list returned for this master's class_() id is used;
        // its boz record supplies the value stored through do__17.
        ArrayList tx_master_style = if__2.do__7(__record.class_());
        bso SP = (bso)tx_master_style.get_Item(0);
        do__17(((boz)SP.do__5(com.aspose.ms.lang.Operators.typeOf(boz.class))).try__3());
        do__8(tx_master_style, ole_collection);

        //Create all shapes for this master
        ShapeCollection.do__12(record_collection, (Slide) this, byte_, false, false);
        // Each container whose first child is a ShapeRecord with new_() set replaces the
        // background, so the last match in the list wins.
        for(int i = 0; i < pptrecord.size(); i++)
        {
            Object tempObject_10 = pptrecord.get_Item(i);
            ya dgContainer = tempObject_10 instanceof ya ? (ya)tempObject_10 : null;
            if(dgContainer != null)
            {
                Object tempObject_11 = dgContainer.if__3().get_Item(0);
                ShapeRecord spContainer = tempObject_11 instanceof ShapeRecord ? (ShapeRecord)tempObject_11 : null;
                if(spContainer != null)
                {
                    if(spContainer.new_())
                    {
                        for_ = new Background(this, dgContainer);
                    }
                }
            }
        }

        //If still there is no Background create default Background
        if(for_ == null)
        {
            for_ = byte_.do__10(pptrecord);
        }

        for (jr extraColorScheme : __record.new__3())
        {
            this.myExtraColorSchemes.do__2(new ExtraColorScheme(extraColorScheme));
        }

        int__2();
        for__2();

        try_ = new TagCollection(this);

    }

    /**
     * The master text style of a text type and indent level (made on first use).
     */
    ani getStyle(int type, short level)
    {
        // Built once per cell; later calls return the cached object even if the record's children
        // change.
        if (grid[type][level] == null)
        {
            jr scheme = null;
            cfi styles = null;
            for (int i = 0; i < __record.children.size(); i++)
            {
                Object child = __record.children.get_Item(i);
                // Keeps the first jr child as the scheme but the last cfi child whose final_()
                // equals the type, since later matches overwrite styles.
                if (child instanceof jr && scheme == null)
                    scheme = (jr) child;
                if (child instanceof cfi && ((cfi) child).final_() == type)
                    styles = (cfi) child;
            }
            ani.CharStyle[] levels = styles != null ? styles.getCharStyles(scheme) : new ani.CharStyle[0];
            // Falls back to a style without character data when no style list matched, the level
            // is past the list's end, or that entry is null; for example level 3 with two listed
            // levels gives new ani(type, 3).
            grid[type][level] = level < levels.length && levels[level] != null ? new ani(type, level, levels[level]) : new ani(type, level);
        }
        return grid[type][level];
    }

    ll do__4()
    {
        return __record;
    }

    public long getSlideId() {
        return __record.case_();
    }

    public boolean isMasterSlide() {
        return true;
    }

    /**
     * Returns the collection of extra color schemes.
     */
    public ExtraColorSchemeCollection getExtraColorSchemes() {
        return myExtraColorSchemes;
    }

    /**
     * The constructor passes the boz value from the style list here, and do__15 passes the newly
     * allocated main master id.
     */
    void do__17(long value)
    {
        __record.do__8(value);
    }

    /**
     * Collects the shape records that belong to this master.
     */
    ArrayList getMasterShapes() {
        ArrayList keyShapeCollection = new ArrayList();

        // Scans text body containers in order and returns the run found in the first container
        // that holds any match.
        for(int i = 0; i < if__2.children.size(); i++)
        {
            Object tempObject_0 = if__2.children.get_Item(i);
            TextBodyContainer tb = tempObject_0 instanceof TextBodyContainer ? (TextBodyContainer)tempObject_0 : null;
            if(tb != null)
            {
                for(int j = 0; j < tb.try_.size(); j++)
                {
                    bso sp = (bso)tb.try_.get_Item(j);
                    Object tempObject_2 = sp.do__5(com.aspose.ms.lang.Operators.typeOf(boz.class));
                    boz boz = tempObject_2 instanceof boz ? (boz)tempObject_2 : null;
                    // A shape with a boz record starts the run if its for__3() equals this
                    // master's class_() id and ends a run already started; shapes without one join
                    // only a started run. For [A id 5, B, C, D id 7] and id 5 the result is [A, B,
                    // C].
                    if(boz != null)
                    {
                        //If we have something on keyshape collection
                        if(keyShapeCollection.size() > 0)
                        {
                            return keyShapeCollection;
                        }
                        else
                        {
                            //Start collecting objects when this master's id is reached.
                            if(boz.for__3() == __record.class_())
                            {
                                keyShapeCollection.addItem(tb.try_.get_Item(j));
                            }
                        }
                    }
                    else
                    {
                        if(keyShapeCollection.size() > 0)
                        {
                            keyShapeCollection.addItem(tb.try_.get_Item(j));
                        }
                    }
                }
                //Produce the result on keyshape collection
                if(keyShapeCollection.size() > 0)
                {
                    return keyShapeCollection;
                }
            }
        }
        return keyShapeCollection;
    }

    /**
     * Clones master records into the output presentation
     */
    Slide do__15(Presentation outPres) throws CloneNotSupportedException {
        java.io.ByteArrayOutputStream ss = new java.io.ByteArrayOutputStream();
        // Adds one to the for__3() value of the source presentation's new_() object, then writes
        // the source presentation into a memory stream.
        getParentPresentation().new_().do__7(getParentPresentation().new_().for__3() + 1L);
        getParentPresentation().if__7(ss, false);

        byte[] mainslidePayload;
        // Copies the whole payload of the master record, f_() bytes long, into a new record owned
        // by the output presentation, keeping its short_() value.
        mainslidePayload = new byte[__record.f_()];
        __record.do__4(0, mainslidePayload);
        auk target_record = new auk(outPres, 1016, 0, mainslidePayload.length, mainslidePayload);
        target_record.new__2(__record.short_());

        //Persist styles too
        do__35(outPres, ((Slide)this).do__2, target_record.byte__3().for__3().if__3());

        target_record.byte__2(outPres.new_().char_() + 1);


        //Get main master of output presentation
        TextBodyContainer mainMasterContainer = outPres.new_().this_().case_();
        if (mainMasterContainer == null)
        {
            throw new PptException("Target presentation doesn't contain main master.");
        }

        //Map master shape ids
        long allocatedMainMasterId = outPres.byte_();

        //Get master shapes
        ArrayList inputShapes = getMasterShapes();

        //Associate all cloned master shapes to allocated main master id
        for(int i = 0; i < inputShapes.size(); i++)
        {
            // Each input bso gets a new bso appended to the output main master container; its
            // child records are rebuilt from copied bytes through RecordReader with the same
            // record kind and version.
            Object tempObject_3 = inputShapes.get_Item(i);
            bso spr = tempObject_3 instanceof bso ? (bso)tempObject_3 : null;
            bso targetSeq = new bso();
            mainMasterContainer.try_.addItem(targetSeq);
            (targetSeq).do__3(mainMasterContainer);

            for(int j = 0; j < spr.do__2.size(); j++)
            {
                int realLength = ((bhq)spr.do__2.get_Item(j)).f_();
                short record = ((bhq)spr.do__2.get_Item(j)).short_();
                int version = ((bhq)spr.do__2.get_Item(j)).do__5();
                byte[] payload = new byte[realLength];
                ((bhq)spr.do__2.get_Item(j)).do__4(0, payload);
                bhq shape = RecordReader.do__4(outPres, record, version, 0, realLength, payload, (bso)targetSeq);
                targetSeq.do__2.addItem(shape);
                // Copied boz records are relinked to the copy's class_() id and the allocated main
                // master id.
                if (shape instanceof boz)
                {
                    ((boz)shape).do__2(target_record.class_());
                    ((boz)shape).do__8(allocatedMainMasterId);
                }
            }

            //Complete shape
            (targetSeq).int_();
        }

        //Create new master slide
        Slide target_slide = new MainMaster(outPres, target_record);
        ((Slide)target_slide).do__17(allocatedMainMasterId);

        zr firstPlaceholder = null;

        //Get the satellite data container
        try
        {
            bhq tempObject_5 = getParentPresentation().new_().this_().try__3().if__2(5000);
            bgi clientTextBox = tempObject_5 instanceof bgi ? (bgi)tempObject_5 : null;
            if(clientTextBox != null)
            {
                bgg docpersistAtom_0 = clientTextBox.do__7("___PPT9");
                if(docpersistAtom_0 != null)
                {
                    // Only a 4014 child that is a zr is used; any other result leaves
                    // firstPlaceholder null.
                    Object tempObject_4 = docpersistAtom_0.for__3().if__2(4014);
                    firstPlaceholder = tempObject_4 instanceof zr ? (zr)tempObject_4 : null;
                }
            }
        }
        catch(Exception exp)
        {
            // Out-of-range index and null reference failures are logged and leave firstPlaceholder
            // null; any other exception is wrapped in RuntimeException and ends the copy.
            if(exp instanceof com.aspose.ms.System.IndexOutOfRangeException == false && exp instanceof NullPointerException == false)
                throw new RuntimeException(exp);
            arq.logFailure(exp);
        }

        //Do satellite records persistance
        ((Slide)target_slide).do__34(firstPlaceholder, getSlideId());

        return target_slide;
    }

    /**
     * The name of the main master slide.
     *
     * @return The name.
     */
    public String getName() {
        return __record.long_();
    }

    /**
     * The name of the main master slide.
     * @param value The name.
     */
    public void setName(String value) {
        __record.do__10(value);
    }

    long getRawId()
    {
        long id = __record.else_();
        // Uses else_() unless its low 32 bits are zero, then falls back to char_(); with else_() =
        // 0 and char_() = 12 the result is 12.
        if((id & 0xFFFFFFFFL) == 0)
            id = __record.char_();
        return id;
    }

    void setId(long value)
    {
        // Writes to whichever id the record already holds, preferring else_(); when both are zero
        // in their low 32 bits nothing is written.
        if((__record.else_() & 0xFFFFFFFFL) != 0)
            __record.for__5(value);
        else if((__record.char_() & 0xFFFFFFFFL) != 0)
        {
            __record.if__3(value);
        }
    }
}
