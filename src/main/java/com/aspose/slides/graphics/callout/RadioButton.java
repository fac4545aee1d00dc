package com.aspose.slides.graphics.callout;

import com.aspose.slides.callout.PdfMatrix;

/**
 * A radio button form field: a check box that belongs to a group of which one is checked.
 */
public class RadioButton extends PdfMatrix {
    private String group = "";

    public String getGroup() {
        return this.group;
    }

    public void setGroup(String value) {
        this.group = value;
    }
}
