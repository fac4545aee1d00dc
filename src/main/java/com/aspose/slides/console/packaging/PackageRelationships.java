/*
 * Holds a package's parts and its root relationship collection, and links them together.
 * loadRelationships walks the parts whose extension is "rels", works out the owner URI of each and
 * parses it into either the root collection or the owning part's collection. The navigation
 * methods pick a relationship by type from a part, or from the root when the part is null, resolve
 * its target against that starting URI with resolveUri, and look the result up among the parts.
 * addPartReturningId registers a new part and records a relationship to it from its source. Parts
 * must already be in the collection before loadRelationships runs, because a rels item whose owner
 * part is absent makes getPart throw.
 */
package com.aspose.slides.console.packaging;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.slides.chars.util.PerfectHashIndex;
import com.aspose.ms.System.StringUtil;
import com.aspose.slides.util.TokenReader;
import com.aspose.slides.system.system.console.console.console.util.system.IteratorUtil;

import java.util.Iterator;

public abstract class PackageRelationships {

    /**
     * Tracks relationships in the /_rels/.rels (package root) XML item.
     */
    private final RelationshipCollection packageRelationships = new RelationshipCollection("/");
    private final PartCollection parts = new PartCollection();

    private static final String ROOT_PATH = "/";

    public void loadRelationships() {
        Iterator iterator = IteratorUtil.iteratorOf(parts);
        while (iterator.hasNext()) {
            final EmbeddedPart part = (EmbeddedPart) iterator.next();
            if ("rels".equals(part.getExtension())) {
                // Strips the rels folder and suffix to get the owner, e.g.
                // "/ppt/_rels/presentation.xml.rels" becomes "/ppt/presentation.xml", and
                // "/_rels/.rels" becomes "/".
                String uri = StringHelper.replace(StringHelper.replace(part.getUri(), "/_rels", ""), ".rels", "");
                // Only the exact result "/" goes to the package-level collection; any other owner
                // is fetched with getPart, which throws if that part is not present.
                if (ROOT_PATH.equals(uri))
                    readRelationships(part, packageRelationships);
                else
                    readRelationships(part, getPart(uri).getRelationships());
            }
        }
    }

    public PartCollection getParts() {
        return parts;
    }

    public RelationshipCollection getPackageRelationships() {
        return packageRelationships;
    }

    public EmbeddedPart findPart(String uri) {
        return parts.findByUri(uri);
    }

    public EmbeddedPart getPart(String uri) {
        final EmbeddedPart var = findPart(uri);
        // Unlike findPart, which returns null, this throws, so callers that must have the part get
        // a clear failure.
        if (var == null)
            throw new InvalidOperationException(StringHelper.format("Cannot find part '{0}'.", new Object[] { uri }));
        return var;
    }

    /**
     * Finds target by relationship. Returns null if navigation fails somewhere.
     *
     * @param currentPart Part to start with, may be null to start with
     * {@link #getPackageRelationships()}.
     * @param relationshipType Type of the relationship to follow.
     */
    public EmbeddedPart findRelationshipTarget(EmbeddedPart currentPart, String relationshipType) {
        final RelationshipCollection relationships;
        final String baseUri;

        if (currentPart == null) {
            relationships = packageRelationships;
            baseUri = ROOT_PATH;
        } else {
            relationships = currentPart.getRelationships();
            baseUri = currentPart.getUri();
        }

        // Only the first relationship of the type is followed, in the order the collection yields
        // them.
        final Relationship relationship = relationships.getRelationshipByType(relationshipType);
        // No relationship of the type gives null, but a relationship whose resolved target is not
        // among the parts makes getPart throw instead.
        if (relationship != null)
            return getPart(resolveUri(baseUri, relationship.getTargetUri()));
        else
            return null;
    }

    /**
     * Get relationship target.
     *
     * @param currentPart Part to start with, may be null to start with
     * {@link #getPackageRelationships}.
     * @param relationshipType Type of the relationship to follow.
     */
    public EmbeddedPart getRelationshipTarget(EmbeddedPart currentPart, String relationshipType) {
        // Same lookup as findRelationshipTarget, but a missing relationship becomes an exception
        // instead of null.
        final EmbeddedPart targetPart = findRelationshipTarget(currentPart, relationshipType);
        if (targetPart == null)
            throw new InvalidOperationException(
                    StringHelper.format("Cannot find target of relationship '{0}'", new Object[] { relationshipType }));
        return targetPart;
    }

    public EmbeddedPart addPart(EmbeddedPart from, String resolvedUri, String partContentType,
            String relationshipType) {
        // A one-element array serves as an out parameter for the relationship ID.
        String[] relId = { null };
        EmbeddedPart retVal = addPartReturningId(from, resolvedUri, partContentType, relationshipType, relId);
        String newRelId = relId[0];
        return retVal;
    }

    public EmbeddedPart addPartReturningId(EmbeddedPart from, String resolvedUri, String partContentType,
            String relationshipType, String[] rId) {
        // A relative URI is resolved against the source part, e.g. from "/ppt/slides/slide1.xml",
        // "../media/a.png" becomes "/ppt/media/a.png". With no source the URI is used as given.
        resolvedUri = from != null ? resolveUri(from.getUri(), resolvedUri) : resolvedUri;
        EmbeddedPart retVal = new EmbeddedPart(resolvedUri, partContentType);
        parts.add(retVal);
        // Marked internal (false); addRelationship returns the ID of an existing relationship if
        // one already has this target, so repeated links reuse one ID.
        rId[0] = (from != null ? from.getRelationships() : packageRelationships).addRelationship(relationshipType,
                retVal.getUri(), false);
        return retVal;
    }

    public void visitRelationships(Stream relationshipVisitor) {
        // Intentionally empty.
    }

    /**
     * Builds a path from the referring part's folder to partUri, e.g. "/ppt/slides/slide1.xml" and
     * "/ppt/media/image1.png" give "../media/image1.png". A partUri not starting with "/" is
     * returned unchanged.
     */
    public static String makeRelativeUri(String referringPartUri, String partUri) {

        if (!StringHelper.startsWith(partUri, "/")) {
            return partUri;
        }

        String part1 = referringPartUri;
        String part2 = partUri;
        int slash = 0, i;
        // slash ends as the index of the last '/' shared by both strings before they differ;
        // above, the common prefix is "/ppt/", so slash is 4.
        for (i = 0; i < MathHelper.minInt(part1.length(), part2.length()); ++i) {
            if (part1.charAt(i) == '/' && part2.charAt(i) == '/') {
                slash = i;
            }
            if (part1.charAt(i) != part2.charAt(i))
                break;
        }

        final String retVal = "../";
        String uri = partUri;
        msStringBuilder buf = new msStringBuilder();
        // One "../" is added for each '/' left in the referring URI after the shared folder;
        // "slides/slide1.xml" has one.
        for (i = slash + 1; i < part1.length(); ++i) {
            if (part1.charAt(i) == '/') {
                buf.append(retVal);
            }
        }

        // Appends partUri after the shared folder, here "media/image1.png".
        buf.append(uri, slash + 1, uri.length() - (slash + 1));
        return buf.toString();
    }

    /**
     * Resolve relative URI in relation to a base URI.
     * 
     * @param baseUri Base URI.
     * @param relativeUri URI to resolve.
     * @return The resolved URI.
     */
    public static String resolveUri(String baseUri, String relativeUri) {
        // A rooted URI needs no resolving.
        if (StringHelper.startsWith(relativeUri, "/"))
            return relativeUri;

        if (StringUtil.textEquals(relativeUri, "NULL"))
            return "";

        // Starts from the base's folder, e.g. "/ppt/slides/slide1.xml" gives "/ppt/slides/".
        String uri = getParentDirectory(baseUri);
        int npos = 0, pos;
        while (true) {
            pos = StringHelper.indexOf(relativeUri, "../", npos);
            // indexOf returns -1 when no "../" remains, which is below npos, so the rest is
            // appended and the loop ends.
            if (pos < npos) {
                uri = StringHelper.concat(uri,
                        StringHelper.substring(relativeUri, npos, relativeUri.length() - npos));
                break;
            }

            // Text between "../" segments, as in "a/../b", is appended before climbing one folder.
            if (pos > npos) {
                uri = StringHelper.concat(uri, StringHelper.substring(relativeUri, npos, pos - npos));
            }
            uri = getParentDirectory(uri);
            // Skips past the three characters of "../".
            npos = pos + AssociatedRelationshipNonUnique.length();
        }
        return uri;
    }

    /**
     * Cuts after the last '/' that is not the final character: "/ppt/slides/" gives "/ppt/" and
     * "/ppt/x.xml" gives "/ppt/". Root stays "/", so extra "../" cannot climb above it. A string
     * with no such slash gives "".
     */
    private static String getParentDirectory(String uri) {
        if (StringUtil.isNotEmpty(uri)) {
            if (ROOT_PATH.equals(uri)) {
                return uri; // Root directory has no more upper directories.
            } else {
                for (int i = uri.length() - 1; i >= 0; --i) {
                    if (uri.charAt(i) == '/' && i < uri.length() - 1) {
                        return StringHelper.substring(uri, 0, i + 1);
                    }
                }
                return "";
            }
        } else {
            return uri;
        }
    }
    private static final String AssociatedRelationshipNonUnique = "../";

    /**
     * Parses the rels XML: each "Relationship" element has its attributes gathered, and elements
     * with other names are skipped.
     */
    private static void readRelationships(EmbeddedPart part, RelationshipCollection relationships) {
        TokenReader r = new TokenReader(part.getContent());
        while (r.moveToElement("Relationships")) {
            switch (RELATIONSHIP_FIELD_NAMES.indexOf(r.getLocalName())) {
                case REL_RELATIONSHIPS_ID:
                    String id = null;
                    String type = null, target = null;
                    boolean isExternal = false;
                    while (r.hasMoreAttributes()) {
                        // Attributes other than the four listed are ignored, and missing ones stay
                        // null.
                        switch (RELATIONSHIP_FIELD_NAMES.indexOf(r.getLocalName())) {
                            case REL_RELATIONSHIP_ID:
                                id = r.getAttributeValue();
                                break;

                            case REL_RELATIONSHIP_TYPE:
                                type = r.getAttributeValue();
                                break;

                            case REL_RELATIONSHIP_TARGET:
                                target = r.getAttributeValue();
                                break;

                            case REL_RELATIONSHIP_TARGETMODE:
                                // Only the exact value "External" marks the target external; an
                                // absent TargetMode leaves it internal.
                                isExternal = "External".equals(r.getAttributeValue());
                                break;
                        }
                    }

                    // Stores the ID and target exactly as read, without addRelationship's
                    // deduplication or ID generation.
                    relationships.insertRelationship(id, type, target, isExternal);
                    break;

                default:
                    r.skip();
                    break;
            }
        }
    }

    // Relationships parsing
    private static final PerfectHashIndex RELATIONSHIP_FIELD_NAMES = new PerfectHashIndex(
            new String[] { "Relationship", "Id", "Type", "Target", "TargetMode" });

    /**
     * These values are positions in RELATIONSHIP_FIELD_NAMES and must match its array order;
     * REL_RELATIONSHIPS_ID (0) matches "Relationship".
     */
    private static final int
    /* Root Node & Attributes */
            REL_RELATIONSHIPS_ID = 0,
                                REL_RELATIONSHIP_ID = 1,
                REL_RELATIONSHIP_TYPE = 2,
                REL_RELATIONSHIP_TARGET = 3,
                REL_RELATIONSHIP_TARGETMODE = 4;
}
