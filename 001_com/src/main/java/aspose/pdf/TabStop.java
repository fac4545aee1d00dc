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

    private int leaderType;

    public int getLeaderType()
    {
        return leaderType;
    }

    private float position;

    public float getPosition()
    {
        return position;
    }
}
