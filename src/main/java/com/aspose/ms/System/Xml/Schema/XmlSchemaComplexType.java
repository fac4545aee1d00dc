/*
 * Holds a complex type's content particle, attributes and mixed and abstract flags, and derives
 * the content type code from them. Two static helpers walk a particle tree recursively: one looks
 * for any group or element reference, and the other copies the tree so that each compositor at
 * every level gets a fresh item list.
 */
package com.aspose.ms.System.Xml.Schema;

/**
 * A complex type: a content model of particles plus attributes.
 */
public class XmlSchemaComplexType extends XmlSchemaType {
    private XmlSchemaParticle particle;
    private final XmlSchemaObjectCollection attributes = new XmlSchemaObjectCollection();
    private boolean isMixed;
    private boolean isAbstract;

    public XmlSchemaParticle getParticle() {
        return particle;
    }

    public void setParticle(XmlSchemaParticle value) {
        particle = value;
    }

    public XmlSchemaObjectCollection getAttributes() {
        return attributes;
    }

    public boolean isMixed() {
        return isMixed;
    }

    public void setMixed(boolean value) {
        isMixed = value;
    }

    public boolean isAbstract() {
        return isAbstract;
    }

    public void setAbstract(boolean value) {
        isAbstract = value;
    }

    @Override
    public int getSchemaContentType() {
        // Mixed always gives 3. Otherwise a missing particle, or one counted empty (maxOccurs
        // zero, or a compositor with no items), gives 1, and any other particle gives 2.
        if (particle == null || particle.isEmpty())
            return isMixed ? 3 : 1;
        return isMixed ? 3 : 2;
    }

    /** Whether the particle holds, at any depth, a group reference or an element reference. */
    public static boolean hasParticleRef(XmlSchemaParticle particle, XmlSchema parentSchema) {
        if (particle instanceof XmlSchemaGroupRef)
            return true;
        // An element counts only when its ref name is set; getRefName never returns null because
        // the setter turns null into Empty.
        if (particle instanceof XmlSchemaElement)
            return !((XmlSchemaElement) particle).getRefName().isEmpty();
        if (particle instanceof XmlSchemaGroupBase) {
            XmlSchemaObjectCollection items = ((XmlSchemaGroupBase) particle).getItems();
            for (int i = 0; i < items.size(); i++) {
                XmlSchemaObject item = items.get_Item(i);
                // Items that are not particles are skipped, and the first hit ends the scan; a
                // compositor with no hits falls through to false.
                if (item instanceof XmlSchemaParticle && hasParticleRef((XmlSchemaParticle) item, parentSchema))
                    return true;
            }
        }
        return false;
    }

    /** A copy of the particle whose compositors get their own item lists, at every depth. */
    public static XmlSchemaParticle cloneParticle(XmlSchemaParticle particle, XmlSchema parentSchema) {
        if (particle instanceof XmlSchemaGroupBase) {
            XmlSchemaGroupBase source = (XmlSchemaGroupBase) particle;
            // The clone's items are replaced below with a new collection, so changes to the copy's
            // list do not reach the source compositor; items that are not particles go into it
            // unchanged.
            XmlSchemaGroupBase copy = (XmlSchemaGroupBase) source.memberwiseClone();
            XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();
            XmlSchemaObjectCollection sourceItems = source.getItems();
            for (int i = 0; i < sourceItems.size(); i++) {
                XmlSchemaObject item = sourceItems.get_Item(i);
                items.add(item instanceof XmlSchemaParticle ? cloneParticle((XmlSchemaParticle) item, parentSchema) : item);
            }
            copy.setItems(items);
            return copy;
        }
        if (particle instanceof XmlSchemaElement || particle instanceof XmlSchemaGroupRef)
            return (XmlSchemaParticle) particle.deepClone();
        // Any other particle, such as XmlSchemaParticle.Empty, comes back as the same instance.
        return particle;
    }
}
