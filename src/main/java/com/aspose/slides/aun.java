package com.aspose.slides;

/**
 * SlideContainer record (type 1006): the slide atom, its drawing, colour scheme, slide show
 * information and tags, a container: its body is a run of child records. The slide's persist id
 * and id are set by the presentation that reads it.
 */
class aun extends ll
{
    static final int RECORD_TYPE = 1006;

    private int persistId;

    aun(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * The slide's SlideAtom (its layout, master id and flags), or null.
     */
    bom for__3()
    {
        bhq atom = findChild(bom.RECORD_TYPE);
        return atom instanceof bom ? (bom) atom : null;
    }

    /**
     * The slide's drawing (PPDrawing), or null.
     */
    auf int__3()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof auf)
                return (auf) children.get_Item(i);
        }
        return null;
    }

    /**
     * The persist id the slide list names the slide by.
     */
    int class_()
    {
        return persistId;
    }

    void byte__2(int value)
    {
        persistId = value;
    }

    /**
     * The slide's own colour scheme (its ColorSchemeAtom of instance 1), or null.
     */
    jr char_()
    {
        return ownColorScheme(this);
    }

    /**
     * The ColorSchemeAtom of instance 1 among a slide's or master's children (its own scheme), or
     * null.
     */
    static jr ownColorScheme(ll container)
    {
        for (int i = 0; i < container.children.size(); i++)
        {
            if (container.children.get_Item(i) instanceof jr && ((jr) container.children.get_Item(i)).getInstance() == 1)
                return (jr) container.children.get_Item(i);
        }
        return null;
    }
}
