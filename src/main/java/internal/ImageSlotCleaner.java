package internal;

/** Frees an image slot of a resource table that an image could not be loaded into. */
final class ImageSlotCleaner
{
    private ImageSlotCleaner()
    {
    }

    /** The slot holds a fresh, unused image again (what a failed load left in it is dropped). */
    static void clear(FontTable table, int index)
    {
        if (index >= 0 && index < table.imageSlotCount)
            table.images[index] = new ImageResource();
    }
}
