/*
 * Builds a tree of outline nodes from levelled entries given in document order, then writes it as
 * an outlines XML element. current points at the last inserted node, and each insert places the
 * new node relative to it.
 */
package com.aspose.slides.outline.layout;

import com.aspose.ms.System.Int32Extensions;
import com.aspose.slides.util.StringHelper;
import com.aspose.slides.internal.XmlWriter;

public class OutlineTree {
    /**
     * Level -1 sits below every accepted level, so climbing in insert stops at the root at the
     * latest.
     */
    private PointPairHolder root = new PointPairHolder(-1, "root", "");
    private PointPairHolder current = root;
    private int expandedLevels;

    public OutlineTree(int expandedLevels) {
        this.expandedLevels = expandedLevels;
    }

    public void insert(int level, String title, String content) {
        if (level < 0) {
            return;
        } else if (StringHelper.isNotNull(title) == false) {
            return;
        } else if (StringHelper.isNotNull(content) == false) {
            return;
        }
        PointPairHolder node = new PointPairHolder(level, title, content);
        // E.g. levels 0,1,1,0: the first 1 becomes a child of 0, the second its sibling, and the
        // last 0 climbs back to the root. A jump such as 0 to 3 makes 3 a direct child of 0.
        if (node.getLevel() > current.getLevel()) {
            current.addChild(node);
        } else if (node.getLevel() < current.getLevel()) {
            // climb up until an ancestor with a lower level is found
            while (current.getLevel() >= node.getLevel()) {
                current = current.getParent();
            }
            current.addChild(node);
        } else {
            current.getParent().addChild(node);
        }

        current = node;
    }

    public void writeTo(XmlWriter writer) {
        writer.writeStartElement("outlines");
        writer.writeAttribute("expandedOutlineLevels", Int32Extensions.toString(expandedLevels));
        root.writeTo(writer);
        writer.writeEndElement();
    }

}
