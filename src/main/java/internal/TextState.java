package internal;

/**
 * The text parameters of one level of the graphics state stack: font and size, spacings, scaling,
 * rise, leading, render mode and the text and line matrices. Every level of the stack is a
 * {@link GraphicsState2}, so the copy made here keeps that class.
 */
class TextState implements Cloneable
{
    /** A factor read as one number (the callers scale spacings by its value). */
    static final class Factor
    {
        float value = 1f;
    }

    AffineTransform2x3 textMatrix = new AffineTransform2x3();
    AffineTransform2x3 lineMatrix = new AffineTransform2x3();
    int fontIndex = -1;
    float fontSize;
    /** Tz as a fraction (100 % is 1). */
    float horizontalScale = 1f;
    float wordSpacing;
    float charSpacing;
    float rise;
    float leading;
    /** Tr: 0 fill, 1 stroke, 2 both, 3 invisible, … */
    int renderMode;
    Factor fillColor = new Factor();

    /** A copy of this level, with its own matrices. */
    TextState copyState()
    {
        TextState copy;
        try
        {
            copy = (TextState) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            throw new IllegalStateException(ex);
        }
        copy.textMatrix = textMatrix.copy();
        copy.lineMatrix = lineMatrix.copy();
        Factor factor = new Factor();
        factor.value = fillColor.value;
        copy.fillColor = factor;
        return copy;
    }
}
