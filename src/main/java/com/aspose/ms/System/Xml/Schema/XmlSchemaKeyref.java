package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;
import com.aspose.ms.System.Xml.XmlQualifiedName;

/**
 * <para>The <see cref="T:System.Xml.Schema.XmlSchemaKey"></see>ref
 * class implements the XSD keyref element. The
 * <see cref="P:System.Xml.Schema.XmlSchemaKeyref.Refer"></see>
 * property specifies the name of a key element in this case.
 * You can specify a keyref element if you want the Xpath
 * expression of the keyref to appear in the content of the
 * second element.</para>
 */
public class XmlSchemaKeyref extends XmlSchemaIdentityConstraint {

    private XmlQualifiedName refer = XmlQualifiedName.Empty;

    /**
     * <para>Returns or sets the <see cref="T:System.Xml.XmlQualifiedName"></see>
     * that specifies the name of the key element to which the
     * keyref refers.</para>
     */
    @XmlAttributeAttribute(attributeName = "refer")
    public final XmlQualifiedName getRefer() {
        return this.refer;
    }

    @XmlAttributeAttribute(attributeName = "refer")
    public final void setRefer(XmlQualifiedName value) {
        // Null is normalized to the empty name, so getRefer never returns null.
        this.refer = (value == null) ? XmlQualifiedName.Empty : value;
    }
}
