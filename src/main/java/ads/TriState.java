/*
 * Three-valued flag whose string form is its numeric code: FALSE 0, TRUE 1, UNKNOWN 2.
 */
package ads;

public enum TriState
{
    FALSE, TRUE, UNKNOWN;
    public final int code()
    {
        switch (this)
        {
            case TRUE:
                return 1;
            case FALSE:
                return 0;
        }
        return 2;
    }

    public final String toString()
    {
        return String.valueOf(code());
    }
}
