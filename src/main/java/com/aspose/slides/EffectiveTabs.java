/*
 * Builds one paragraph's tab stops: the explicit stops past its indent, then endless default stops
 * spaced by the paragraph's default tab size. The constructor filters the list once, and
 * getTabByIndex and findTabAfter answer from it, computing default stops beyond the last explicit
 * one.
 */
package com.aspose.slides;

import java.util.Iterator;

public final class EffectiveTabs {
    private TabCollection tabs;
    private int defaultTabStart;
    private int defaultTabSize;

    EffectiveTabs(TabCollection tabList, Paragraph paragraph) {
        this.tabs = new TabCollection();
        short pos = paragraph.getTextOffset();
        // Without a bullet, a stop at the text offset goes first, and stops past the bullet offset
        // are kept too.
        if (!paragraph.hasBullet() && paragraph.getBulletOffset() < paragraph.getTextOffset()) {
            this.tabs.add(new Tab(paragraph.getTextOffset(), 0));
            pos = paragraph.getBulletOffset();
        }
        if (tabList != null) {
            Iterator enumerator = com.aspose.slides.internal.runtime.system.collections.generic.adapters.util.CollectionHelper.iterator(tabList);
            while (enumerator.hasNext()) {
                Tab tab = (Tab) enumerator.next();
                if (tab.getPosition() > pos) {
                    Tab t = new Tab(tab.getPosition(), tab.getAlign());
                    this.tabs.add(t);
                }
            }
        }
        this.defaultTabStart = (this.defaultTabSize = paragraph.getDefaultTabSize());
        if (this.tabs.getCount() > 0) {
            // Defaults resume at the first multiple of the size past the last stop: a last stop at
            // 250 with size 100 gives 300.
            this.defaultTabStart = (tabs.get_Item(tabs.getCount() - 1).getPosition() / this.defaultTabSize + 1) * this.defaultTabSize;
        }
        // collapse tabs sharing a position, keeping the one with a non-zero alignment
        int index = 1;
        while (index < tabs.getCount()) {
            if (tabs.get_Item(index - 1).getPosition() == tabs.get_Item(index).getPosition()) {
                // Only neighbours are compared, so duplicates must be adjacent; the index stays
                // put after a removal.
                if (tabs.get_Item(index).getAlign() != 0) {
                    tabs.removeAt(index - 1);
                } else {
                    tabs.removeAt(index);
                }
            } else {
                index++;
            }
        }
    }

    public int getExplicitTabCount() {
        return this.tabs.getCount();
    }

    public int getDefaultTabSize() {
        return this.defaultTabSize;
    }

    public Tab getTabByIndex(int index) {
        if (index < getExplicitTabCount()) {
            return tabs.get_Item(index);
        }
        // With 2 explicit stops, start 300 and size 100, index 3 yields 300 + 100 = 400.
        return new Tab(defaultTabStart + defaultTabSize * (index - this.getExplicitTabCount()), 0);
    }

    public Tab getTabAfterPosition(int x) {
        // The index found by findTabAfter is discarded; only the tab is returned.
        final int[] index_temp = new int[]{0};
        {
            final Tab __tempReturnVal = findTabAfter(x, index_temp);
            return __tempReturnVal;
        }
    }

    Tab findTabAfter(int x, int[] index) {
        if (tabs.getCount() > 0 && tabs.get_Item(tabs.getCount() - 1).getPosition() > x) {
            for (int i = 0; i < tabs.getCount(); i++) {
                if (x < tabs.get_Item(i).getPosition()) {
                    index[0] = i;
                    return tabs.get_Item(i);
                }
            }
        }
        // With the same numbers, x 350 gives (350 + 100 - 300) / 100 + 2 = 3, the stop at 400.
        index[0] = (x + defaultTabSize - defaultTabStart) / defaultTabSize + this.getExplicitTabCount();
        return this.getTabByIndex(index[0]);
    }
}
