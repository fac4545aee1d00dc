package com.aspose.slides;

class atl
{
    private atk[] items = new atk[0];
    
    public atk get(int idx)
    {
        return  items[idx];
    }
    
    /**
     * Returns the position of the entry whose do__2() matches the name converted by Path.getDirectoryName. If no
     * entry matches, a new one is appended and its position returned.
     */
    int getOrAddIndex(atm x)
    {
        String s = com.aspose.ms.System.IO.Path.getDirectoryName(x.name);
        
        for (int i = 0; i < items.length; i++)
            if (com.aspose.ms.System.StringExtensions.new__3(items[i].do__2(), s))
                return i;
        
        // The array grows by one slot on each miss, so positions already returned stay valid.
        atk[] newItems = new atk[items.length + 1];
        for (int i = 0; i < items.length; i++)
            newItems[i] = items[i];
        newItems[newItems.length - 1] = new atk(s, x.name);
        
        items = newItems;
        return items.length - 1;
    }
}
