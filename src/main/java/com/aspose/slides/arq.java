package com.aspose.slides;

/**
 * Where the slides report a failure they recover from (a picture that does not decode, a
 * metafile that does not parse).
 */
class arq
{
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.aspose.slides");

    static void logFailure(Throwable error)
    {
        LOG.log(java.util.logging.Level.FINE, error.getMessage(), error);
    }

    /**
     * The colour of rgb (0xRRGGBB; any high byte ignored) with the given alpha.
     */
    static com.aspose.ms.System.Drawing.Color withAlpha(int alpha, int rgb)
    {
        return com.aspose.ms.System.Drawing.Color.fromArgb(alpha, com.aspose.ms.System.Drawing.Color.fromArgb(rgb));
    }

    /**
     * The opaque colour of a colour scheme entry (0xRRGGBB), Notes' name.
     */
    static com.aspose.ms.System.Drawing.Color toSchemeColor(int rgb)
    {
        return withAlpha(255, rgb);
    }

    /**
     * Float equality in which NaN (a value not set) equals NaN.
     */
    static boolean sameFloat(float a, float b)
    {
        return a == b || (Float.isNaN(a) && Float.isNaN(b));
    }

    /**
     * value kept within min and max.
     */
    static float clamp(float value, float min, float max)
    {
        return XmlElement.clamp(value, min, max);
    }
}
