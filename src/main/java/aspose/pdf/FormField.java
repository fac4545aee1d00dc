package aspose.pdf;

/**
 * FormField of the document object model.
 */
public class FormField extends Paragraph
{
    private boolean bordered;

    public boolean isBordered()
    {
        return bordered;
    }

    public void isBordered(boolean value)
    {
        bordered = value;
    }

    private boolean checkBoxIsChecked;

    public boolean getCheckBoxIsChecked()
    {
        return checkBoxIsChecked;
    }

    public void setCheckBoxIsChecked(boolean value)
    {
        checkBoxIsChecked = value;
    }

    private String[] choiceOptions;

    public String[] getChoiceOptions()
    {
        return choiceOptions;
    }

    public void setChoiceOptions(String[] value)
    {
        choiceOptions = value;
    }

    private int[] choiceSelections;

    public int[] getChoiceSelections()
    {
        return choiceSelections;
    }

    public void setChoiceSelections(int[] value)
    {
        choiceSelections = value;
    }

    private boolean comboIsEditable;

    public boolean getComboIsEditable()
    {
        return comboIsEditable;
    }

    public void setComboIsEditable(boolean value)
    {
        comboIsEditable = value;
    }

    private String fieldName;

    public String getFieldName()
    {
        return fieldName;
    }

    public void setFieldName(String value)
    {
        fieldName = value;
    }

    private String fieldValue;

    public String getFieldValue()
    {
        return fieldValue;
    }

    public void setFieldValue(String value)
    {
        fieldValue = value;
    }

    /** The appearances the writer made for the field (a radio group's), in order. */
    private final com.aspose.ms.System.Collections.Queue appearances = new com.aspose.ms.System.Collections.Queue();

    public com.aspose.ms.System.Collections.Queue f()
    {
        return appearances;
    }

    /** The name of the page the field is put on (null: the last page). */
    private String pageName;

    public String q()
    {
        return pageName;
    }

    private int formFieldType;

    public int getFormFieldType()
    {
        return formFieldType;
    }

    public void setFormFieldType(int value)
    {
        formFieldType = value;
    }

    private float formHeight;

    public float getFormHeight()
    {
        return formHeight;
    }

    public void setFormHeight(float value)
    {
        formHeight = value;
    }

    private float formWidth;

    public float getFormWidth()
    {
        return formWidth;
    }

    public void setFormWidth(float value)
    {
        formWidth = value;
    }

    private boolean multiSelect;

    public boolean isMultiSelect()
    {
        return multiSelect;
    }

    public void isMultiSelect(boolean value)
    {
        multiSelect = value;
    }

    private int radioButtonCheckedIndex;

    public int getRadioButtonCheckedIndex()
    {
        return radioButtonCheckedIndex;
    }

    public void setRadioButtonCheckedIndex(int value)
    {
        radioButtonCheckedIndex = value;
    }

    private java.util.ArrayList<RadioButton> radioButtons = new java.util.ArrayList<RadioButton>();

    public java.util.ArrayList<RadioButton> getRadioButtons()
    {
        return radioButtons;
    }

    private boolean readOnly;

    public boolean isReadOnly()
    {
        return readOnly;
    }

    public void isReadOnly(boolean value)
    {
        readOnly = value;
    }

    private Text text;

    public Text getText()
    {
        return text;
    }

    public void setText(Text value)
    {
        text = value;
    }

    private String textFontName;

    public String getTextFontName()
    {
        return textFontName;
    }

    public void setTextFontName(String value)
    {
        textFontName = value;
    }

    private float textFontSize;

    public float getTextFontSize()
    {
        return textFontSize;
    }

    public void setTextFontSize(float value)
    {
        textFontSize = value;
    }

    private boolean textIsMultiLine;

    public boolean getTextIsMultiLine()
    {
        return textIsMultiLine;
    }

    public void setTextIsMultiLine(boolean value)
    {
        textIsMultiLine = value;
    }

    private boolean textIsPassword;

    public boolean getTextIsPassword()
    {
        return textIsPassword;
    }

    public void setTextIsPassword(boolean value)
    {
        textIsPassword = value;
    }

    private int textMaxLength;

    public int getTextMaxLength()
    {
        return textMaxLength;
    }

    public void setTextMaxLength(int value)
    {
        textMaxLength = value;
    }

    private int topIndex;

    public int getTopIndex()
    {
        return topIndex;
    }

    public void setTopIndex(int value)
    {
        topIndex = value;
    }

    private java.util.ArrayList<String> validators = new java.util.ArrayList<String>();

    public java.util.ArrayList<String> getValidators()
    {
        return validators;
    }

    // ---- the form writer's names ----

    /** The items of a list or combo box. */
    public String[] a()
    {
        return choiceOptions;
    }

    /** The selected items of a list box. */
    public int[] b()
    {
        return choiceSelections;
    }

    private com.aspose.ms.System.Drawing.e textColor = new com.aspose.ms.System.Drawing.e();
    private com.aspose.ms.System.Drawing.e backgroundColor = com.aspose.ms.System.Drawing.e.bU();
    private com.aspose.ms.System.Drawing.e borderColor = new com.aspose.ms.System.Drawing.e();
    private com.aspose.ms.System.Drawing.e buttonColor = new com.aspose.ms.System.Drawing.e();

    /** Sets the text colour. */
    public void a(com.aspose.ms.System.Drawing.e value)
    {
        textColor = value;
    }

    /** Sets the background colour. */
    public void b(com.aspose.ms.System.Drawing.e value)
    {
        backgroundColor = value;
    }

    /** Sets the border colour. */
    public void c(com.aspose.ms.System.Drawing.e value)
    {
        borderColor = value;
    }

    /** Sets the button colour. */
    public void d(com.aspose.ms.System.Drawing.e value)
    {
        buttonColor = value;
    }

    /** The text colour. */
    public com.aspose.ms.System.Drawing.e c()
    {
        return textColor;
    }

    /** The background colour. */
    public com.aspose.ms.System.Drawing.e d()
    {
        return backgroundColor;
    }

    /** The border colour. */
    public com.aspose.ms.System.Drawing.e e()
    {
        return borderColor;
    }

    /** The field flags (/Ff). */
    public int c;

    /** The value a field shows when it is given none. */
    public String a;

    private Segments radioSegments;

    /** Adds a segment of a text that one of the field's radio buttons is drawn in (the text's inline radio group). */
    public void a(Segment segment)
    {
        if (radioSegments == null)
            radioSegments = new Segments();
        radioSegments.add(segment);
    }

    /** The segments the field's radio buttons stand in; null for a field of its own. */
    public Segments h()
    {
        return radioSegments;
    }

    /** The segment the next radio button goes into (the last one added). */
    public Segment i()
    {
        return radioSegments == null || radioSegments.size() == 0 ? null : radioSegments.get_Item(radioSegments.size() - 1);
    }
}
