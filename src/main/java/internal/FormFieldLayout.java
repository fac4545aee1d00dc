package internal;

import aspose.pdf.Cell;
import aspose.pdf.FloatingBox;
import aspose.pdf.FormField;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Paragraph;
import aspose.pdf.Pdf;
import aspose.pdf.RadioButton;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.Table;
import aspose.pdf.Text;

/**
 * The form field layout's steps: counting the fields that share a field's name (a name must be
 * unique in the document), the field's default size, and the placing of a radio group's
 * buttons where their Left and Top put them.
 */
final class FormFieldLayout
{
    /** The size of a radio button that sets none. */
    private static final float DEFAULT_BUTTON_SIZE = 12f;

    private FormFieldLayout()
    {
    }

    /** 1 when other is a field named as field, else 0. */
    static int countInField(FormField other, FormField field)
    {
        return other != null && field.getFieldName() != null && field.getFieldName().equals(other.getFieldName()) ? 1 : 0;
    }

    /** The fields named as field among the text's inline paragraphs. */
    static int countInText(Text text, FormField field)
    {
        int count = 0;
        if (text == null || text.getSegments() == null)
            return 0;
        for (Segment segment : text.getSegments())
        {
            count += countInParagraph(segment.getInlineParagraph(), field);
        }
        return count;
    }

    /** The fields named as field in the table's cells. */
    static int countInTable(Table table, FormField field)
    {
        int count = 0;
        if (table == null || table.getRows() == null)
            return 0;
        for (Row row : table.getRows())
        {
            if (row.getCells() == null)
                continue;
            for (Cell cell : row.getCells())
            {
                if (cell.getParagraphs() == null)
                    continue;
                for (Paragraph paragraph : cell.getParagraphs())
                    count += countInParagraph(paragraph, field);
            }
        }
        return count;
    }

    /** A floating box holds no paragraphs the model lists, so no field of its own. */
    static int countInFloatingBox(FloatingBox box, FormField field)
    {
        return 0;
    }

    private static int countInParagraph(Paragraph paragraph, FormField field)
    {
        if (paragraph instanceof FormField)
            return countInField((FormField) paragraph, field);
        if (paragraph instanceof Text)
            return countInText((Text) paragraph, field);
        if (paragraph instanceof Table)
            return countInTable((Table) paragraph, field);
        return 0;
    }

    /**
     * A field that sets no size takes one: the width lines may take, and a height for its font
     * size (one line; a list one line an option; a check box a square).
     */
    static void prepareLayout(Pdf pdf, FormField field, Section section, PositionCursor cursor)
    {
        float fontSize = field.getTextFontSize() > 0 ? field.getTextFontSize() : 12f;
        if (field.getFormHeight() <= 0)
        {
            int lines = field.getFormFieldType() == 1 && field.a() != null ? Math.max(1, field.a().length) : 1;
            field.setFormHeight(field.getFormFieldType() == 2 ? fontSize + 4 : lines * fontSize * 1.15f + 4);
        }
        if (field.getFormWidth() <= 0)
        {
            field.setFormWidth(field.getFormFieldType() == 2 ? field.getFormHeight() : cursor.getAvailableWidth());
        }
    }

    /** {@link #prepareLayout} under the text layout's name (a field inline in a text). */
    static void layoutField(Pdf pdf, FormField field, Section section, PositionCursor cursor)
    {
        prepareLayout(pdf, field, section, cursor);
    }

    /** {@link #prepareLayout} under the cell layout's name. */
    static void layoutFormField(Pdf pdf, FormField field, Section section, PositionCursor cursor)
    {
        prepareLayout(pdf, field, section, cursor);
    }

    /**
     * Places the group's buttons: each at the cursor moved by its Left and Top, as big as its
     * ButtonWidth and ButtonHeight; the group takes the box of all its buttons.
     */
    static void layoutRadioButtons(Pdf pdf, Section section, HeaderFooter footer, Cell cell, FormField field,
            PositionCursor cursor, int containerType)
    {
        float left = Float.MAX_VALUE;
        float bottom = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float top = -Float.MAX_VALUE;
        for (RadioButton button : field.getRadioButtons())
        {
            float width = button.getButtonWidth() > 0 ? button.getButtonWidth() : DEFAULT_BUTTON_SIZE;
            float height = button.getButtonHeight() > 0 ? button.getButtonHeight() : DEFAULT_BUTTON_SIZE;
            float x = cursor.getX() + button.getLeft();
            float y = cursor.getY() - button.getTop() - height;
            button.c(x);
            button.d(y);
            button.e(width);
            button.f(height);
            left = Math.min(left, x);
            bottom = Math.min(bottom, y);
            right = Math.max(right, x + width);
            top = Math.max(top, y + height);
        }
        if (left == Float.MAX_VALUE)
            return;
        field.c(left);
        field.d(bottom);
        field.e(right - left);
        field.f(top - bottom);
        field.z = true;
    }
}
