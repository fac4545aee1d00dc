/*
 * Declares the custom rendering-hint keys used to pass DPI values, a drawing Graphics and a
 * PathNormalizer through AWT RenderingHints. Each key accepts only one kind of value.
 */
package com.aspose.ms.core.System.Drawing;

import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.core.System.Drawing.pathrender.normialize.PathNormalizer;

import java.awt.RenderingHints;

public class MsRenderingHints {

    /**
     * AWT allows one key per integer within each Key subclass. So the X and Y keys use 1 and 2,
     * and the private constructors keep every key a singleton; a second construction with a used
     * integer would throw.
     */
    public static final RenderingHints.Key KEY_DPI_X = new DpiRenderingHintsKey(
            DpiRenderingHintsKey.DPI_X, "dpiX");
    public static final RenderingHints.Key KEY_DPI_Y = new DpiRenderingHintsKey(
            DpiRenderingHintsKey.DPI_Y, "dpiY");
    public static final RenderingHints.Key KEY_MS_GRAPHICS = new GraphicsRenderingHintsKey();
    public static final RenderingHints.Key KEY_MS_PATH_NORMALIZER = new PathAdjusterHintsKey();

    public static class DpiRenderingHintsKey extends RenderingHints.Key {

        final static int DPI_X = 1;
        final static int DPI_Y = 2;
        /**
         * Text returned by toString and getDescription, "dpiX" or "dpiY".
         */
        private final String description;

        private DpiRenderingHintsKey(int privatekey, String description) {
            super(privatekey);
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Any Number is accepted as a DPI value. Null and other types are rejected, so
         * RenderingHints.put refuses them.
         */
        @Override
        public boolean isCompatibleValue(Object val) {
            if (val instanceof java.lang.Number) {
                return true;
            }
            return false;
        }

        @Override
        public String toString() {
            return this.description;
        }
    }

    /**
     * Accepts only this library's own Graphics type, not java.awt.Graphics.
     */
    public static class GraphicsRenderingHintsKey extends RenderingHints.Key {

        private GraphicsRenderingHintsKey() {
            super(1);
        }

        @Override
        public boolean isCompatibleValue(Object val) {
            if (val instanceof Graphics) {
                return true;
            }
            return false;
        }

        @Override
        public String toString() {
            return "Graphics";
        }
    }

    /**
     * Uses integer 1 in its own subclass domain, so it does not clash with the other keys that
     * also pass 1.
     */
    private static class PathAdjusterHintsKey extends RenderingHints.Key {

        private PathAdjusterHintsKey() {
            super(1);
        }

        @Override
        public boolean isCompatibleValue(Object val) {
            if (val instanceof PathNormalizer) {
                return true;
            }
            return false;
        }

        @Override
        public String toString() {
            return "PathAdjuster";
        }
    }

}
