/*
 * Checks the singleton serializer that writes a StoredModel as UTF-8 JSON and reads it back.
 * Unreadable input and the default value both give null. A failing stream and an argument of the
 * wrong type surface as exceptions.
 */
package app.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import model.StoredModel;

import org.junit.Test;

/** The view-pool profile serializer: JSON out and back, null for what it cannot read, a failed write thrown. */
public class ModelSerializerTest {

    @Test
    public void writesAndReadsBackAModel() {
        StoredModel model = new StoredModel();
        // The non-ASCII ü checks that the bytes are written and read back as UTF-8.
        model.id = "profile-ü";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ModelSerializer.INSTANCE.writeTo(model, out);
        String json = new String(out.toByteArray(), StandardCharsets.UTF_8);
        // explicitNulls is left on by the configurator, so nulls would be written too.
        assertEquals("{\"id\":\"profile-ü\"}", json);
        StoredModel read = (StoredModel) ModelSerializer.INSTANCE.readFrom(new ByteArrayInputStream(out.toByteArray()));
        assertEquals("profile-ü", read.id);
    }

    @Test
    public void unreadableDataGivesNull() {
        // A truncated object is not thrown but returned as null.
        assertNull(ModelSerializer.INSTANCE.readFrom(new ByteArrayInputStream("{broken".getBytes(StandardCharsets.UTF_8))));
        assertNull(ModelSerializer.INSTANCE.getDefaultValue());
    }

    @Test(expected = IOException.class)
    public void aFailedWriteThrows() {
        StoredModel model = new StoredModel();
        model.id = "profile";
        // The stream fails on every byte, and the test method declares no throws, so writeTo
        // passes the checked IOException through without declaring it.
        ModelSerializer.INSTANCE.writeTo(model, new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        });
    }

    @Test(expected = ClassCastException.class)
    public void writingAnotherTypeThrows() {
        // A String is not a StoredModel and is rejected with ClassCastException.
        ModelSerializer.INSTANCE.writeTo("not a model", new ByteArrayOutputStream());
    }
}
