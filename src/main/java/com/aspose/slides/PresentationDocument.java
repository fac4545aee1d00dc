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
    private final Hashtable persistObjects = new Hashtable();
    private final byte[] currentUser;
    private long copies;
    private bhd keys;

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
        this.currentUser = currentUser;
        ArrayList user = RecordReader.readRecords(owner, currentUser, 0, currentUser.length);
        mk current = user.size() > 0 && user.get_Item(0) instanceof mk ? (mk) user.get_Item(0) : null;
        if (current == null || (current.getHeaderToken() != mk.TOKEN_PLAIN && current.getHeaderToken() != mk.TOKEN_ENCRYPTED))
            throw new PptReadException("The \"Current User\" stream does not start a PowerPoint 97-2003 presentation.");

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
        if (current.getHeaderToken() == mk.TOKEN_ENCRYPTED)
            checkEncryption();
        bhq doc = getPersistObject(userEdit.getDocPersistIdRef());
        if (!(doc instanceof sz))
            throw new PptReadException("The presentation's DocumentContainer is not found.");
        document = (sz) doc;
    }

    /**
     * An encrypted document: without a password it is refused; with one, the encryption header of
     * its CryptSession10Container (the persist object the current edit names; user edits and
     * persist directories are not encrypted) goes to PasswordEncryptor, which must verify the
     * password. [MS-PPT] encrypts with RC4 CryptoAPI: every other persist object, record header
     * and all, is decrypted in place with a fresh RC4 of the block of its persist id. A header of
     * the AES algorithms is verified, but its records are not read.
     */
    private void checkEncryption()
    {
        String password = owner instanceof Presentation && ((Presentation) owner).getLoadOptions() != null
                ? ((Presentation) owner).getLoadOptions().getPassword() : null;
        if (password == null || password.length() == 0)
            throw new PptReadException("The presentation is encrypted.");
        long offset = -1;
        for (int i = 0; i < directories.size() && offset < 0; i++)
            offset = ((aws) directories.get_Item(i)).getOffset(userEdit.getEncryptSessionPersistIdRef());
        if (offset < 0 || offset + 8 > stream.length)
            throw new PptReadException("The presentation is encrypted, and its encryption header is not found.");
        int length = Math.min(apt.int_(stream, (int) offset + 4), stream.length - (int) offset - 8);
        byte[] info = new byte[length];
        System.arraycopy(stream, (int) offset + 8, info, 0, length);
        PasswordEncryptor encryptor;
        try
        {
            encryptor = new PasswordEncryptor(info, password);
        }
        catch (com.aspose.ms.System.ArgumentException e)
        {
            throw new PptReadException("The presentation's encryption is not read: " + e.getMessage().trim() + ".");
        }
        if (!encryptor.verifyPassword())
            throw new PptReadException("The password is wrong.");
        keys = encryptor.getRc4Keys();
        if (keys == null)
            throw new PptReadException("The presentation's records are not read: [MS-PPT] encrypts them with RC4 CryptoAPI only.");
        for (int i = 0; i < directories.size(); i++)
        {
            aws directory = (aws) directories.get_Item(i);
            for (Long id : directory.getPersistIds())
            {
                long at = directory.getOffset(id);
                if (id == userEdit.getEncryptSessionPersistIdRef() || at < 0 || at + 8 > stream.length)
                    continue;
                bhd.Block cipher = keys.do__2(id.intValue());
                byte[] header = cipher.do__2(java.util.Arrays.copyOfRange(stream, (int) at, (int) at + 8));
                int end = (int) Math.min(at + 8 + apt.new_(header, 4), stream.length);
                byte[] record = cipher.do__2(java.util.Arrays.copyOfRange(stream, (int) at, end));
                System.arraycopy(record, 0, stream, (int) at, record.length);
            }
        }
    }

    /**
     * For an encrypted document, decrypts the "Pictures" stream in place: each picture's record
     * header, its one or two (an odd instance) UIDs, its metafile header (EMF, WMF, PICT) or tag
     * byte (a bitmap), and its data each with a fresh RC4 of block 0 ([MS-PPT]); and puts the
     * streams of "EncryptedSummary" ([MS-OFFCRYPTO] 2.3.5.4), decrypted, into the compound file in
     * place of their unencrypted stand-ins.
     */
    void decryptStreams(org.apache.poi.poifs.filesystem.POIFSFileSystem fs, byte[] pictures)
    {
        if (keys == null)
            return;
        bhd.Block block0 = keys.do__2(0);
        for (int pos = 0; pos + 8 <= pictures.length; )
        {
            byte[] header = block0.do__2(java.util.Arrays.copyOfRange(pictures, pos, pos + 8));
            int type = apt.if__2(header, 2);
            int end = (int) Math.min(pos + 8 + apt.new_(header, 4), pictures.length);
            int[] sizes = { 8, 16, (apt.if__2(header, 0) >> 4 & 1) * 16, type >= 0xF01A && type <= 0xF01C ? 34 : 1, end };
            for (int i = 0, at = pos; i < sizes.length && at < end; at += sizes[i++])
            {
                int size = Math.min(sizes[i], end - at);
                byte[] piece = block0.do__2(java.util.Arrays.copyOfRange(pictures, at, at + size));
                System.arraycopy(piece, 0, pictures, at, size);
            }
            pos = end;
        }
        try
        {
            if (!fs.getRoot().hasEntry("EncryptedSummary"))
                return;
            byte[] data;
            try (java.io.InputStream in = fs.createDocumentInputStream("EncryptedSummary"))
            {
                data = in.readAllBytes();
            }
            vj summary = vj.do__4(new com.aspose.ms.System.IO.MemoryStream(data), keys);
            for (int i = 0; i < summary.new_.length; i++)
            {
                if (summary.new_[i].do__2())
                    fs.getRoot().createOrUpdateDocument(summary.new_[i].byte_, new java.io.ByteArrayInputStream(summary.do__5(keys, i)));
            }
        }
        catch (java.io.IOException e)
        {
            throw new PptReadException("The presentation's encrypted summary is not read.");
        }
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
     * The record of a persist id as the latest directory that lists it gives it, or null. A record
     * is read once: the slides hold the same records that the document writes back.
     */
    bhq getPersistObject(long persistId)
    {
        Object known = persistObjects.get_Item(Long.valueOf(persistId));
        if (known != null)
            return (bhq) known;
        for (int i = 0; i < directories.size(); i++)
        {
            long offset = ((aws) directories.get_Item(i)).getOffset(persistId);
            if (offset >= 0)
            {
                bhq record = recordAt(offset);
                if (record != null)
                    persistObjects.set_Item(Long.valueOf(persistId), record);
                return record;
            }
        }
        return null;
    }

    /**
     * A record with its 8-byte header.
     */
    static byte[] toBytes(bhq record)
    {
        byte[] out = new byte[record.f_() + 8];
        apt.do__5(out, 0, record.short_());
        apt.if__4(out, 2, record.do__5());
        apt.for__3(out, 4, record.f_());
        record.do__4(8, out);
        return out;
    }

    /**
     * Writes the document as one edit: every persist object (the records the slides hold, with
     * their changes, the others as read) in persist id order, then a PersistDirectoryAtom that
     * lists them all and the UserEditAtom pointing at it (no earlier edit). Gives the new
     * "Current User" and "PowerPoint Document" streams. A decrypted document is not written: its
     * records would go out plain under the encrypted markers.
     */
    byte[][] write()
    {
        if (keys != null)
            throw new PptException("An encrypted presentation is not saved as .ppt.");
        java.util.TreeSet<Long> ids = new java.util.TreeSet<Long>();
        for (int i = 0; i < directories.size(); i++)
            ids.addAll(((aws) directories.get_Item(i)).getPersistIds());
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        java.util.TreeMap<Long, Integer> offsets = new java.util.TreeMap<Long, Integer>();
        for (Long id : ids)
        {
            bhq record = getPersistObject(id);
            if (record == null)
                continue;
            offsets.put(id, out.size());
            out.writeBytes(toBytes(record));
        }

        // the directory: each run of consecutive ids as one entry (id in the low 20 bits, count in
        // the high 12 bits, at most 4095 offsets an entry), followed by its offsets
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        java.util.ArrayList<Long> sorted = new java.util.ArrayList<Long>(offsets.keySet());
        byte[] four = new byte[4];
        for (int i = 0; i < sorted.size(); )
        {
            int run = 1;
            while (i + run < sorted.size() && run < 4095 && sorted.get(i + run) == sorted.get(i) + run)
                run++;
            apt.do__9(four, 0, (sorted.get(i) & 0xFFFFF) | ((long) run << 20));
            body.writeBytes(four);
            for (int j = i; j < i + run; j++)
            {
                apt.do__9(four, 0, offsets.get(sorted.get(j)) & 0xFFFFFFFFL);
                body.writeBytes(four);
            }
            i += run;
        }
        int directoryOffset = out.size();
        byte[] header = new byte[8];
        apt.do__5(header, 0, (short) 0);
        apt.if__4(header, 2, aws.RECORD_TYPE);
        apt.for__3(header, 4, body.size());
        out.writeBytes(header);
        out.writeBytes(body.toByteArray());

        // the UserEditAtom as read, with no earlier edit and the new directory
        int editOffset = out.size();
        byte[] edit = toBytes(userEdit);
        apt.do__9(edit, 8 + 8, 0);
        apt.do__9(edit, 8 + 12, directoryOffset);
        long seed = Math.max(userEdit.getPersistIdSeed(), sorted.isEmpty() ? 0 : sorted.get(sorted.size() - 1));
        apt.do__9(edit, 8 + 20, seed);
        out.writeBytes(edit);

        // the CurrentUserAtom as read, pointing at the new UserEditAtom
        byte[] user = currentUser.clone();
        apt.do__9(user, 8 + 8, editOffset);
        return new byte[][] { user, out.toByteArray() };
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
