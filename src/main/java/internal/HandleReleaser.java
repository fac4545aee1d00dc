package internal;

/**
 * Starts a new content stream (a pattern's) afresh: no font or resource is in use yet, so its
 * resources list only what it selects, and its graphics state has a single default level.
 */
final class HandleReleaser
{
    private HandleReleaser()
    {
    }

    static void releaseFonts(ContentStreamWriter.StreamState stack, FontTable table)
    {
        for (FontEntry entry : table.entries)
        {
            if (entry != null)
                entry.used = false;
        }
        stack.fontIndex = -1;
    }

    static void releaseResources(ContentStreamWriter.StreamState stack, FontTable table)
    {
        for (ResourceEntry entry : table.resources)
        {
            if (entry != null)
                entry.used = false;
        }
    }

    static void releaseState(ContentStreamWriter.StreamState stack)
    {
        stack.states = new ContentStreamWriter.StreamLevel[] { new ContentStreamWriter.StreamLevel() };
        stack.stateIndex = 0;
        stack.stateCount = 1;
    }
}
