package ads;

import errors.SdkException;
import java.util.function.Supplier;

/**
 * Supplies no value: get always throws an SdkException carrying message, whatever code holds. The
 * two constructors differ only in argument order.
 */
public final class ErrorSupplier implements Supplier
{
    public final int code;
    public final String message;

    public ErrorSupplier(int i, String message)
    {
        code = i;
        this.message = message;
    }

    public ErrorSupplier(String message, int i)
    {
        code = i;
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

        case 0: // '\0'
            sdkexception = new SdkException(message);
            break;
        }
        throw sdkexception;
    }
}
