package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;

/**
 * The records of a presentation's "PowerPoint Document" stream as they are reached from its
 * "Current User" stream: the CurrentUserAtom gives the offset of the last UserEditAtom, each
 * UserEditAtom its PersistDirectoryAtom (and the edit before it), and the directories give the
 * offset of each persist object: the DocumentContainer and the slides, masters and notes it lists.
 * The slides, masters and notes pages made from them are kept here by their ids.
 */
class PresentationDocument
{
    private final Object owner;
    private final byte[] stream;
    private final cfw userEdit;
    private final ArrayList directories = new ArrayList();
    private final sz document;
    private final Hashtable components = new Hashtable();
    private long copies;

    /**
     * Reads the reading path: the CurrentUserAtom of "Current User", then the UserEditAtoms and
     * PersistDirectoryAtoms of "PowerPoint Document" back to the first edit, then the
     * DocumentContainer. A "Current User" stream that is not a CurrentUserAtom, or whose header
     * token is neither the plain nor the encrypted one, is not a PowerPoint 97-2003 presentation.
     */
    PresentationDocument(Object owner, byte[] currentUser, byte[] stream)
    {
        this.owner = owner;
        this.stream = stream;
        ArrayList user = RecordReader.readRecords(owner, currentUser, 0, currentUser.length);
        mk current = user.size() > 0 && user.get_Item(0) instanceof mk ? (mk) user.get_Item(0) : null;
        if (current == null || (current.getHeaderToken() != mk.TOKEN_PLAIN && current.getHeaderToken() != mk.TOKEN_ENCRYPTED))
            throw new PptReadException("The \"Current User\" stream does not start a PowerPoint 97-2003 presentation.");
        if (current.getHeaderToken() == mk.TOKEN_ENCRYPTED)
            throw new PptReadException("The presentation is encrypted.");

        bhq edit = recordAt(current.getOffsetToCurrentEdit());
        if (!(edit instanceof cfw))
            throw new PptReadException("The current edit of the presentation is not a UserEditAtom.");
        userEdit = (cfw) edit;
        // The directories of the current edit first, then of each earlier edit: a persist object
        // that a later edit wrote again is found in the later directory.
        cfw e = userEdit;
        java.util.HashSet<Long> seen = new java.util.HashSet<Long>();
        while (e != null && seen.add(e.getOffsetPersistDirectory()))
        {
            bhq directory = recordAt(e.getOffsetPersistDirectory());
            if (directory instanceof aws)
                directories.addItem(directory);
            bhq before = e.getOffsetLastEdit() != 0 ? recordAt(e.getOffsetLastEdit()) : null;
            e = before instanceof cfw ? (cfw) before : null;
        }
        bhq doc = getPersistObject(userEdit.getDocPersistIdRef());
        if (!(doc instanceof sz))
            throw new PptReadException("The presentation's DocumentContainer is not found.");
        document = (sz) doc;
    }

    /**
     * The record at an offset of the stream, or null when the offset is outside it.
     */
    bhq recordAt(long offset)
    {
        if (offset < 0 || offset + 8 > stream.length)
            return null;
        int pos = (int) offset;
        int length = apt.int_(stream, pos + 4);
        ArrayList one = RecordReader.readRecords(owner, stream, pos, 8 + length);
        return one.size() > 0 ? (bhq) one.get_Item(0) : null;
    }

    /**
     * The record of a persist id as the latest directory that lists it gives it, or null.
     */
    bhq getPersistObject(long persistId)
    {
        for (int i = 0; i < directories.size(); i++)
        {
            long offset = ((aws) directories.get_Item(i)).getOffset(persistId);
            if (offset >= 0)
                return recordAt(offset);
        }
        return null;
    }

    /**
     * The DocumentContainer.
     */
    sz this_()
    {
        return document;
    }

    /**
     * The persist id seed of the current edit: the highest persist id in use.
     */
    int char_()
    {
        return (int) userEdit.getPersistIdSeed();
    }

    /**
     * How many times a master of this presentation was copied.
     */
    long for__3()
    {
        return copies;
    }

    void do__7(long value)
    {
        copies = value;
    }

    /**
     * The slide, master or notes page loaded under the id given, or null.
     */
    SlideComponent if__2(long id)
    {
        return (SlideComponent) components.get_Item(Long.valueOf(id));
    }

    /**
     * Keeps a loaded slide, master or notes page under its id.
     */
    void add(long id, SlideComponent component)
    {
        components.set_Item(Long.valueOf(id), component);
    }
}
