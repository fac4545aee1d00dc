package com.aspose.slides;

import java.util.ArrayList;

/**
 * A paragraph's tab stops, kept in order of position; each tab added points back at the
 * collection, so a tab whose position changes moves to its new place.
 */
public class TabCollection
{
    private final ArrayList<Tab> tabs = new ArrayList<Tab>();
    private int version;

    /**
     * Inserts tab after the tabs at or left of its position and returns its index.
     */
    public int add(Tab tab)
    {
        int index = 0;
        while (index < tabs.size() && tabs.get(index).getPosition() <= tab.getPosition())
            index++;
        tabs.add(index, tab);
        tab.collection = this;
        version++;
        return index;
    }

    public int getCount()
    {
        return tabs.size();
    }

    public Tab get_Item(int index)
    {
        return tabs.get(index);
    }

    public void removeAt(int index)
    {
        tabs.remove(index).collection = null;
        version++;
    }

    /**
     * Removes the first tab at position, if any.
     */
    void removeByPosition(int position)
    {
        for (int i = 0; i < tabs.size(); i++)
        {
            if (tabs.get(i).getPosition() == position)
            {
                removeAt(i);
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

    /**
     * Counts the changes made to the collection, so its reader can tell whether to write the tabs
     * again.
     */
    int getVersion()
    {
        return version;
    }
}
