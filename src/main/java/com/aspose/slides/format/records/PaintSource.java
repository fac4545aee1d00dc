/*
 * Maps a radio button to and from its record through the ControlSerializer hooks. canHandle picks
 * RadioButton elements, createNode makes the empty button that readState fills, and writeState
 * emits the three button fields.
 */
package com.aspose.slides.format.records;

import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.LabelBase;
import com.aspose.slides.graphics.callout.RadioButton;

/**
 * Writes a radio button as "RadioButton": Value (checked), Size and Group.
 */
public class PaintSource extends ControlSerializer {
    public PaintSource(WriteContext context) {
        super(context);
    }

    @Override
    protected String getTagName() {
        return "RadioButton";
    }

    @Override
    public boolean canHandle(Element node) {
        return node instanceof RadioButton;
    }

    @Override
    protected void writeState(LabelBase node) {
        RadioButton button = (RadioButton) node;
        getContext().getWriter().writeBoolean("Value", button.isChecked());
        getContext().getWriter().writeFloat("Size", button.getSize());
        getContext().getWriter().writeString("Group", button.getGroup());
    }

    /**
     * The empty body makes this hook write nothing. The button's Size float goes out with the
     * state in writeState.
     */
    @Override
    protected void writeSize(LabelBase node) {
    }

    @Override
    protected void readState(LabelBase node) {
        RadioButton button = (RadioButton) node;
        FieldWriter reader = getContext().getFieldWriter();
        // Each one-element array is an out slot. A setter runs only when its key is found, so a
        // missing Value, Size or Group keeps the new button's default, such as the empty group.
        boolean[] value = { false };
        if (reader.readBoolean("Value", value)) {
            button.setChecked(value[0]);
        }
        float[] size = { 0 };
        if (reader.readFloat("Size", size)) {
            button.setSize(size[0]);
        }
        String[] group = { null };
        if (reader.readString("Group", group)) {
            button.setGroup(group[0]);
        }
    }

    @Override
    protected LabelBase createNode() {
        return new RadioButton();
    }
}
