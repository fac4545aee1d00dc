package internal;

/** The box an appearance stream is drawn in: the widget's size, its origin at 0 0. */
final class BuildTypeInfo
{
    final float width;
    final float height;

    BuildTypeInfo(FieldRectangle bounds)
    {
        width = bounds.getWidth();
        height = bounds.getHeight();
    }
}
