package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * Where a slide keeps its transition: the child records of its container, among which its
 * SlideShowSlideInfoAtom (TransitionRecord) stands; a new one goes right after the SlideAtom.
 */
class TransitionHolder
{
    /** The slide container's child records. */
    ArrayList entries;
    /** The record type of the entries. */
    int entryId = TransitionRecord.RECORD_TYPE;

    TransitionHolder(ArrayList entries)
    {
        this.entries = entries;
    }

    /**
     * The slide's transition record, or null when it has none.
     */
    TransitionRecord getCurrentEntry()
    {
        for (int i = 0; i < entries.size(); i++)
        {
            if (entries.get_Item(i) instanceof TransitionRecord)
                return (TransitionRecord) entries.get_Item(i);
        }
        return null;
    }
}
