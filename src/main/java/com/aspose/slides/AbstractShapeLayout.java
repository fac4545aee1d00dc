/*
 * Stores a shape's integer position and float size plus two paths: one as given and one scaled
 * from a 576-unit square to the shape's size. initPaths sets both paths and then calls
 * updateTransform.
 */
package com.aspose.slides;

import com.aspose.slides.util.core.TextureMap;

abstract class AbstractShapeLayout extends GraphicsContext {

    private float width;
    private float height;
    private int x;
    private int y;
    protected com.aspose.slides.util.core.TextureMap path;
    protected com.aspose.slides.util.core.TextureMap scaledPath;

    protected AbstractShapeLayout(int x, int y, float width, float height) {
        super(null);
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        // This must come after width and height are assigned, because initPaths reads them to
        // compute the scale factors.
        this.initPaths(new com.aspose.slides.util.core.TextureMap());
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    protected TextureMap getPath() {
        return path;
    }

    protected void initPaths(TextureMap path) {
        this.path = path.copy();
        scaledPath = path.copy();
        // For example, a 288 by 1152 shape gives factors 0.5 and 2.
        scaledPath.scale(getWidth() / 576, getHeight() / 576, 1);
        this.updateTransform();
    }
}
