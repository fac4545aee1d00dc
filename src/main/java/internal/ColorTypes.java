package internal;

/**
 * The colour values of the PDF image code: an RGB colour and a colour table (an image palette).
 */
final class ColorTypes
{
    private ColorTypes()
    {
    }

    /** An RGB colour. */
    static final class RgbColor
    {
        byte red;
        byte green;
        byte blue;

        /** Black. */
        RgbColor()
        {
        }

        /** The red, green and blue of a colour of the runtime. */
        RgbColor(com.aspose.ms.System.Drawing.Color color)
        {
            this.red = (byte) color.getR();
            this.green = (byte) color.getG();
            this.blue = (byte) color.getB();
        }

        /** Copies this colour into target. */
        void copyTo(RgbColor target)
        {
            target.red = red;
            target.green = green;
            target.blue = blue;
        }

        /** A colour given as a BMP palette entry stores it: blue, green, red. */
        RgbColor(byte blue, byte green, byte red)
        {
            this.blue = blue;
            this.green = green;
            this.red = red;
        }
    }

    /** A palette: its colours in index order. */
    static final class ColorTable
    {
        final RgbColor[] entries;

        ColorTable(RgbColor[] entries)
        {
            this.entries = entries;
        }
    }
}
