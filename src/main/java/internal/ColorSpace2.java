package internal;

/** The device colour space names of the image writer's colour space numbers. */
final class ColorSpace2
{
    private ColorSpace2()
    {
    }

    /** 0 DeviceGray, 1 DeviceRGB, 2 DeviceCMYK. */
    static String colorSpaceName(int colorSpace)
    {
        switch (colorSpace)
        {
            case 0:
                return "DeviceGray";
            case 1:
                return "DeviceRGB";
            case 2:
                return "DeviceCMYK";
            default:
                throw new IllegalStateException("Unknown colorspace in PutImage method");
        }
    }
}
