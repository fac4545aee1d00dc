package internal;

/**
 * The blend mode of an image that an SVG filter (feBlend) puts over others: the mode name and the
 * order in which the images are drawn.
 */
public class BlendMode
{
    public String mode;
    public int order;

    public BlendMode(String mode, int order)
    {
        this.mode = mode;
        this.order = order;
    }
}
