package aspose.pdf;

/**
 * TabStop of the document object model.
 */
public class TabStop
{
    private int alignmentType;

    public int getAlignmentType()
    {
        return alignmentType;
    }

    /** 0 left, 1 centre, 2 right, 3 on the decimal separator. */
    public void setAlignmentType(int value)
    {
        alignmentType = value;
    }

    private int leaderType;

    public int getLeaderType()
    {
        return leaderType;
    }

    /** 0 solid, 1 dashed, 2 dotted, 3 none. */
    public void setLeaderType(int value)
    {
        leaderType = value;
    }

    private float position;

    public float getPosition()
    {
        return position;
    }

    public void setPosition(float value)
    {
        position = value;
    }
}
