/*
 * Holds one script's source text as a single field, null until set.
 */
package aspose.pdf;

public class JavaScript
{
    private String code;

    /** The script's code. */
    public String getCode()
    {
        return code;
    }

    public void setCode(String value)
    {
        code = value;
    }
}
