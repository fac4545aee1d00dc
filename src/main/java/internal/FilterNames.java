package internal;

/** The PDF filter names of the image writer's filter types. */
final class FilterNames
{
    private FilterNames()
    {
    }

    /**
     * 0 CCITTFaxDecode, 1 DCTDecode, 2 FlateDecode, 3 LZWDecode, 5 RunLengthDecode; the image
     * kinds the loader marks for its own handling (6 palette, 9 mask, 10 colorized) carry
     * deflated samples.
     */
    static String nameOf(int filterType)
    {
        switch (filterType)
        {
            case 0:
                return "CCITTFaxDecode";
            case 1:
                return "DCTDecode";
            case 3:
                return "LZWDecode";
            case 5:
                return "RunLengthDecode";
            default:
                return "FlateDecode";
        }
    }
}
