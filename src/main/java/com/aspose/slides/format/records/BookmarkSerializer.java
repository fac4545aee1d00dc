/*
 * Stores an ElementInfo as a "Bookmark" record of its name and origin, and rebuilds it on read.
 * writeNode leaves the element open for the container serializer to close.
 */
package com.aspose.slides.format.records;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.ElementInfo;

public class BookmarkSerializer extends NodeSerializer {
    public BookmarkSerializer(WriteContext context) {
        super(context);
    }

    @Override
    protected String getTagName() {
        return "Bookmark";
    }

    @Override
    public boolean canHandle(Element node) {
        return node instanceof ElementInfo;
    }

    @Override
    public void writeNode(Element node) {
        ElementInfo element = Operators.castTo(node, ElementInfo.class);
        getContext().getWriter().startElement(getTagName());
        getContext().getWriter().writeString("Name", element.getName());
        getContext().getWriter().writePoint("Origin", element.getOrigin().toPoint());
    }

    @Override
    protected Element readNode() {
        String name = null;
        PathPoint origin = new PathPoint();

        // simulate ref params
        String[] nameBuf = new String[] { name };
        PathPoint[] originBuf = new PathPoint[] { origin };
        // Both fields are required: a missing Name skips reading Origin, and readNode then returns
        // null instead of a bookmark.
        boolean isImplemented = getContext().getFieldWriter().readString("Name", nameBuf)
                && getContext().getFieldWriter().readPoint("Origin", originBuf);
        name = nameBuf[0];
        originBuf[0].copyTo(origin);
        if (isImplemented) {
            // The constructor takes the origin before the name, the reverse of the order in which
            // they are read.
            return new ElementInfo(origin.toPoint(), name);
        }
        return null;
    }
}
