/*
 * Holds the format of one list level: a left margin, a set of margins, a tab leader type, text
 * settings and an indent for lines after the first. Its accessors store and return fields without
 * checks.
 */
package aspose.pdf;

/**
 * ListLevelFormat of the document object model.
 */
public class ListLevelFormat
{
    private float leftMargin;

    public float getLeftMargin()
    {
        return leftMargin;
    }

    public void setLeftMargin(float value)
    {
        leftMargin = value;
    }

    /**
     * Starts as a fresh object for each level, so levels share one only if a setter passes the
     * same object.
     */
    private MarginInfo margin = new MarginInfo();

    public MarginInfo getMargin()
    {
        return margin;
    }

    public void setMargin(MarginInfo value)
    {
        margin = value;
    }

    private int tabLeaderType;

    public int getTabLeaderType()
    {
        return tabLeaderType;
    }

    public void setTabLeaderType(int value)
    {
        tabLeaderType = value;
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

    private int subsequentLinesIndent;

    public void setSubsequentLinesIndent(int value)
    {
        subsequentLinesIndent = value;
    }
}
