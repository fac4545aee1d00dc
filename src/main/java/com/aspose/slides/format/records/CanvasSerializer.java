/*
 * Serializes ShapeNode2 elements as "Canvas" records with three optional fields: the content as a
 * RenderTransform matrix, the style as a Clip geometry and the layout as a Hyperlink. Each field
 * is written only when non-null. On read, each is set only when its field was found, so absent
 * fields stay as the new ShapeNode2 has them.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.lang.Operators;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.callout.TextToken;
import com.aspose.slides.util.drawing.TextureMap;

public class CanvasSerializer extends NodeSerializer {
    public CanvasSerializer(WriteContext context) {
        super(context);
    }

    @Override
    protected String getTagName() {
        return "Canvas";
    }

    @Override
    public boolean canHandle(Element node) {
        return node instanceof ShapeNode2;
    }

    @Override
    public void writeNode(Element node) {
        ShapeNode2 element = Operators.castTo(node, ShapeNode2.class);
        getContext().getWriter().startElement(getTagName());
        if (element.getContent() != null) {
            getContext().getWriter().writeMatrix("RenderTransform", element.getContent());
        }
        if (element.getStyle() != null) {
            getContext().getWriter().writeGeometry("Clip", element.getStyle());
        }
        if (element.getLayout() != null) {
            getContext().getWriter().writeHyperlink("Hyperlink", element.getLayout());
        }
    }

    @Override
    protected Element readNode() {
        // Unlike the bezier and bookmark readers, this never returns null: a record with none of
        // the fields still yields a canvas.
        ShapeNode2 canvas = new ShapeNode2();

        { // simulate ref params
            // The buffer starts at null and is used only when the read reports success.
            TextureMap[] buf = new TextureMap[] { null };
            boolean result = getContext().getFieldWriter().readMatrix("RenderTransform", buf);
            if (result) {
                canvas.setContent(buf[0]);
            }
        }
        { // simulate ref params
            GeometryList[] buf = new GeometryList[] { null };
            boolean result = getContext().getFieldWriter().readGeometry("Clip", buf);
            if (result) {
                canvas.setStyle(buf[0]);
            }
        }
        { // simulate ref params
            TextToken[] buf = new TextToken[] { null };
            boolean result = getContext().getFieldWriter().readHyperlink("Hyperlink", buf);
            if (result) {
                canvas.setLayout(buf[0]);
            }
        }
        return canvas;
    }
}
