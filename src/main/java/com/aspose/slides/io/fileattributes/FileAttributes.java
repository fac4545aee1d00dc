package com.aspose.slides.io.fileattributes;

import com.aspose.ms.System.Enum;

/**
 * <P>Specifies the attributes for the file.</P> 
 * <DIV class="WordSection1">
 * <P>Specifies a bitmask of file attributes.</P>
 * </DIV>
 */
public final class FileAttributes extends Enum
{
    /** <P>Indicates that the file is an archive.</P> */
    public static final int ARCHIVE = 32;
    /** <P>Indicates that the contents of the file are compressed.</P> */
    public static final int COMPRESSED = 2048;
    /** <P>Indicates a device.</P> */
    public static final int DEVICE = 64;
    /** <P>Indicates that the file is a directory.</P> */
    public static final int DIRECTORY = 16;
    /** <P>Indicates that the file is encrypted.</P> */
    public static final int ENCRYPTED = 16384;
    /** <P>Indicates that the file is hidden.</P> */
    public static final int HIDDEN = 2;
    /** <P>Indicates a normal file.</P> */
    public static final int NORMAL = 128;
    /** <P>Indicates that this file will not be indexed by the operating system's 
     * content indexing service.</P> */
    public static final int NOT_CONTENT_INDEXED = 8192;
    /** <P>Indicates that this file is an offline file.</P> */
    public static final int OFFLINE = 4096;
    /** <P>Indicates that the file is read-only.</P> */
    public static final int READ_ONLY = 1;
    /** <P>Indicates that the file is a reparse point, or contains one.</P> */
    public static final int REPARSE_POINT = 1024;
    /** <P>Indicates that a file is a sparse file.</P> */
    public static final int SPARSE_FILE = 512;
    /** <P>Indicates a system file.</P> */
    public static final int SYSTEM = 4;
    /** <P>Indicates a file used for temporary storage.</P> */
    public static final int TEMPORARY = 256;



    /** Internal usage only */
    static Class ownerType, integerType;

    /**
     * Runs once at class load and registers the name table for these flags. ownerType is
     * FileAttributes itself and integerType is Integer, the type of every constant here.
     */
    static
    {   if ( ownerType == null )
        {   ownerType = new FileAttributes[0].getClass().getComponentType();
        }
        if ( integerType == null )
        {   integerType = new Integer[0].getClass().getComponentType();
        }
        // Each constant is a distinct single bit, so values combine with OR and are tested with
        // AND; for example, READ_ONLY | HIDDEN gives 3.
        Enum.register(new FileAttributesTable(ownerType, integerType));
    }
}
