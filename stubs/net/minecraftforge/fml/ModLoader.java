// Stand-in for Forge.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

/** Finds mods by their META-INF/mods.toml, reads their classes without loading them, constructs and wires them. */
public class ModLoader {

    private static class Scan extends ClassVisitor {
        String name;
        boolean mod, subscriber, client = true, modBus;

        Scan() { super(Opcodes.ASM9); }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            this.name = name.replace('/', '.');
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            mod |= descriptor.equals("Lnet/minecraftforge/fml/common/Mod;");
            if (!descriptor.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) return null;
            subscriber = true;
            return new AnnotationVisitor(Opcodes.ASM9) {
                @Override
                public void visitEnum(String key, String desc, String value) {
                    if (key == null) client |= value.equals("CLIENT");
                    else if (key.equals("bus")) modBus = value.equals("MOD");
                }

                @Override
                public AnnotationVisitor visitArray(String key) {
                    client = false;
                    return this;
                }
            };
        }
    }

    public static void begin(Minecraft minecraft) {
        EventBus modBus = new EventBus();
        try {
            List<Scan> scans = new ArrayList<>();
            for (var url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                try (Stream<Path> files = Files.walk(Path.of(url.toURI()).getParent().getParent())) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        Scan scan = new Scan();
                        new ClassReader(Files.readAllBytes(file)).accept(scan, ClassReader.SKIP_CODE);
                        scans.add(scan);
                    }
                }
            }
            for (Scan scan : scans) if (scan.mod) Class.forName(scan.name).getConstructor().newInstance();
            for (Scan scan : scans) {
                // The modid attribute is ignored, so every client subscriber found is registered;
                // Forge registers only subscribers whose mod id matches the mod.
                if (scan.subscriber && scan.client) (scan.modBus ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(scan.name));
            }
        } catch (Exception e) {
            // Any failure aborts start-up with an exception; FML instead gathers loading errors
            // and shows them on a screen.
            throw new IllegalStateException("[ModLoader] failed to load mods", e);
        }
        modBus.post(new RegisterKeyMappingsEvent(minecraft.keyMappings));
        modBus.post(new RegisterGuiOverlaysEvent(minecraft.gui.overlays));
    }
}
