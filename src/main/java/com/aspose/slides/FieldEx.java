/*
 * Holds a field's type together with its own paragraph format and Guid format data, which both
 * constructors allocate before filling them. The type constructor starts the format data from
 * Guid.identity(), while the copy constructor takes paragraph format, type and format data from
 * another field.
 */
package com.aspose.slides;

import com.aspose.ms.System.Guid;

public final class FieldEx {
    private ParagraphFormatEx paragraphFormat;
    private Guid formatData;
    private FieldTypeEx type;

    FieldEx(FieldEx source) {
        this.paragraphFormat = new ParagraphFormatEx();
        this.formatData = new Guid();
        this.copyFrom(source);
    }

    FieldEx(FieldTypeEx fieldType) {
        this.paragraphFormat = new ParagraphFormatEx();
        this.formatData = new Guid();
        this.type = fieldType;
        Guid.identity().copyTo(this.formatData);
    }

    public FieldTypeEx getType() {
        return this.type;
    }

    public void setType(FieldTypeEx value) {
        this.type = value;
    }

    ParagraphFormatEx getParagraphFormat() {
        return this.paragraphFormat;
    }

    Guid getFormatData() {
        return this.formatData;
    }

    void copyFormatFrom(Guid formatData) {
        formatData.copyTo(this.formatData);
    }

    void copyFrom(FieldEx source) {
        this.paragraphFormat.copyFrom(source.paragraphFormat);
        // The type is assigned, so both fields share the same FieldTypeEx object.
        this.type = source.type;
        // The format data is copied from the source into this field's own object.
        copyFormatFrom(source.formatData);
    }
}
