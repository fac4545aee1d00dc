/*
 * Holds two strings for an attachment, a content type and a file, each with a getter and a setter
 * and no checks; both are null until set.
 */
package aspose.pdf;

/**
 * DocumentAttachment of the document object model.
 */
public class DocumentAttachment
{
    private String documentAttachmentContentType;

    public String getDocumentAttachmentContentType()
    {
        return documentAttachmentContentType;
    }

    public void setDocumentAttachmentContentType(String value)
    {
        documentAttachmentContentType = value;
    }

    private String documentAttachmentFile;

    public String getDocumentAttachmentFile()
    {
        return documentAttachmentFile;
    }

    public void setDocumentAttachmentFile(String value)
    {
        documentAttachmentFile = value;
    }
}
