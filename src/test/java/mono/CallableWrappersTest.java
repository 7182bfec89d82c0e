/*
 * Checks every Java class under src/main/java/mono, found by walking that source tree from the
 * working directory. Each class is built with its no-argument constructor. Runtime must hold a
 * registration for it whose methods string lists "name:signature" lines, each matching a declared
 * native method by JVM descriptor. Building the class must record exactly one TypeManager
 * activation for that instance. A second test hands the buffer-listener wrapper to
 * PassThroughDemuxFilter and expects the native call to fail to link, which shows the forward was
 * reached.
 */
package mono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torterex.media.player.IBufferListener;
import com.torterex.media.util.RefCountedBufferDescriptor;
import com.torterex.media.util.Segment;
import com.torterex.wsdk.service.streaming.PassThroughDemuxFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mono.android.Runtime;
import mono.android.TypeManager;

@RunWith(RobolectricTestRunner.class)
public class CallableWrappersTest {

    private static List<String> wrapperClassNames() throws IOException {
        Path root = Paths.get("src/main/java");
        try (Stream<Path> files = Files.walk(root.resolve("mono"))) {
            return files.filter(path -> path.toString().endsWith(".java"))
                    .map(path -> root.relativize(path).toString().replace(".java", "").replace('/', '.'))
                    .sorted().collect(Collectors.toList());
        }
    }

    /**
     * Builds JVM type descriptors: int[][] gives "[[I" and String gives "Ljava/lang/String;".
     */
    private static String descriptor(Class<?> type) {
        if (type.isArray()) {
            return "[" + descriptor(type.getComponentType());
        }
        if (type.isPrimitive()) {
            // A primitive's letter sits at its index in the list; long is index 6, which gives
            // 'J'.
            return String.valueOf("VZBCSIJFD".charAt(List.of(void.class, boolean.class, byte.class, char.class,
                    short.class, int.class, long.class, float.class, double.class).indexOf(type)));
        }
        return "L" + type.getName().replace('.', '/') + ";";
    }

    /**
     * For example, void m(int, String) gives "(ILjava/lang/String;)V".
     */
    private static String signature(Method method) {
        StringBuilder signature = new StringBuilder("(");
        for (Class<?> parameter : method.getParameterTypes()) {
            signature.append(descriptor(parameter));
        }
        return signature.append(")").append(descriptor(method.getReturnType())).toString();
    }

    @Test
    public void everyWrapperRegistersItsNativeMethodsAndActivatesItsPeer() throws Exception {
        List<String> names = wrapperClassNames();
        // Adding or removing a wrapper source file changes this count.
        assertEquals(23, names.size());
        for (String name : names) {
            Class<?> wrapper = Class.forName(name);
            Object peer = wrapper.getConstructor().newInstance();

            Runtime.Registration registration = Runtime.getRegistration(wrapper);
            assertNotNull(name, registration);
            assertTrue(name, registration.managedType.endsWith("Implementor, ClassLibrary1"));
            String[] entries = registration.methods.split("\n");
            assertTrue(name, entries.length > 0);
            for (String entry : entries) {
                // parts[0] is the method name and parts[1] its expected descriptor.
                String[] parts = entry.split(":");
                Method nativeMethod = null;
                for (Method method : wrapper.getDeclaredMethods()) {
                    // Only native methods count; when several share a name, the last one found is
                    // the one checked.
                    if (method.getName().equals(parts[0]) && Modifier.isNative(method.getModifiers())) {
                        nativeMethod = method;
                    }
                }
                assertNotNull(name + " " + parts[0], nativeMethod);
                assertEquals(name + " " + parts[0], parts[1], signature(nativeMethod));
            }
            // Matches by identity, so activations left by earlier iterations, which have other
            // peers, are not counted.
            long activations = TypeManager.getActivations().stream().filter(a -> a.peer == peer).count();
            assertEquals(name, 1, activations);
        }
    }

    @Test
    public void wrapperGivenToTheSdkForwardsToItsNativeMethod() throws Exception {
        String name = wrapperClassNames().stream().filter(n -> n.endsWith(".player.IBufferListenerImplementor"))
                .findFirst().orElseThrow();
        IBufferListener wrapper = (IBufferListener) Class.forName(name).getConstructor().newInstance();
        // One 188-byte segment and a one-count descriptor whose release does nothing.
        Segment segment = new Segment(0, ByteBuffer.allocate(188));
        PassThroughDemuxFilter filter = new PassThroughDemuxFilter(new Segment[]{segment},
                new RefCountedBufferDescriptor[]{new RefCountedBufferDescriptor(188, 1, pill -> { })}, wrapper);

        try {
            // The filter passes the buffer to the listener, and the wrapper forwards it to its
            // native n_onBuffer. Linking fails because nothing answers it on the native side, and
            // that error proves the call got that far.
            filter.onTsBuffer(0, 0, 188);
            fail("the native forward has no managed side here");
        } catch (UnsatisfiedLinkError expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("n_onBuffer"));
        }
    }
}
