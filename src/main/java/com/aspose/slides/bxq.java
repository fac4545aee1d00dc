package com.aspose.slides;

/**
 * TextRulerAtom (type 4006): a text body's ruler. A 32-bit mask tells which fields follow, in
 * this order: the number of levels (bit 1), the default tab size (bit 0), the tab stops (bit 2:
 * a uint16 count, then each stop's int16 position and uint16 alignment), and the left margin and
 * indent of levels 1 to 5 (bits 3-7 and 8-12), two bytes each. The body is written back as read
 * unless the tab stops were changed.
 */
class bxq extends bhq
{
    static final int RECORD_TYPE = 4006;
    private TabCollection tabs;
    private int tabsVersion;
    private int tabsStart;
    private int tabsEnd;

    bxq(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        data = new byte[length];
        System.arraycopy(buf, pos, data, 0, length);
        tabs = null;
        if (length < 4)
            return;
        int mask = apt.int_(data, 0);
        int p = 4;
        if ((mask & 2) != 0)
            p += 2;
        if ((mask & 1) != 0)
            p += 2;
        if ((mask & 4) != 0)
        {
            tabs = new TabCollection();
            int count = apt.if__2(data, p);
            p += 2;
            for (int i = 0; i < count; i++, p += 4)
                tabs.add(new Tab(apt.do__2(data, p), apt.if__2(data, p + 2)));
            tabsStart = p - 2 - count * 4;
            tabsEnd = p;
            tabsVersion = tabs.getVersion();
        }
    }

    /**
     * The tab stops, or null when the ruler has none.
     */
    TabCollection for__3()
    {
        return tabs;
    }

    int do__4(int pos, byte[] buf)
    {
        if (tabs != null && tabs.getVersion() != tabsVersion)
            writeTabs();
        System.arraycopy(data, 0, buf, pos, data.length);
        return data.length;
    }

    int f_()
    {
        if (tabs != null && tabs.getVersion() != tabsVersion)
            writeTabs();
        return data.length;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * Puts the collection's tab stops in the body in place of the ones read.
     */
    private void writeTabs()
    {
        byte[] stops = new byte[2 + tabs.getCount() * 4];
        apt.if__4(stops, 0, tabs.getCount());
        for (int i = 0; i < tabs.getCount(); i++)
        {
            apt.if__4(stops, 2 + i * 4, tabs.get_Item(i).getPosition());
            apt.if__4(stops, 4 + i * 4, tabs.get_Item(i).getAlign());
        }
        byte[] body = new byte[tabsStart + stops.length + data.length - tabsEnd];
        System.arraycopy(data, 0, body, 0, tabsStart);
        System.arraycopy(stops, 0, body, tabsStart, stops.length);
        System.arraycopy(data, tabsEnd, body, tabsStart + stops.length, data.length - tabsEnd);
        data = body;
        tabsEnd = tabsStart + stops.length;
        tabsVersion = tabs.getVersion();
    }
}
