/*
 * Paragraph subtype that only adds a button width and height, each stored exactly as given with no
 * range check and 0 until set.
 */
package aspose.pdf;

/**
 * RadioButton of the document object model.
 */
public class RadioButton extends Paragraph
{
    private float buttonHeight;

    public float getButtonHeight()
    {
        return buttonHeight;
    }

    public void setButtonHeight(float value)
    {
        buttonHeight = value;
    }

    private float buttonWidth;

    public float getButtonWidth()
    {
        return buttonWidth;
    }

    public void setButtonWidth(float value)
    {
        buttonWidth = value;
    }
}
