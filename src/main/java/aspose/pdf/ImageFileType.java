package aspose.pdf;

import com.aspose.ms.System.Enum;

/**
 * The image file types an {@link ImageInfo} names, as the XML reader maps its ImageFileType
 * attribute ("ccitt", "gif", "jpeg", ...) and the loaders test them. 10 is a bitmap already in memory,
 * 11 a type not yet known.
 */
public final class ImageFileType extends Enum
{
    public static final int Ccitt = 0;
    public static final int Gif = 1;
    public static final int Jpeg = 2;
    public static final int Png = 3;
    public static final int Tiff = 4;
    public static final int Bmp = 5;
    public static final int Emf = 6;
    public static final int Exif = 7;
    public static final int Icon = 8;
    public static final int Wmf = 9;
    public static final int MemoryBmp = 10;
    public static final int Unknown = 11;

    private ImageFileType()
    {
    }

    static
    {
        register(new SimpleEnum(ImageFileType.class, Integer.class)
        {
            {
                addConstant("Ccitt", Ccitt);
                addConstant("Gif", Gif);
                addConstant("Jpeg", Jpeg);
                addConstant("Png", Png);
                addConstant("Tiff", Tiff);
                addConstant("Bmp", Bmp);
                addConstant("Emf", Emf);
                addConstant("Exif", Exif);
                addConstant("Icon", Icon);
                addConstant("Wmf", Wmf);
                addConstant("MemoryBmp", MemoryBmp);
                addConstant("Unknown", Unknown);
            }
        });
    }
}
