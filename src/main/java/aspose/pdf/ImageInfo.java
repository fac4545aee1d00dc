/*
 * Holds the settings of one image as plain fields: where its data comes from (a file path, a
 * second default path, bytes, a stream or a runtime bitmap), its file type and TIFF frame, its
 * fixed size, its colour options, its border, its caption text and its title. Each accessor reads
 * or writes one field with no checks or side effects, so callers can fill and read the fields in
 * any order. Reference fields start either null or as fresh default objects, as noted at each one.
 */
package aspose.pdf;

/**
 * ImageInfo of the document object model.
 */
public class ImageInfo
{
    private int alignment;

    public int getAlignment()
    {
        return alignment;
    }

    public void setAlignment(int value)
    {
        alignment = value;
    }

    private boolean allFramesInNewPage;

    public boolean isAllFramesInNewPage()
    {
        return allFramesInNewPage;
    }

    public void isAllFramesInNewPage(boolean value)
    {
        allFramesInNewPage = value;
    }

    /**
     * Null until set; no default colour is created.
     */
    private Color backgroundColor;

    public Color getBackgroundColor()
    {
        return backgroundColor;
    }

    public void setBackgroundColor(Color value)
    {
        backgroundColor = value;
    }

    /**
     * Stays 0 until set; nothing in this class works it out from the image data.
     */
    private int bitsPerComponent;

    public int getBitsPerComponent()
    {
        return bitsPerComponent;
    }

    public void setBitsPerComponent(int value)
    {
        bitsPerComponent = value;
    }

    private boolean black1;

    public boolean isBlack1()
    {
        return black1;
    }

    public void isBlack1(boolean value)
    {
        black1 = value;
    }

    private boolean blackWhite;

    public boolean isBlackWhite()
    {
        return blackWhite;
    }

    public void isBlackWhite(boolean value)
    {
        blackWhite = value;
    }

    private float ccittImageHeight;

    public float getCcittImageHeight()
    {
        return ccittImageHeight;
    }

    private float ccittImageWidth;

    public float getCcittImageWidth()
    {
        return ccittImageWidth;
    }

    private int ccittSubFormat;

    public int getCcittSubFormat()
    {
        return ccittSubFormat;
    }

    public void setCcittSubFormat(int value)
    {
        ccittSubFormat = value;
    }

    private int componentNumber;

    public int getComponentNumber()
    {
        return componentNumber;
    }

    public void setComponentNumber(int value)
    {
        componentNumber = value;
    }

    /**
     * Kept next to file as a second path; this class does not choose between the two.
     */
    private String defaultFile;

    public String getDefaultFile()
    {
        return defaultFile;
    }

    public void setDefaultFile(String value)
    {
        defaultFile = value;
    }

    private String file;

    public String getFile()
    {
        return file;
    }

    public void setFile(String value)
    {
        file = value;
    }

    /**
     * Stays 0 until set; isFixImgHeightSettedInXML tells an explicit 0 apart from no value.
     */
    private float fixHeight;

    public float getFixHeight()
    {
        return fixHeight;
    }

    public void setFixHeight(float value)
    {
        fixHeight = value;
    }

    /**
     * A separate flag, because fixHeight alone reads 0 both when it was set to 0 and when it was
     * never set; its setter shares the getter's name and takes a boolean.
     */
    private boolean fixImgHeightSettedInXML;

    public boolean isFixImgHeightSettedInXML()
    {
        return fixImgHeightSettedInXML;
    }

    public void isFixImgHeightSettedInXML(boolean value)
    {
        fixImgHeightSettedInXML = value;
    }

    /**
     * Pairs with fixWidth in the same way the height flag pairs with fixHeight.
     */
    private boolean fixImgWidthSettedInXML;

    public boolean isFixImgWidthSettedInXML()
    {
        return fixImgWidthSettedInXML;
    }

    public void isFixImgWidthSettedInXML(boolean value)
    {
        fixImgWidthSettedInXML = value;
    }

    private float fixWidth;

    public float getFixWidth()
    {
        return fixWidth;
    }

    public void setFixWidth(float value)
    {
        fixWidth = value;
    }

    /**
     * Starts as its own BorderInfo, so getImageBorder() returns non-null unless
     * setImageBorder(null) was called.
     */
    private BorderInfo imageBorder = new BorderInfo();

    public BorderInfo getImageBorder()
    {
        return imageBorder;
    }

    public void setImageBorder(BorderInfo value)
    {
        imageBorder = value;
    }

    /**
     * Starts at 11 rather than the int default 0, because 0 is ImageFileType.Ccitt.
     */
    private int imageFileType = 11;

    /** One of the {@link ImageFileType} values; 11 (unknown) until set. */
    public int getImageFileType()
    {
        return imageFileType;
    }

    public void setImageFileType(int value)
    {
        imageFileType = value;
    }

    private boolean imageNotFoundErrorIgnored;

    public boolean isImageNotFoundErrorIgnored()
    {
        return imageNotFoundErrorIgnored;
    }

    public void isImageNotFoundErrorIgnored(boolean value)
    {
        imageNotFoundErrorIgnored = value;
    }

    /**
     * Holds an ImageOpenType value; the int default 0 is ImageOpenType.File, so the image reads as
     * file-based until this is set.
     */
    private int openType;

    public int getOpenType()
    {
        return openType;
    }

    public void setOpenType(int value)
    {
        openType = value;
    }

    private boolean stencilMask;

    public boolean isStencilMask()
    {
        return stencilMask;
    }

    public void isStencilMask(boolean value)
    {
        stencilMask = value;
    }

    private com.aspose.ms.System.Drawing.Bitmap systemImage;

    /** The image as a bitmap of the runtime (an image given as a picture rather than a file). */
    public com.aspose.ms.System.Drawing.Bitmap getSystemImage()
    {
        return systemImage;
    }

    public void setSystemImage(com.aspose.ms.System.Drawing.Bitmap value)
    {
        systemImage = value;
    }

    /**
     * The getter is b(). setMemoryData keeps the caller's array itself, not a copy, so later
     * writes to that array change this image's bytes.
     */
    private byte[] memoryData;

    /** The image file's bytes when the image is given in memory. */
    public byte[] b()
    {
        return memoryData;
    }

    public void setMemoryData(byte[] value)
    {
        memoryData = value;
    }

    /**
     * Created once and has no setter, so c() returns the same object for the whole life of this
     * ImageInfo.
     */
    private com.aspose.ms.System.Drawing.e transparentColor = new com.aspose.ms.System.Drawing.e();

    /** The colour drawn transparent (a colour-key mask); empty for none. */
    public com.aspose.ms.System.Drawing.e c()
    {
        return transparentColor;
    }

    /**
     * Starts as a default TextInfo of its own, so no two images share one unless a setter passes
     * the same object.
     */
    private TextInfo textInfo = new TextInfo();

    public TextInfo getTextInfo()
    {
        return textInfo;
    }

    public void setTextInfo(TextInfo value)
    {
        textInfo = value;
    }

    private int tiffFrame;

    public int getTiffFrame()
    {
        return tiffFrame;
    }

    public void setTiffFrame(int value)
    {
        tiffFrame = value;
    }

    private String title;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String value)
    {
        title = value;
    }

    /**
     * Null until a(p) stores a stream; a() and a(p) are the overloads that read and write it.
     */
    private com.aspose.ms.System.d.p imageStream;

    /** The image data when the image is given as a stream. */
    public com.aspose.ms.System.d.p a()
    {
        return imageStream;
    }

    public void a(com.aspose.ms.System.d.p value)
    {
        imageStream = value;
    }
}
