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

    /**
     * The master's SlideAtom, or null.
     */
    bom try__3()
    {
        for (int i = 0; i < for_.size(); i++)
        {
            if (for_.get_Item(i) instanceof bom)
                return (bom) for_.get_Item(i);
        }
        return null;
    }

    /**
     * The master's drawing (PPDrawing), or null.
     */
    auf byte__3()
    {
        for (int i = 0; i < for_.size(); i++)
        {
            if (for_.get_Item(i) instanceof auf)
                return (auf) for_.get_Item(i);
        }
        return null;
    }

    /**
     * The extra colour schemes (the ColorSchemeAtoms of instance 6, as listed for the master).
     */
    jr[] new__3()
    {
        java.util.ArrayList<jr> schemes = new java.util.ArrayList<jr>();
        for (int i = 0; i < for_.size(); i++)
        {
            if (for_.get_Item(i) instanceof jr && ((jr) for_.get_Item(i)).getInstance() == 6)
                schemes.add((jr) for_.get_Item(i));
        }
        return schemes.toArray(new jr[0]);
    }
}
