// Stand-in for the loader's mixin service.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.regex.Pattern;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.ISyntheticClassRegistry;
import org.spongepowered.asm.service.MixinService;

/** Boots Mixin with the mod's mixin config (the agent argument) and applies it to every class as it loads. */
public class MixinAgent {
    private static final Pattern SKIPPED = Pattern.compile("(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|com/google|net/minecraftforge/fml/loading)/");

    public static void premain(String mixinConfig, Instrumentation instrumentation) {
        MixinBootstrap.init();
        Mixins.addConfiguration(mixinConfig);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        LoaderMixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((LoaderMixinService) MixinService.getService()).createTransformer();
        ISyntheticClassRegistry synthetic = transformer.getExtensions().getSyntheticClassRegistry();
        Set<String> generated = new HashSet<>();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || SKIPPED.matcher(name).lookingAt()) return null;
                try {
                    String className = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(className, className, bytes);
                    ClassReader reader = new ClassReader(out);
                    char[] buffer = new char[reader.getMaxStringLength()];
                    for (int i = 1; i < reader.getItemCount(); i++) {
                        int at = reader.getItem(i);
                        if (at == 0 || reader.b[at - 1] != 7) continue;
                        String ref = reader.readUTF8(at, buffer);
                        if (synthetic.findSyntheticClass(ref) != null && generated.add(ref)) {
                            File jar = File.createTempFile("mixin-synthetic", ".jar");
                            jar.deleteOnExit();
                            try (JarOutputStream jarOut = new JarOutputStream(new FileOutputStream(jar))) {
                                jarOut.putNextEntry(new JarEntry(ref + ".class"));
                                jarOut.write(transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), ref.replace('/', '.')));
                            }
                            instrumentation.appendToSystemClassLoaderSearch(new JarFile(jar));
                        }
                    }
                    return out;
                } catch (Throwable t) {
                    System.err.println("[MixinAgent] failed to transform " + name);
                    t.printStackTrace();
                    return new byte[0];
                }
            }
        });
    }
}
