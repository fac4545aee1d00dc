/*
 * Keeps a list of recolor entries with an on/off state: load fills it from an XML element and save
 * writes it back. size and the iterators expose the entries in load order.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;

import java.util.Iterator;

class RecolorInfoList implements IEnumerable {
    private ArrayList entries = new ArrayList();
    private boolean active = false;
    private OleObjectFrameEx frame = null;

    /**
     * A null element leaves all state unchanged; entries are appended, so loading twice keeps both
     * sets.
     */
    void load(XmlElement element, OleObjectFrameEx frame) {
        if (element == null) {
            return;
        }
        this.frame = frame;
        this.active = element.do__19("recolorstate", "", false);
        for (XmlElement child : element.try__5("recolorinfoentry", "urn:schemas-microsoft-com:office:powerpoint")) {
            bho entry = new bho();
            entry.do__2(child);
            this.entries.addItem(entry);
        }
    }

    void save(XmlElement parent) {
        // An empty list writes nothing. Otherwise the state is written as t or f, numcolors
        // records the entry count, and each entry then writes itself in order.
        if (this.size() != 0) {
            XmlElement element = parent.do__3("recolorinfo", "urn:schemas-microsoft-com:office:powerpoint");
            element.break_("recolorstate", this.active ? "t" : "f");
            element.if__8("numcolors", "", this.size());
            Iterator iterator = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(this.entries);

            while (iterator.hasNext()) {
                bho entry = (bho) iterator.next();
                entry.if__2(element);
            }

        }
    }

    public int size() {
        return this.entries.size();
    }

    public IEnumerator iterator_3() {
        return this.entries.iterator_3();
    }

    public Iterator iterator_2() {
        return this.iterator_3();
    }
}
