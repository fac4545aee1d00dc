package internal;

import aspose.pdf.FormField;
import aspose.pdf.RadioButton;

import com.aspose.ms.System.Drawing.e;

import java.util.LinkedHashMap;

/**
 * A form field as the page writer writes it: the entries of its dictionary (type, flags, name,
 * options, widget rectangle), its kids (a radio group's buttons), and what its appearance streams
 * are drawn with (value, options, colours, font, border).
 */
final class FieldAppearance
{
    /** The field type codes of the writer: 0 radio button, 1 list, 2 check box, 3 combo, 4 text, 5 push button. */
    private final int fieldType;
    private final ContentStreamWriter writer;
    private final Entries entries = new Entries();
    private final com.aspose.ms.System.a.a_2 kids = new com.aspose.ms.System.a.a_2();
    /** The flags of the field's type (/Ff), to which setFlags adds the field's own. */
    private final int typeFlags;

    /** What the model keeps of the field (its appearance, for the field's radio buttons). */
    final FieldAppearance reference = this;
    boolean checked;
    /** A radio button that is the group's checked one. */
    boolean selected;
    boolean readOnly;
    /** The colour a radio button's circles are stroked with (the border colour). */
    ColorSpec strokeColor = new ColorSpec(0xFF000000);
    /** The font family the text widths are taken from, null: the font name's. */
    String fontFamily;
    /** The font's resource name in the appearance streams, null: the font name. */
    String fontResourceName;
    FontResource fontResource;
    String baseFontName;

    private String value;
    private String exportValue;
    private String[] options;
    private int[] selections;
    private int flags;
    private boolean bordered;
    private float fontSize;
    private String fontName;
    private FontEntry fontEntry;
    private ColorSpec textColor = new ColorSpec(0xFF000000);
    private ColorSpec backgroundColor = new ColorSpec(0xFFFFFFFF);
    private ColorSpec borderColor = new ColorSpec(0xFF000000);
    private FieldRectangle bounds;
    private final Script script = new Script();

    /** The entries of the field's dictionary, in the order they were set. */
    static final class Entries
    {
        private final LinkedHashMap<PdfName, PdfValue> map = new LinkedHashMap<PdfName, PdfValue>();

        /** The keys, in the order they were set (a copy: the writer may look entries up while it goes). */
        com.aspose.ms.System.a.i<PdfName> getKeys()
        {
            final java.util.List<PdfName> keys = new java.util.ArrayList<PdfName>(map.keySet());
            return new com.aspose.ms.System.a.i<PdfName>()
            {
                @Override
                public java.util.Iterator<PdfName> iterator()
                {
                    return keys.iterator();
                }
            };
        }

        Object get_Item(PdfName key)
        {
            return map.get(key);
        }

        void set_Item(PdfName key, PdfValue value)
        {
            map.put(key, value);
        }
    }

    /** The field's JavaScript validators, run when it loses the focus. */
    static final class Script
    {
        private java.util.ArrayList<String> lines = new java.util.ArrayList<String>();

        int size()
        {
            return lines.size();
        }

        String getSource()
        {
            return String.join("\n", lines);
        }
    }

    private FieldAppearance(ContentStreamWriter writer, int fieldType, String type, int typeFlags)
    {
        this.writer = writer;
        this.fieldType = fieldType;
        this.typeFlags = typeFlags;
        if (type != null)
            entries.set_Item(PdfName.FT, new PdfName(type));
        if (typeFlags != 0)
            entries.set_Item(PdfName.FF, PdfValue.number(typeFlags));
    }

    // ---- the field types ----
    /** A radio group; noToggleToOff: one button is always on. */
    static FieldAppearance createRadioGroup(ContentStreamWriter writer, boolean noToggleToOff)
    {
        return new FieldAppearance(writer, 0, "Btn", (1 << 15) | (noToggleToOff ? 1 << 14 : 0));
    }

    /** A radio group whose buttons export the options. */
    static FieldAppearance createRadioGroupWithOptions(ContentStreamWriter writer, boolean noToggleToOff, String[] options, int checkedIndex)
    {
        FieldAppearance group = createRadioGroup(writer, noToggleToOff);
        group.setOptions(options);
        if (checkedIndex >= 0 && checkedIndex < options.length)
            group.selections = new int[] { checkedIndex };
        return group;
    }

    /** A button of field's radio group, where the button was laid out. */
    static FieldAppearance createRadioItem(ContentStreamWriter writer, FormField field, RadioButton button)
    {
        FieldAppearance item = new FieldAppearance(writer, 0, null, 0);
        item.setRectangle(new FieldRectangle(button.p(), button.r(), button.p() + button.s(), button.r() + button.t()), FieldStyle.DEFAULT);
        item.backgroundColor = new ColorSpec(field.d().bY().toArgb());
        item.strokeColor = new ColorSpec(field.e().bY().toArgb());
        return item;
    }

    static FieldAppearance createList(ContentStreamWriter writer, String[] options, int topIndex)
    {
        FieldAppearance list = new FieldAppearance(writer, 1, "Ch", 0);
        list.setOptions(options);
        list.entries.set_Item(PdfName.TI, PdfValue.number(topIndex));
        return list;
    }

    static FieldAppearance createCheckBox(ContentStreamWriter writer)
    {
        return new FieldAppearance(writer, 2, "Btn", 0);
    }

    static FieldAppearance createCombo(ContentStreamWriter writer, boolean editable, String[] options, int topIndex)
    {
        FieldAppearance combo = new FieldAppearance(writer, 3, "Ch", (1 << 17) | (editable ? 1 << 18 : 0));
        combo.setOptions(options);
        return combo;
    }

    static FieldAppearance createText(ContentStreamWriter writer, boolean multiLine, boolean password, int maxLength)
    {
        FieldAppearance text = new FieldAppearance(writer, 4, "Tx", (multiLine ? 1 << 12 : 0) | (password ? 1 << 13 : 0));
        if (maxLength > 0)
            text.entries.set_Item(PdfName.MAX_LEN, PdfValue.number(maxLength));
        return text;
    }

    /** A push button. */
    static FieldAppearance createDefault(ContentStreamWriter writer)
    {
        return new FieldAppearance(writer, 5, "Btn", 1 << 16);
    }

    // ---- what the writer reads ----
    Entries getEntries()
    {
        return entries;
    }

    int getFieldType()
    {
        return fieldType;
    }

    com.aspose.ms.System.a.a_2 getKids()
    {
        return kids;
    }

    String getFontName()
    {
        return fontName != null ? fontName : fontEntry != null ? fontEntry.name : "Helvetica";
    }

    /** The font's object number (given now if the page has not written it yet). */
    int getFontObjectId()
    {
        if (fontEntry == null)
            return 0;
        if (fontEntry.objectNumber == 0)
            fontEntry.objectNumber = writer.nextObjectId();
        return fontEntry.objectNumber;
    }

    /** The name the appearance streams select the font by. */
    String getResources()
    {
        return fontResourceName != null ? fontResourceName : getFontName();
    }

    boolean isChecked()
    {
        return checked;
    }

    ColorSpec getTextColor()
    {
        return textColor;
    }

    ColorSpec getBackgroundColor()
    {
        return backgroundColor;
    }

    ColorSpec getBorderColor()
    {
        return borderColor;
    }

    float getFontSize()
    {
        return fontSize;
    }

    FieldRectangle getBounds()
    {
        return bounds;
    }

    boolean hasBorder()
    {
        return bordered;
    }

    String getValue()
    {
        return value;
    }

    String[] getOptions()
    {
        return options;
    }

    int[] getSelectedIndices()
    {
        return selections == null ? new int[0] : selections;
    }

    int[] getSelections()
    {
        return selections;
    }

    Script getScript()
    {
        return script;
    }

    // ---- what the builder sets ----
    void addKid(FieldAppearance kid)
    {
        kid.selected = kid.checked;
        kids.addItem(kid);
    }

    void setSelections(int[] value)
    {
        selections = value;
    }

    void setValue(String value)
    {
        this.value = value;
    }

    /** The value the field exports when on (a radio button's, a check box's). */
    void setExportValue(String value)
    {
        exportValue = value;
    }

    void setChecked(boolean value)
    {
        checked = value;
    }

    void setOptions(String[] value)
    {
        options = value;
        if (value != null)
            entries.set_Item(PdfName.OPT, PdfValue.stringArray(value));
    }

    void setTextColor(e color)
    {
        textColor = new ColorSpec(color.toArgb());
    }

    void setBackgroundColor(e color)
    {
        backgroundColor = new ColorSpec(color.toArgb());
    }

    void setBorderColor(e color)
    {
        borderColor = new ColorSpec(color.toArgb());
        strokeColor = borderColor;
        for (int i = 0; i < kids.size(); i++)
            ((FieldAppearance) kids.get_Item(i)).strokeColor = borderColor;
    }

    /** The field's own flags (1 read-only, 2097152 multi-select …), added to its type's in /Ff. */
    void setFlags(int value)
    {
        flags = value;
        readOnly = (value & 1) != 0;
        if ((typeFlags | flags) != 0)
            entries.set_Item(PdfName.FF, PdfValue.number(typeFlags | flags));
    }

    void setBordered(boolean value)
    {
        bordered = value;
    }

    void setFontSize(float value)
    {
        fontSize = value;
    }

    void setFontName(String value)
    {
        fontName = value;
    }

    /**
     * The font the field's text is drawn in: the writer's entry with this font program, or by the
     * font name (the first entry when there is none); its resource name is the page's /F name.
     */
    void setFont(FontResource font)
    {
        FontTable table = writer.getFontTable();
        fontEntry = null;
        for (int i = 0; i < table.count && fontEntry == null; i++)
        {
            FontEntry entry = table.entries[i];
            if (entry != null && ((font != null && entry.resource == font) || (font == null && fontName != null && fontName.equalsIgnoreCase(entry.name))))
                fontEntry = entry;
        }
        if (fontEntry == null && table.count > 0)
            fontEntry = table.entries[0];
        if (fontEntry != null)
        {
            fontEntry.used = true;
            fontResourceName = "F" + fontEntry.resourceId;
        }
    }

    void setValidators(java.util.ArrayList<String> validators)
    {
        if (validators != null)
            script.lines = validators;
    }

    /** The widget's rectangle on the page and its highlight. */
    void setRectangle(FieldRectangle rectangle, FieldStyle style)
    {
        bounds = rectangle;
        entries.set_Item(PdfName.SUBTYPE, new PdfName("Widget"));
        entries.set_Item(PdfName.RECT, new PdfValue("[" + ContentWriter.num(rectangle.llx) + " " + ContentWriter.num(rectangle.lly) + " "
                + ContentWriter.num(rectangle.urx) + " " + ContentWriter.num(rectangle.ury) + "]"));
        entries.set_Item(PdfName.H, style.highlight);
    }

    void setFieldName(String name)
    {
        entries.set_Item(PdfName.T, PdfValue.string(name));
    }
}
