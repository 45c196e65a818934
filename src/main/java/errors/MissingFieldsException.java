/*
 * Field exception that carries the list of missing fields, with a message and a cause of the same
 * type; the list must not be null.
 */
package errors;

import java.util.List;

import util.Preconditions;

public final class MissingFieldsException extends FieldsException
{
	public final List missingFields;

	public MissingFieldsException(List missingFields, String message, MissingFieldsException cause)
	{
		super(message, cause);

		Preconditions.checkNotNullParameter(missingFields, "missingFields");

		this.missingFields = missingFields;
	}
}
