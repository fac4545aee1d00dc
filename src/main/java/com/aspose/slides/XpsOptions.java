package com.aspose.slides;

/**
 * <p>Options of saving a presentation as XPS.</p>
 */
public class XpsOptions extends SaveOptions
{
    private boolean saveMetafilesAsPng = true;

    /**
     * <p>Determines whether vector images should be converted to raster formats, or not.<br />
     * If true, vector images are converted to Portable Network Graphics format (PNG).</p>
     */
    public boolean getSaveMetafilesAsPng()
    {
        return saveMetafilesAsPng;
    }

    public void setSaveMetafilesAsPng(boolean value)
    {
        saveMetafilesAsPng = value;
    }
}
