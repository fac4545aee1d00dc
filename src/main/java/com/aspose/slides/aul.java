package com.aspose.slides;

/**
 * NotesContainer: the notes atom, its drawing and colour scheme (type 1008), a container: its body is a run of child records.
 */
class aul extends SlideContainer
{
    static final int RECORD_TYPE = 1008;

    aul(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * The notes page's colour scheme, or null.
     */
    jr getColorScheme()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof jr)
                return (jr) children.get_Item(i);
        }
        return null;
    }

    /**
     * The notes page's programmable tags, or null.
     */
    bgi getBinaryTags()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof bgi)
                return (bgi) children.get_Item(i);
        }
        return null;
    }

    /**
     * The id of the slide the notes belong to (its NotesAtom's), 0 when it has none.
     */
    long getSlideId()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof asp)
                return ((asp) children.get_Item(i)).getSlideIdRef();
        }
        return 0;
    }
}
