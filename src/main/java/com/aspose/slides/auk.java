package com.aspose.slides;

/**
 * MainMasterContainer: the slide atom, the colour schemes, the text master styles, the drawing and the tags of a master (type 1016), a container: its body is a run of child records.
 */
class auk extends SlideContainer
{
    static final int RECORD_TYPE = 1016;

    auk(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /** The master's persist id and slide id: set by the presentation that reads it. */
    private int persistId;
    private long slideId;

    int class_()
    {
        return persistId;
    }

    void byte__2(int value)
    {
        persistId = value;
    }

    long case_()
    {
        return slideId;
    }

    void do__8(long value)
    {
        slideId = value;
    }

    /**
     * The master's name: its SlideNameAtom (CString of instance 3), "" when it has none.
     */
    String long_()
    {
        return Presentation.cString(this, 3);
    }

    void do__10(String value)
    {
        for (int i = 0; i < children.size(); i++)
        {
            bhq child = (bhq) children.get_Item(i);
            if (child instanceof fy && child.getInstance() == 3)
            {
                ((fy) child).setText(value);
                return;
            }
        }
        fy name = new fy(fy.RECORD_TYPE, 0, 0, new byte[0]);
        name.setInstance((short) 3);
        name.setText(value);
        children.addItem(name);
    }

    /**
     * The master id of the SlideAtom (a title master's main master; 0 for a main master).
     */
    long else_()
    {
        return try__3() != null ? try__3().int__3() : 0;
    }

    void for__5(long value)
    {
        try__3().setMasterId(value);
    }

    /**
     * The master's own slide id.
     */
    long char_()
    {
        return slideId;
    }

    void if__3(long value)
    {
        slideId = value;
    }

    /**
     * The master's SlideAtom, or null.
     */
    bom try__3()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof bom)
                return (bom) children.get_Item(i);
        }
        return null;
    }

    /**
     * The master's drawing (PPDrawing), or null.
     */
    auf byte__3()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof auf)
                return (auf) children.get_Item(i);
        }
        return null;
    }

    /**
     * The extra colour schemes (the ColorSchemeAtoms of instance 6, as listed for the master).
     */
    jr[] new__3()
    {
        java.util.ArrayList<jr> schemes = new java.util.ArrayList<jr>();
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof jr && ((jr) children.get_Item(i)).getInstance() == 6)
                schemes.add((jr) children.get_Item(i));
        }
        return schemes.toArray(new jr[0]);
    }

    /**
     * The master's own colour scheme (its ColorSchemeAtom of instance 1), or null.
     */
    jr goto_()
    {
        return aun.ownColorScheme(this);
    }
}
