/*
 * Holds a note kept in a graph's notes list: its text content, an x, y position, text settings and
 * a whole-number vertical text rotation angle. The position and angle start at 0, content is null
 * until set, and each note starts with its own TextInfo, which setTextInfo replaces by reference.
 */
package aspose.pdf;

/**
 * GraphNote of the document object model.
 */
public class GraphNote
{
    private String content;

    public String getContent()
    {
        return content;
    }

    public void setContent(String value)
    {
        content = value;
    }

    private float positionX;

    public float getPositionX()
    {
        return positionX;
    }

    public void setPositionX(float value)
    {
        positionX = value;
    }

    private float positionY;

    public float getPositionY()
    {
        return positionY;
    }

    public void setPositionY(float value)
    {
        positionY = value;
    }

    private TextInfo textInfo = new TextInfo();

    public TextInfo getTextInfo()
    {
        return textInfo;
    }

    public void setTextInfo(TextInfo value)
    {
        textInfo = value;
    }

    private int verticalTextRotationAngle;

    public int getVerticalTextRotationAngle()
    {
        return verticalTextRotationAngle;
    }

    public void setVerticalTextRotationAngle(int value)
    {
        verticalTextRotationAngle = value;
    }
}
