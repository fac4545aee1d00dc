package internal;

/** Where a form field's widget stands on the page: lower left and upper right corners, in points. */
final class FieldRectangle
{
    final float llx;
    final float lly;
    final float urx;
    final float ury;

    FieldRectangle(float llx, float lly, float urx, float ury)
    {
        this.llx = Math.min(llx, urx);
        this.lly = Math.min(lly, ury);
        this.urx = Math.max(llx, urx);
        this.ury = Math.max(lly, ury);
    }

    float getWidth()
    {
        return urx - llx;
    }

    float getHeight()
    {
        return ury - lly;
    }
}
