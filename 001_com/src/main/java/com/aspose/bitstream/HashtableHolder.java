package com.aspose.bitstream;

import com.aspose.slides.Collections.Hashtable;

public interface HashtableHolder
{
    Hashtable getTable();
}
