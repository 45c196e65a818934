/*
 * Tests DeferredTask, whose first constructor argument selects which result invoke() computes. The
 * kinds are: a profile file, an enum descriptor built lazily or directly, an error transformer
 * joined from a provided one and a standard one, a map of alternative JSON names, and the list of
 * element names. The descriptor helper builds a Descriptor named e0, e1 and so on, with one
 * annotation per element, for the name-reading kinds.
 */
package app.navigation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.json.env.ParsingErrorLogger;
import codec.CodecException;
import descriptors.Descriptor;
import errors.CompositeErrorTransformer;
import errors.ErrorTransformer;
import inject.InjectionProvider;
import json.AlternativeNames;
import json.ConfiguredJson;
import json.JsonSettingsBuilder;
import kotlin.Pair;
import parsing.ParsingContext;
import serializers.EnumCodec;
import transform.StandardErrorTransformer;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * DeferredTask's library kinds: the profile file (8), the error transformer (10), enum descriptors
 * (12, 13), JSON names (14) and element names (any other kind).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeferredTaskTest {
    /**
     * Two constants give each enum descriptor an element count of 2, with LARGE at index 1.
     */
    enum Size { SMALL, LARGE }

    /**
     * First declares two alternative names and Second repeats "id", so a descriptor holding both
     * forces a name clash.
     */
    @AlternativeNames(names = {"id", "key"}) static final class First { }
    @AlternativeNames(names = {"id"}) static final class Second { }

    @Test
    public void profileFileIsNamedAfterItsId() {
        Application app = RuntimeEnvironment.getApplication();
        // Kind 8 places the file in the app's files directory, with the id at the end of the fixed
        // name, just before .json.
        File file = (File) new DeferredTask(8, app, "abc").invoke();
        assertEquals(new File(app.getFilesDir(), "divkit_optimized_viewpool_profile_abc.json"), file);
    }

    @Test
    public void enumDescriptorsListTheConstants() {
        // Kind 12 builds its descriptor through createDescriptor and kind 13 through invoke; the
        // loop checks that both agree.
        EnumCodec codec = new EnumCodec(Size.values(), null);
        Descriptor lazy = new DeferredTask(12, codec, "Size").createDescriptor();
        Descriptor built = (Descriptor) new DeferredTask(13, "Size", codec).invoke();
        for (Descriptor d : Arrays.asList(lazy, built)) {
            assertEquals(2, d.elementCount());
            assertEquals("LARGE", d.elementName(1));
        }
        // toString gives the serial name followed by the element names in parentheses.
        assertEquals("Size(SMALL, LARGE)", built.toString());
    }

    @Test
    public void alternativeNamesMapToTheirElementAndClash() {
        ConfiguredJson json = new ConfiguredJson(new JsonSettingsBuilder());
        Map<String, Integer> expected = new HashMap<>();
        expected.put("id", 0);
        expected.put("key", 0);
        // Each alternative name maps to the index of the element that declares it, so "id" and
        // "key" both point to 0.
        assertEquals(expected, new DeferredTask(14, descriptor(First.class.getAnnotations()[0]), json).invoke());
        try {
            // Element 0 already claims "id", so element 1 asking for "id" again throws
            // CodecException naming both properties.
            new DeferredTask(14, descriptor(First.class.getAnnotations()[0], Second.class.getAnnotations()[0]), json).invoke();
            fail();
        } catch (CodecException clash) {
            assertTrue(clash.getMessage(), clash.getMessage().startsWith("The suggested name 'id' for property e1 is already one of the names for property e0"));
        }
    }

    @Test
    public void errorTransformerJoinsTheProvidedOneWithTheStandardOne() {
        ErrorTransformer provided = new ErrorTransformer() { };
        ParsingContext templates = new ParsingContext();
        // The provider returns the same instance on each call, so the composite can be checked by
        // identity.
        InjectionProvider provider = () -> provided;
        // The pair supplies the standard transformer's logger and parsing context; the composite
        // keeps the provided transformer first and the standard one second.
        CompositeErrorTransformer joined = (CompositeErrorTransformer) new DeferredTask(10, provider, new Pair<>(ParsingErrorLogger.IGNORE, templates)).invoke();
        assertSame(provided, joined.transformers.get(0));
        StandardErrorTransformer standard = (StandardErrorTransformer) joined.transformers.get(1);
        assertSame(ParsingErrorLogger.IGNORE, standard.logger);
        assertSame(templates, standard.context);
    }

    @Test
    public void otherKindsListTheElementNames() {
        Annotation names = First.class.getAnnotations()[0];
        // The same annotation on both elements makes no difference here: the result is just the
        // element names in index order.
        assertArrayEquals(new String[] {"e0", "e1"}, (Object[]) new DeferredTask(15, descriptor(names, names), null).invoke());
    }

    /**
     * Builds a descriptor with one element per annotation, named "e" plus its index and carrying
     * only that annotation.
     */
    private static Descriptor descriptor(Annotation... perElement) {
        return new Descriptor() {
            @Override public int elementCount() { return perElement.length; }
            @Override public String elementName(int index) { return "e" + index; }
            @Override public List<Annotation> elementAnnotations(int index) { return Collections.singletonList(perElement[index]); }
        };
    }
}
