package aspose.pdf;

import com.aspose.ms.System.Enum;

/**
 * Where an image's data comes from when it is opened for the PDF: a file, bytes in memory, or a web
 * address (the three cases PdfImageInserter.openImageData takes).
 */
public final class ImageOpenType extends Enum
{
    public static final int File = 0;
    public static final int Memory = 1;
    public static final int Web = 2;

    private ImageOpenType()
    {
    }

    static
    {
        register(new SimpleEnum(ImageOpenType.class, Integer.class)
        {
            {
                addConstant("File", File);
                addConstant("Memory", Memory);
                addConstant("Web", Web);
            }
        });
    }
}
