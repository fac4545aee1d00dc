package com.aspose.slides;

/**
 * Groups a double miter limit with int values, each with a getter and setter. The ints cover four
 * insets, rotation, start and end angles, and spacing before, after and between lines.
 */
interface SpacingProperties
{
    /**
     * Only the miter limit is a double; every other value here is an int.
     */
    double getMiterLimit();

    void setMiterLimit(double miterLimit);

    int getTopInset();

    void setTopInset(int topInset);

    int getLeftInset();

    void setLeftInset(int leftInset);

    int getBottomInset();

    void setBottomInset(int bottomInset);

    int getRightInset();

    void setRightInset(int rightInset);

    int getRotationAngle();

    void setRotationAngle(int rotationAngle);

    int getStartAngle();

    void setStartAngle(int startAngle);

    int getEndAngle();

    void setEndAngle(int endAngle);

    int getSpacingBefore();

    void setSpacingBefore(int spacingBefore);

    int getSpacingAfter();

    void setSpacingAfter(int spacingAfter);

    int getLineSpacing();

    void setLineSpacing(int lineSpacing);
}
