package internal;

/** Writes a frame of a multi-frame image (a TIFF page, decoded to samples) as an image XObject. */
final class ImageCopier
{
    private ImageCopier()
    {
    }

    static void copy(PdfImageInserter writer, int handle)
    {
        new ImageEmbedder().embed(writer, handle);
    }
}
