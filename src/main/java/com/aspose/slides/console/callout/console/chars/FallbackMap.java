/*
 * Looks a key up in its own table first and, on a null result, asks the lookup returned by the
 * parent's parent() method, when both exist. Null keys are ignored by put and answered with null
 * by get.
 */
package com.aspose.slides.console.callout.console.chars;

import com.aspose.ms.System.Collections.Hashtable;

public class FallbackMap implements ValueLookup {
    private ColorNames parent;
    private Hashtable map = new Hashtable();

    public Object get(Object aKey) {
        if (null == aKey) { return null; }
        Object value = map.get_Item(aKey);
        // A key stored with a null value counts as missing, so it still falls through to the
        // fallback lookup.
        if (value == null && getParent() != null) {
            ValueLookup addressed = getParent().parent();
            if (addressed != null) {
                value = addressed.get(aKey);
            }
        }
        return value;
    }
    
    public void put(Object aKey, Object aValue) {
        if (null == aKey) { return; }
        map.set_Item(aKey, aValue);
    }
    
    public ColorNames getParent() {
        return parent;
    }

    public void setParent(ColorNames aAddress) {
        this.parent = aAddress;
    }
}
