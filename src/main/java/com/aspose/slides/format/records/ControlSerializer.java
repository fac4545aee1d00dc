/*
 * Base for control serializers. writeNode casts the element to LabelBase, opens the subclass's
 * tag, writes the shared fields, then calls writeState before writeSize. readNode takes a fresh
 * control from createNode, copies each shared field only when the record holds it, and passes the
 * control to readState. Subclasses supply the tag, their own fields and the new instance.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.lang.Operators;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.LabelBase;
import com.aspose.slides.imaging.bitmap.PathPoint;

/**
 * Writes a form field control: what every control has (Name, Origin, Visible), then the
 * control's own state and size. Reading starts from createNode's empty control and sets what
 * the record holds.
 */
public abstract class ControlSerializer extends NodeSerializer {
    protected ControlSerializer(WriteContext context) {
        super(context);
    }

    protected abstract void writeState(LabelBase node);

    protected abstract void writeSize(LabelBase node);

    protected abstract void readState(LabelBase node);

    protected abstract LabelBase createNode();

    @Override
    public void writeNode(Element node) {
        LabelBase control = Operators.castTo(node, LabelBase.class);
        getContext().getWriter().startElement(getTagName());
        getContext().getWriter().writeString("Name", control.getName());
        getContext().getWriter().writePoint("Origin", control.getPosition());
        getContext().getWriter().writeBool("Visible", control.isVisible());
        writeState(control);
        writeSize(control);
    }

    @Override
    protected Element readNode() {
        LabelBase control = createNode();
        String[] name = { null };
        if (getContext().getFieldWriter().readString("Name", name)) {
            control.setName(name[0]);
        }
        PathPoint[] origin = { null };
        if (getContext().getFieldWriter().readPoint("Origin", origin)) {
            control.setPosition(origin[0]);
        }
        // The true seed is never applied: if the attribute is missing, setVisible is skipped and
        // the control keeps createNode's default.
        boolean[] visible = { true };
        if (getContext().getFieldWriter().readBool("Visible", visible)) {
            control.setVisible(visible[0]);
        }
        // Reading has no separate size step, so readState must also restore any size that
        // writeSize wrote.
        readState(control);
        return control;
    }
}
