package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The extra colour schemes of a master, in the order the master lists them.
 */
public class ExtraColorSchemeCollection
{
    private final ArrayList schemes = new ArrayList();

    void do__2(ExtraColorScheme scheme)
    {
        schemes.addItem(scheme);
    }

    /**
     * How many schemes there are.
     */
    public int size()
    {
        return schemes.size();
    }

    /**
     * The scheme at an index (0 the first).
     */
    public ExtraColorScheme get_Item(int index)
    {
        return (ExtraColorScheme) schemes.get_Item(index);
    }
}
