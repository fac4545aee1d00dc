package com.aspose.imaging.internal.collections;

/**
 * A list of objects: the runtime's ArrayList under the names the imaging code calls.
 */
public class DwgHandleMap extends com.aspose.ms.System.Collections.ArrayList {
    public Object getItem(int index) {
        return this.get_Item(index);
    }
}
