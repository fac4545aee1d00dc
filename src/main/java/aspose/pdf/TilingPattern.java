/*
 * Holds the settings of a tiling pattern colour space: its tile content as Paragraphs, the tile
 * width and height, and the x and y steps, each with a getter and setter, while getPatternType
 * always returns 0; paint type and tiling type have getters but no setters here.
 */
package aspose.pdf;

/**
 * TilingPattern of the document object model.
 */
public class TilingPattern extends PatternColorSpace
{
    /** A tiling pattern. */
    public int getPatternType()
    {
        return 0;
    }

    private float height;

    public float getHeight()
    {
        return height;
    }

    public void setHeight(float value)
    {
        height = value;
    }

    private int paintType;

    public int getPaintType()
    {
        return paintType;
    }

    /**
     * Starts as an empty Paragraphs, so getTile returns null only after setTile(null).
     */
    private Paragraphs tile = new Paragraphs();

    public Paragraphs getTile()
    {
        return tile;
    }

    public void setTile(Paragraphs value)
    {
        tile = value;
    }

    private int tilingType;

    public int getTilingType()
    {
        return tilingType;
    }

    private float width;

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float value)
    {
        width = value;
    }

    private float xStep;

    public float getxStep()
    {
        return xStep;
    }

    public void setxStep(float value)
    {
        xStep = value;
    }

    private float yStep;

    public float getyStep()
    {
        return yStep;
    }

    public void setyStep(float value)
    {
        yStep = value;
    }
}
