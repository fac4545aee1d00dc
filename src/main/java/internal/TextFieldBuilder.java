package internal;

import static internal.ContentWriter.num;

/** Draws the appearance of a text, list or combo field: its value, or its options with the selected ones marked. */
final class TextFieldBuilder extends FieldAppearanceBuilder
{
    private String value;
    private String[] options;
    private int[] selectedIndices;

    TextFieldBuilder(ContentStreamWriter writer, BuildTypeInfo box, String fontName)
    {
        super(writer, box, fontName);
    }

    void setValue(String value)
    {
        this.value = value;
    }

    void setOptions(String[] options)
    {
        this.options = options;
    }

    void setSelectedIndices(int[] indices)
    {
        selectedIndices = indices;
    }

    /** A text or combo field: the value on one line, clipped to the box. */
    FormStream buildTextStream()
    {
        StringBuilder sb = new StringBuilder();
        drawBox(sb);
        sb.append("/Tx BMC\nq 1 1 ").append(num(box.width - 2)).append(' ').append(num(box.height - 2)).append(" re W n\n");
        if (value != null && value.length() > 0)
            drawText(sb, value, 2, centredBaseline());
        sb.append("Q\nEMC\n");
        return toStream(sb);
    }

    /** A list field: the options one a line from the top, the selected ones on a highlight. */
    FormStream buildListStream()
    {
        StringBuilder sb = new StringBuilder();
        drawBox(sb);
        sb.append("/Tx BMC\nq 1 1 ").append(num(box.width - 2)).append(' ').append(num(box.height - 2)).append(" re W n\n");
        float lineHeight = size() * 1.15f;
        float top = box.height - 1;
        for (int i = 0; options != null && i < options.length; i++)
        {
            float lineBottom = top - (i + 1) * lineHeight;
            if (isSelected(i))
                sb.append("0.6 0.75 0.85 rg 1 ").append(num(lineBottom)).append(' ').append(num(box.width - 2)).append(' ')
                        .append(num(lineHeight)).append(" re f\n");
            drawText(sb, options[i] == null ? "" : options[i], 2, lineBottom + size() * 0.22f);
        }
        sb.append("Q\nEMC\n");
        return toStream(sb);
    }

    private boolean isSelected(int index)
    {
        if (selectedIndices == null)
            return false;
        for (int selected : selectedIndices)
        {
            if (selected == index)
                return true;
        }
        return false;
    }
}
