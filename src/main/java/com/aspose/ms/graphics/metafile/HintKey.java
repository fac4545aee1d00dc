/*
 * A RenderingHints key whose accepted values depend on its int key: key 1 takes Map, HintMap or
 * HintValue objects, key 3 takes Boolean, any other key takes nothing.
 */
package com.aspose.ms.graphics.metafile;

import java.awt.RenderingHints;
import java.util.Map;

final class HintKey extends RenderingHints.Key {
    HintKey(int key, String name) {
        super(key);
    }

    @Override
    public final boolean isCompatibleValue(Object obj) {
        if (this.intKey() == 1 && (obj instanceof Map || obj instanceof HintMap)) {
            return true;
        }
        if (this.intKey() == 1 && obj instanceof HintValue) {
            return true;
        }
        if (this.intKey() == 3 && obj instanceof Boolean) {
            return true;
        }
        return false;
    }
}
