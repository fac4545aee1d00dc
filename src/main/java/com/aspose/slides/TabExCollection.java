package com.aspose.slides;

import java.util.ArrayList;

/**
 * A paragraph's tab stops (TabEx, with double positions), kept in order of position; each tab
 * added points back at the collection, so a tab whose position changes moves to its new place.
 */
public class TabExCollection
{
    private final ArrayList<TabEx> tabs = new ArrayList<TabEx>();
    private int version;

    /**
     * Inserts tab after the tabs at or left of its position and returns its index.
     */
    public int add(TabEx tab)
    {
        int index = 0;
        while (index < tabs.size() && tabs.get(index).compareTo(tab) <= 0)
            index++;
        tabs.add(index, tab);
        tab.collection = this;
        version++;
        return index;
    }

    /**
     * Removes the first tab at position, if any.
     */
    void removeByPosition(double position)
    {
        for (int i = 0; i < tabs.size(); i++)
        {
            if (tabs.get(i).getPosition() == position)
            {
                tabs.remove(i).collection = null;
                version++;
                return;
            }
        }
    }

    /**
     * A tab of the collection changed its alignment.
     */
    void onTabChanged()
    {
        version++;
    }
}
