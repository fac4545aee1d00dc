/*
 * Holds a document's access settings: one boolean per permission, a flag for 128-bit encryption,
 * and the master and user passwords. Every field starts at its Java default, so each permission is
 * false and each password null until set. The class links no flag to any other.
 */
package aspose.pdf;

/**
 * Security of the document object model.
 */
public class Security
{
    private boolean annotationsModifyingAllowed;

    public boolean isAnnotationsModifyingAllowed()
    {
        return annotationsModifyingAllowed;
    }

    /**
     * Each setter reuses the getter's "is" name as a boolean overload, so isX() reads the flag and
     * isX(value) writes it.
     */
    public void isAnnotationsModifyingAllowed(boolean value)
    {
        annotationsModifyingAllowed = value;
    }

    private boolean contentsModifyingAllowed;

    public boolean isContentsModifyingAllowed()
    {
        return contentsModifyingAllowed;
    }

    public void isContentsModifyingAllowed(boolean value)
    {
        contentsModifyingAllowed = value;
    }

    private boolean copyingAllowed;

    public boolean isCopyingAllowed()
    {
        return copyingAllowed;
    }

    public void isCopyingAllowed(boolean value)
    {
        copyingAllowed = value;
    }

    /**
     * Setting this changes no other flag here; each permission keeps its own value whatever this
     * one holds.
     */
    private boolean defaultAllAllowed;

    public boolean isDefaultAllAllowed()
    {
        return defaultAllAllowed;
    }

    public void isDefaultAllAllowed(boolean value)
    {
        defaultAllAllowed = value;
    }

    private boolean degradedPrintingAllowed;

    public boolean isDegradedPrintingAllowed()
    {
        return degradedPrintingAllowed;
    }

    public void isDegradedPrintingAllowed(boolean value)
    {
        degradedPrintingAllowed = value;
    }

    private boolean documentAssemblyingAllowed;

    public boolean isDocumentAssemblyingAllowed()
    {
        return documentAssemblyingAllowed;
    }

    public void isDocumentAssemblyingAllowed(boolean value)
    {
        documentAssemblyingAllowed = value;
    }

    private boolean formFillingAllowed;

    public boolean isFormFillingAllowed()
    {
        return formFillingAllowed;
    }

    public void isFormFillingAllowed(boolean value)
    {
        formFillingAllowed = value;
    }

    /**
     * Unlike the permission flags, this flag uses get/set naming for its accessors.
     */
    private boolean is128BitsEncrypted;

    public boolean getIs128BitsEncrypted()
    {
        return is128BitsEncrypted;
    }

    public void setIs128BitsEncrypted(boolean value)
    {
        is128BitsEncrypted = value;
    }

    /**
     * Both passwords are kept as given, null or empty included, with no length or format check.
     */
    private String masterPassword;

    public String getMasterPassword()
    {
        return masterPassword;
    }

    public void setMasterPassword(String value)
    {
        masterPassword = value;
    }

    private boolean printingAllowed;

    public boolean isPrintingAllowed()
    {
        return printingAllowed;
    }

    public void isPrintingAllowed(boolean value)
    {
        printingAllowed = value;
    }

    private boolean screenReadersAllowed;

    public boolean isScreenReadersAllowed()
    {
        return screenReadersAllowed;
    }

    public void isScreenReadersAllowed(boolean value)
    {
        screenReadersAllowed = value;
    }

    private String userPassword;

    public String getUserPassword()
    {
        return userPassword;
    }

    /**
     * The String reference is stored directly, and a later call simply replaces it.
     */
    public void setUserPassword(String value)
    {
        userPassword = value;
    }
}
