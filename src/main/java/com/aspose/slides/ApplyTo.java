/*
 * Holds one boolean for a child element whose name is picked by value 0, 1 or 2, and reads or
 * writes it as that child's val attribute in the parent's namespace.
 */
package com.aspose.slides;

class ApplyTo {
    final int value;
    String name;
    /**
     * Stays true until read replaces it.
     */
    boolean val = true;

    ApplyTo(int value) {
        this.value = value;

        // Any value other than 0, 1 or 2 leaves name null.
        switch (this.value) {
            case 0:
                this.name = "applyToEnd";
                break;
            case 1:
                this.name = "applyToFront";
                break;
            case 2:
                this.name = "applyToSides";
                break;

        }
    }

    void read(XmlElement parent) {
        val = parent.byte__3(this.name, parent.getNamespaceURI()).do__19("val", "", true);
    }

    void write(XmlElement parent) {
        parent.do__3(this.name, parent.getNamespaceURI()).do__20("val", "", val, true);
    }
}
