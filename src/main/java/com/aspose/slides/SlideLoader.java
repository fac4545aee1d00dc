package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * Reads what a slide's programmable tags add to its shapes (BaseSlide's slideLoader): the
 * records of the PowerPoint 2000 and 2002 extensions ("___PPT9", "___PPT10" binary tags).
 */
class SlideLoader
{
    /**
     * The extension records of the tags, ___PPT9's then ___PPT10's; empty for none.
     */
    ArrayList loadProperties(bgi tags)
    {
        ArrayList records = new ArrayList();
        for (String name : new String[] { "___PPT9", "___PPT10" })
        {
            bgg tag = tags != null ? tags.do__7(name) : null;
            en data = tag != null ? tag.for__3() : null;
            if (data != null)
            {
                for (int i = 0; i < data.children.size(); i++)
                    records.addItem(data.children.get_Item(i));
            }
        }
        return records;
    }
}
