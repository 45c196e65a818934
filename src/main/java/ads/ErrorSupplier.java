/*
 * Holds an error code and message; get never returns a value but throws an SdkException built from
 * the message.
 */
package ads;

import errors.SdkException;
import java.util.function.Supplier;

public final class ErrorSupplier implements Supplier
{
    public final int code;
    public final String message;

    public ErrorSupplier(int code, String message)
    {
        this.code = code;
        this.message = message;
    }

    /**
     * Takes the same fields with the arguments in the other order, so either call style builds the
     * same supplier.
     */
    public ErrorSupplier(String message, int code)
    {
        this.code = code;
        this.message = message;
    }

    @Override
    public Object get()
    {
        SdkException sdkexception;
        switch (code)
        {
        default:
            sdkexception = new SdkException(message);
            break;

        case 0:
            sdkexception = new SdkException(message);
            break;
        }
        throw sdkexception;
    }
}
