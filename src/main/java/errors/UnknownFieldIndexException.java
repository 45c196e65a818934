/*
 * Field exception for an unrecognized field index; the int constructor builds its message from the
 * index and passes mode 0, which skips the null check.
 */
package errors;

import util.Preconditions;

public class UnknownFieldIndexException extends FieldsException
{
	public UnknownFieldIndexException(String message, int mode)
	{
		super(message);

		// mode 1 requires a non-null message
		if (mode == 1)
		{
			Preconditions.checkNotNullParameter(message, "message");
		}
	}

	public UnknownFieldIndexException(int fieldIndex)
	{
		this("An unknown field for index " + fieldIndex, 0);
	}
}
