package com.aspose.layout.paths;

/**
 * A piece of laid-out text on a page: its text and the rectangle it covers (y grows downwards).
 * CommonUtils.optimizeGroups groups such elements into lines.
 */
public abstract class ShapeElement
{
    public abstract String getText();

    public abstract Bounds getBounds();

    /**
     * The rectangle an element covers. Its size is the height, i.e. the size of the text.
     */
    public static final class Bounds
    {
        private final float x;
        private final float y;
        private final float width;
        private final float height;

        public Bounds(float x, float y, float width, float height)
        {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public float getLeft()
        {
            return x;
        }

        public float getTop()
        {
            return y;
        }

        public float getRight()
        {
            return x + width;
        }

        public float getBottom()
        {
            return y + height;
        }

        public float getHeight()
        {
            return height;
        }

        public Size getSize()
        {
            return new Size(height);
        }

        /** The smallest rectangle holding this one and b. */
        public Bounds union(Bounds b)
        {
            float l = Math.min(getLeft(), b.getLeft());
            float t = Math.min(getTop(), b.getTop());
            float r = Math.max(getRight(), b.getRight());
            float bt = Math.max(getBottom(), b.getBottom());
            return new Bounds(l, t, r - l, bt - t);
        }
    }

    /**
     * A size measure (the height of text).
     */
    public static final class Size
    {
        private final float value;

        public Size(float value)
        {
            this.value = value;
        }

        public float getValue()
        {
            return value;
        }
    }
}
