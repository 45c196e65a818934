/*
 * Checks the serialization exceptions. The one built from a field index formats its own message,
 * and its two-argument form rejects a null message. The missing-fields exception keeps the given
 * message, field list and cause as passed.
 */
package errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The serialization errors and the messages they carry. */
public class SerializationErrorsTest {

    @Test
    public void errorsCarryTheirMessages() {
        assertEquals("An unknown field for index 5", new UnknownFieldIndexException(5).getMessage());

        MissingFieldsException cause = new MissingFieldsException(Arrays.asList("a"), "first", null);
        List<String> fields = Arrays.asList("id", "name");
        MissingFieldsException error = new MissingFieldsException(fields, "Fields [id, name] are required", cause);
        assertEquals("Fields [id, name] are required", error.getMessage());
        // The field list is kept as the same instance, not a copy.
        assertSame(fields, error.missingFields);
        assertSame(cause, error.getCause());
    }

    @Test(expected = NullPointerException.class)
    public void messageModeRequiresAMessage() {
        new UnknownFieldIndexException(null, 1);
    }
}
