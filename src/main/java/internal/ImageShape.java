package internal;

import aspose.pdf.Shape;

/**
 * An image placed in a graph (an SVG image element): its file, kind (1 GIF, 2 JPEG, 3 PNG, 4 TIFF,
 * 5 BMP), position from the graph's bottom left, size and blend mode.
 */
public class ImageShape extends Shape
{
    public String filePath = "";
    public int imageType;
    private float positionX;
    private float positionY;
    private float imageWidth;
    private float imageHeight;
    private BlendMode blendMode;

    public float getPositionX()
    {
        return positionX;
    }

    public void setPositionX(float value)
    {
        positionX = value;
    }

    public float getPositionY()
    {
        return positionY;
    }

    public void setPositionY(float value)
    {
        positionY = value;
    }

    public float getImageWidth()
    {
        return imageWidth;
    }

    public void setImageWidth(float value)
    {
        imageWidth = value;
    }

    public float getImageHeight()
    {
        return imageHeight;
    }

    public void setImageHeight(float value)
    {
        imageHeight = value;
    }

    public BlendMode getBlendMode()
    {
        return blendMode;
    }

    public void setBlendMode(BlendMode value)
    {
        blendMode = value;
    }
}
