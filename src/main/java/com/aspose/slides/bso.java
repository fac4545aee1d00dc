package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Type;

/**
 * One text body of a SlideListWithText (TextBodyContainer) or of a master's text styles: the run
 * of records that a SlidePersistAtom or a TextHeaderAtom starts (header, characters, style runs,
 * ruler, meta characters, interactive ranges). The records are read with the block handed to them,
 * and int_() closes the block once its last record has been added.
 */
class bso
{
    ArrayList do__2 = new ArrayList();
    ParagraphCollection paragraphs;
    private TextBodyContainer container;
    private String text = "";

    /**
     * The container the block belongs to.
     */
    void do__3(TextBodyContainer owner)
    {
        container = owner;
    }

    /**
     * Closes the block: its text is taken from the characters (or bytes) atom, "" when it has
     * none.
     */
    void int_()
    {
        bhq chars = do__5(com.aspose.ms.lang.Operators.typeOf(bvj.class));
        text = chars != null ? ((bvj) chars).int__3() : "";
        bhq style = do__5(com.aspose.ms.lang.Operators.typeOf(bsj.class));
        paragraphs = style != null ? new ParagraphCollection(text, (bsj) style) : new ParagraphCollection(text);
    }

    /**
     * The block's text as of the last int_().
     */
    String for_()
    {
        return text;
    }

    /**
     * The first record of exactly the class given, or null.
     */
    bhq do__5(Type type)
    {
        for (int i = 0; i < do__2.size(); i++)
        {
            if (com.aspose.ms.System.ObjectExtensions.getType(do__2.get_Item(i)) == type)
                return (bhq) do__2.get_Item(i);
        }
        return null;
    }

    /**
     * The records the filter picks, in order (an empty list when none).
     */
    ArrayList do__4(aqc filter)
    {
        ArrayList result = new ArrayList();
        for (int i = 0; i < do__2.size(); i++)
        {
            if (filter.do__2(do__2.get_Item(i)))
                result.addItem(do__2.get_Item(i));
        }
        return result;
    }
}
