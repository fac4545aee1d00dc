/*
 * Keeps a package part's relationships in a sorted list keyed by id, and moves them to and from
 * the relationships XML. readRelationships parses entries and resolves relative internal targets
 * against a base path. do__5 and if__3 find or add entries and generate rId ids, while for_ and
 * int__2 remove them. do__3 writes the XML and makes targets relative again. A type filter table
 * and each entry's keep flag decide which entries do__3 and the bic enumerator expose: an entry
 * shows if it is kept or its type is not in the filter.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Collections.SortedList;

import java.util.Iterator;

class bib implements IEnumerable
{

    /**
     * Maps each relationship id to its bia; bic enumerates its values directly.
     */
    SortedList relationships = new SortedList();

    /**
     * Holds the last entry found or created by do__5, which checks it first to skip the scan;
     * every removal clears it so it cannot hand back a removed entry.
     */
    private bia lastAccessed;

    /**
     * Next number tried by generateId; reset to 1 once enough removals build up, so freed ids get
     * reused.
     */
    private int nextId = 1;

    /**
     * Counts removals since the last id reset; do__5 compares it with a fifth of the list size.
     */
    private int removedCount = 0;

    /**
     * Full type strings whose entries are hidden from do__3 and bic unless marked keep; the
     * Hashtable constructor swaps a null table for EMPTY_TYPES.
     */
    private Hashtable typeFilter;

    final static Hashtable EMPTY_TYPES = new Hashtable(0);

    private final static char[] SEPARATOR = new char[] { '/' };

    /**
     * Order matters: readRelationships switches on each name's position, from 0 for TargetMode to
     * 3 for Id.
     */
    private static final AttributeNameList ATTRIBUTE_NAMES = new AttributeNameList(new String[] { "TargetMode", "Target",
        "Type", "Id" });

    static Class biaClass;

    public bib()
    {
        this(EMPTY_TYPES);
    }

    /**
     * Copies each bia so targets and flags can change independently, but shares the same type
     * filter table; the id counter, removal count and cache start fresh.
     */
    public bib(bib other)
    {
        relationships = new SortedList(other.relationships.size());

        Iterator iterator = other.relationships.iterator();
        while (iterator.hasNext())
        {
            DictionaryEntry de = (DictionaryEntry) iterator.next();
            relationships.addItem(de.getKey(), new bia((bia) de.getValue()));
        }

        typeFilter = other.typeFilter;
    }

    public bib(Hashtable typeFilter)
    {
        this.typeFilter = typeFilter;
        if (this.typeFilter == null)
            this.typeFilter = EMPTY_TYPES;
    }

    /**
     * Holds the list's lock for the whole pass and reads to the end, adding one entry per
     * Relationship element in the package relationships namespace; other elements are ignored.
     */
    void readRelationships(com.aspose.ms.System.Xml.XmlReader reader, String baseUri)
    {
        int targetMode;
        synchronized (relationships.getSyncRoot())
        {
            for (reader.read(); reader.getReadState() != 3; reader.read())
            {
                if (reader.getNodeType() == com.aspose.ms.System.Xml.XmlNodeType.Element)
                    if ("http://schemas.openxmlformats.org/package/2006/relationships".equals(reader.getNamespaceURI())
                        && "Relationship".equals(reader.getLocalName()))
                    {
                        String id = null;
                        String type = null;
                        String target = null;
                        // Stays -1 when TargetMode is absent or is neither External nor Internal.
                        targetMode = -1;

                        if (reader.moveToFirstAttribute())
                        {
                            do
                            {
                                switch (ATTRIBUTE_NAMES.do__2(reader.getLocalName()))
                                {
                                    case 3:
                                        id = reader.getValue();
                                        break;
                                    case 2:
                                        type = reader.getValue();
                                        break;
                                    case 1:
                                        target = reader.getValue();
                                        break;
                                    case 0:
                                        if ("External".equals(reader.getValue()))
                                            targetMode = 1;
                                        else if ("Internal".equals(reader.getValue()))
                                            targetMode = 0;
                                        break;
                                    default:
                                        break;
                                }
                            } while (reader.moveToNextAttribute());
                            // Moves the reader back from the attributes to the element before the
                            // next read.
                            reader.moveToElement();
                        }

                        // Elements missing any of Id, Type or Target are dropped.
                        if (id != null && type != null && target != null)
                        {

                            // External targets are stored as read; Internal or unspecified targets
                            // that are relative (non-empty, not starting with '/', no "://") are
                            // resolved against baseUri.
                            if (targetMode != 1)
                            {

                                // Resolve a relative target against the base path, collapsing ".." segments
                                if (target.length() > 0 && target.charAt(0) != '/' && com.aspose.ms.System.StringExtensions.indexOf(target, "://") < 0)
                                {
                                    // For baseUri "/ppt/slides" and target "../media/image1.png",
                                    // the parts are "", "ppt", "slides", "..", "media" and
                                    // "image1.png"; the ".." erases itself and "slides", and the
                                    // join gives "/ppt/media/image1.png".
                                    String baseKey = com.aspose.ms.System.StringExtensions.concat(new Object[] { baseUri,
                                        Character.valueOf('/'), target });
                                    String[] parts = com.aspose.ms.System.StringExtensions.split(baseKey, SEPARATOR);
                                    for (int i = 0; i < parts.length; i++)
                                    {
                                        if ("..".equals(parts[i]))
                                        {
                                            parts[i] = null;
                                            int j = i - 1;
                                            // Walks back past parts already erased by earlier ".."
                                            // segments, so each ".." removes one real segment; j
                                            // stops at 0, so a ".." that climbs above the root
                                            // erases part 0.
                                            while (j > 0 && parts[j] == null)
                                                j--;
                                            parts[j] = null;
                                        }
                                    }
                                    // Rejoins the surviving non-empty parts, each prefixed by '/',
                                    // so the result is absolute and empty segments from doubled
                                    // slashes vanish.
                                    target = "";
                                    for (String part : parts)
                                    {
                                        if (part != null && part.length() > 0)
                                            target += "/" + part;
                                    }
                                }
                            }
                            // The mode byte keeps -1 when no usable TargetMode was read.
                            relationships.addItem(id, new bia(id, type, target, (byte) targetMode));
                        }
                    }
            }

        }
    }

    /**
     * Writes the relationships XML to dest, indented when pkge.indent is set, showing only kept or
     * unfiltered entries, as bic does. baseUri is the owning part's path and is used to turn
     * internal targets into relative ones.
     */
    public void do__3(bdq pkge, com.aspose.ms.System.IO.Stream dest, String baseUri)
    {
        com.aspose.ms.System.Xml.XmlTextWriter xw = new com.aspose.ms.System.Xml.XmlTextWriter(dest, com.aspose.ms.System.Text.Encoding
            .while_());
        xw.setNamespaces(true);
        xw.setFormatting(pkge.indent ? 1 : 0);
        xw.writeStartDocument(true);
        xw.writeStartElement("Relationships");
        xw.writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");

        {
            Iterator iterator = relationships.iterator();
            while (iterator.hasNext())
            {
                DictionaryEntry de = (DictionaryEntry) iterator.next();
                bia rel = (bia) de.getValue();
                if (rel.try_() || !typeFilter.contains(rel.int_()))
                {
                    String target = rel.do__2();
                    if (rel.new_() != 1 && com.aspose.ms.System.StringExtensions.indexOf(rel.do__2(), "://") < 0)
                    {

                        // pkge.if__2 maps the stored target to a path; a null result leaves this
                        // relationship out of the output.
                        String relPath = pkge.if__2(target);

                        if (relPath == null)
                        {
                            continue;
                        }
                        int length = com.aspose.ms.System.msMath.min(baseUri.length(), relPath.length());

                        // Find the last common directory of the base path and the target path
                        int lastSlash = 0;
                        for (int i = 0; i < length; i++)
                        {
                            if (baseUri.charAt(i) != relPath.charAt(i))
                            {
                                break;
                            }
                            if (baseUri.charAt(i) == '/')
                            {
                                lastSlash = i;
                            }
                        }

                        // Each '/' in baseUri after lastSlash, excluding its last character, adds
                        // one "../". For baseUri "/ppt/slides/slide1.xml" and relPath
                        // "/ppt/media/image1.png", lastSlash is 4, the scan down from index 20
                        // finds '/' at 11, and the target becomes "../media/image1.png".
                        int j = baseUri.length() - 2;
                        com.aspose.ms.System.Text.msStringBuilder sb = new com.aspose.ms.System.Text.msStringBuilder();
                        while (j > lastSlash)
                        {
                            if (baseUri.charAt(j--) == '/')
                            {
                                sb.do__12("../");
                            }
                        }
                        sb.do__24(relPath, lastSlash + 1, relPath.length() - lastSlash - 1);
                        target = sb.toString();
                    }
                    xw.writeStartElement("Relationship");
                    xw.writeAttributeString("Id", rel.for_());
                    xw.writeAttributeString("Type", rel.int_());
                    xw.writeAttributeString("Target", target);
                    // Mode -1 writes no TargetMode attribute.
                    if (rel.new_() != -1)
                    {
                        xw.writeAttributeString("TargetMode", rel.new_() == 1 ? "External" : "Internal");
                    }
                    xw.writeEndElement();
                }
            }
        }
        xw.writeEndElement();
        xw.writeEndDocument();
        xw.flush();
    }

    /**
     * Finds or adds an entry with mode -1.
     */
    public bia do__4(String type, String target)
    {
        return do__5(type, target, (byte) -1);
    }

    /**
     * Returns an entry that matches type, target and mode, checking the cache first and then every
     * entry; otherwise it adds a new entry under a fresh id. All three must match, so the same
     * target with another mode gets its own entry.
     */
    public bia do__5(String type, String target, byte mode)
    {
        synchronized (relationships.getSyncRoot())
        {

            if (lastAccessed != null && com.aspose.ms.System.StringExtensions.equals(lastAccessed.do__2(), target)
                && com.aspose.ms.System.StringExtensions.equals(lastAccessed.int_(), type) && lastAccessed.new_() == mode)
            {
                return lastAccessed;
            }

            {
                Iterator iterator = relationships.iterator();
                while (iterator.hasNext())
                {
                    DictionaryEntry de = (DictionaryEntry) iterator.next();
                    bia rel = (bia) de.getValue();
                    if (com.aspose.ms.System.StringExtensions.equals(rel.do__2(), target) && com.aspose.ms.System.StringExtensions.equals(rel.int_(), type)
                        && rel.new_() == mode)
                    {
                        lastAccessed = rel;
                        return rel;
                    }
                }

            }

            // Uses integer division: with 10 entries and 3 removals, 3 > 2, so numbering restarts
            // at rId1 and generateId fills the gaps; below 5 entries the limit is 0, so any
            // removal triggers the restart.
            if (removedCount > relationships.size() / 5)
            {
                removedCount = 0;
                nextId = 1;
            }

            String id = generateId();
            // Stores the entry under the new id, which generateId has already checked is unused,
            // and caches it.
            relationships.set_Item(id, lastAccessed = new bia(id, type, target, mode));

            return lastAccessed;
        }
    }

    void resetKeep()
    {
        applyKeep(false);
    }

    /**
     * Entries whose type is in the filter get value; all others are forced to kept. After
     * resetKeep, only filtered entries stay hidden until they are marked again.
     */
    void applyKeep(boolean value)
    {
        {
            Iterator iterator = relationships.iterator();
            while (iterator.hasNext())
            {
                DictionaryEntry de = (DictionaryEntry) iterator.next();
                bia rel = (bia) de.getValue();
                if (typeFilter.contains(rel.int_()))
                {
                    rel.do__5(value);
                }
                else
                {
                    rel.do__5(true);
                }
            }

        }
    }

    /**
     * Tries "rId" plus nextId and moves past each id already taken; nextId ends one past the id
     * returned.
     */
    private String generateId()
    {

        for (;;)
        {
            String id = com.aspose.ms.System.StringExtensions.concat(new Object[] { "rId", Integer.valueOf(nextId++) });
            if (!relationships.containsKey(id))
            {
                return id;
            }
        }
    }

    public bia do__8(String id)
    {
        synchronized (relationships.getSyncRoot())
        {
            return (bia) relationships.get_Item(id);
        }
    }

    /**
     * Returns a new array of the entries that match as collect decides; the array is empty when
     * none match.
     */
    public bia[] if__2(String typeNamespace)
    {
        synchronized (relationships.getSyncRoot())
        {
            ArrayList relationsList = collect(typeNamespace);
            return (bia[]) com.aspose.ms.System.Array.unboxing(relationsList.toArray(com.aspose.ms.lang.Operators
                .typeOf((biaClass != null
                    ? biaClass : (biaClass = new bia[0].getClass().getComponentType())))));
        }
    }

    /**
     * Updates the first matching entry with the new target and mode, or adds one through do__5
     * when none matches; a short name given here becomes the new entry's type as written. do__5
     * takes the same sync root again inside this lock, which Java allows.
     */
    public bia if__3(String typeName, String target, byte mode)
    {
        synchronized (relationships.getSyncRoot())
        {
            bia rel = null;
            if (com.aspose.ms.System.StringExtensions.indexOf(typeName, '/') < 0)
            {
                {
                    Iterator iterator = relationships.getValues().iterator();
                    while (iterator.hasNext())
                    {
                        bia r = (bia) iterator.next();
                        if (com.aspose.ms.System.StringExtensions.equals(r.if__2(), typeName))
                        {
                            rel = r;
                            break;
                        }
                    }
                }
            }
            else
            {
                {
                    Iterator iterator = relationships.getValues().iterator();
                    while (iterator.hasNext())
                    {
                        bia r = (bia) iterator.next();
                        if (com.aspose.ms.System.StringExtensions.equals(r.int_(), typeName))
                        {
                            rel = r;
                            break;
                        }
                    }
                }
            }

            if (rel == null)
                return do__5(typeName, target, mode);
            else
            {
                rel.do__3(target);
                rel.do__4(mode);
                return rel;
            }
        }
    }

    /**
     * A name with no '/' is compared with each entry's last type segment, so "image" matches any
     * type ending in "/image"; a name containing '/' must equal the whole type.
     */
    private ArrayList collect(String typeName)
    {
        synchronized (relationships.getSyncRoot())
        {
            ArrayList relationsList = new ArrayList();
            if (com.aspose.ms.System.StringExtensions.indexOf(typeName, '/') < 0)
            {
                {
                    Iterator iterator = relationships.getValues().iterator();
                    while (iterator.hasNext())
                    {
                        bia r = (bia) iterator.next();
                        if (com.aspose.ms.System.StringExtensions.equals(r.if__2(), typeName))
                            relationsList.addItem(r);
                    }
                }
            }
            else
            {
                {
                    Iterator iterator = relationships.getValues().iterator();
                    while (iterator.hasNext())
                    {
                        bia r = (bia) iterator.next();
                        if (com.aspose.ms.System.StringExtensions.equals(r.int_(), typeName))
                            relationsList.addItem(r);
                    }
                }
            }
            return relationsList;
        }
    }

    /**
     * removedCount grows by one on each call, whether or not the id was present; the cache is
     * cleared so do__5 cannot return the removed entry.
     */
    public void for_(String id)
    {
        synchronized (relationships.getSyncRoot())
        {
            relationships.removeItem(id);
            removedCount++;
        }
        lastAccessed = null;
    }

    /**
     * The argument is matched as a type name, as in collect, and every matching entry is removed;
     * removedCount grows by the number removed.
     */
    public void int__2(String id)
    {
        synchronized (relationships.getSyncRoot())
        {
            ArrayList relList = collect(id);
            {
                Iterator iterator = relList.iterator();
                while (iterator.hasNext())
                {
                    bia r = (bia) iterator.next();
                    relationships.removeItem(r.for_());
                }
            }
            removedCount += relList.size();
        }
        lastAccessed = null;
    }

    Hashtable getTypeFilter()
    {
        return typeFilter;
    }

    void do__9(Hashtable value)
    {
        typeFilter = value;
    }

    /**
     * Keys each short name by the officeDocument relationships base string with that name
     * appended, and stores the short name as the value, giving a table usable as a type filter.
     */
    static Hashtable relationshipTypes(String[] types)
    {
        Hashtable result = new Hashtable(types.length);
        for (String type : types)
            result.addItem(com.aspose.ms.System.StringExtensions.concat(new String[] {
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships/", type }), type);
        return result;
    }

    /**
     * Returns true if any entry, filtered or not, has keep set; false on an empty list.
     */
    boolean hasKept()
    {
        Iterator iterator = relationships.getValues().iterator();
        while (iterator.hasNext())
        {
            if (((bia) iterator.next()).try_())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Enumerates only the visible entries, as bic filters them.
     */
    public IEnumerator iterator()
    {
        return new bic(this);
    }

    public Iterator iterator_2()
    {
        return iterator();
    }

    /**
     * bic calls this on every step, so a filter replaced through do__9 takes effect in an
     * enumeration already under way.
     */
    static Hashtable typeFilterOf(bib owner)
    {
        return owner.typeFilter;
    }

}
