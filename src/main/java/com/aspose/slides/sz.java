package com.aspose.slides;

/**
 * DocumentContainer: the document atom, the external objects, the environment, the lists of slides, masters and notes, the headers and footers, and the document's tags (type 1000), a container: its body is a run of child records.
 */
class sz extends ll
{
    static final int RECORD_TYPE = 1000;

    sz(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * The document's external objects (its ExObjListContainer), or null.
     */
    yw new__3()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof yw)
                return (yw) children.get_Item(i);
        }
        return null;
    }

    /**
     * The masters' list (SlideListWithText of instance 1), or null.
     */
    TextBodyContainer case_()
    {
        return slideList(1);
    }

    /**
     * The slide list of an instance (0 slides, 1 masters, 2 notes pages), or null.
     */
    TextBodyContainer slideList(int instance)
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof TextBodyContainer && ((TextBodyContainer) children.get_Item(i)).getInstance() == instance)
                return (TextBodyContainer) children.get_Item(i);
        }
        return null;
    }

    /**
     * The document's List container (DocInfoListContainer, 2000), or null.
     */
    auj try__3()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof auj)
                return (auj) children.get_Item(i);
        }
        return null;
    }

    /**
     * The text blocks that a slide list (SlideListWithText) holds for the slide of the persist id
     * given: the block of its SlidePersistAtom first, then its text blocks up to the next slide's.
     * Empty when no list names the id.
     */
    com.aspose.ms.System.Collections.ArrayList do__7(long persistId)
    {
        com.aspose.ms.System.Collections.ArrayList result = new com.aspose.ms.System.Collections.ArrayList();
        for (int i = 0; i < children.size(); i++)
        {
            if (!(children.get_Item(i) instanceof TextBodyContainer))
                continue;
            com.aspose.ms.System.Collections.ArrayList blocks = ((TextBodyContainer) children.get_Item(i)).try_;
            for (int j = 0; j < blocks.size(); j++)
            {
                bso block = (bso) blocks.get_Item(j);
                bhq persist = block.do__5(com.aspose.ms.lang.Operators.typeOf(boz.class));
                if (persist != null)
                {
                    if (result.size() > 0)
                        return result;
                    if (((boz) persist).for__3() == persistId)
                        result.addItem(block);
                }
                else if (result.size() > 0)
                    result.addItem(block);
            }
            if (result.size() > 0)
                return result;
        }
        return result;
    }
}
