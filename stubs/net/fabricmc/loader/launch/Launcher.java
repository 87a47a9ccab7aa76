// Stand-in for Fabric Loader's launcher and its Mixin service.
package net.fabricmc.loader.launch;

import com.google.gson.Gson;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IGlobalPropertyService, IClassBytecodeProvider {
    private static IMixinTransformer transformer;
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

    private record Key(String name) implements IPropertyKey {}

    private record Mod(List<String> mixins, Map<String, List<String>> entrypoints) {}

    // Weaves the classes in folders; library jars stay shared.
    private static final ClassLoader LOADER = new ClassLoader(ClassLoader.getPlatformClassLoader()) {
        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            // Only classes found in folders go through Mixin; a class from a jar comes from the
            // system loader unwoven, whereas Fabric's Knot loader also transforms classes read
            // from the game and mod jars.
            URL url = getSystemResource(name.replace('.', '/') + ".class");
            if (url == null || !url.getProtocol().equals("file"))
                return getSystemClassLoader().loadClass(name);
            try {
                byte[] bytes = transformer.transformClassBytes(name, name, url.openStream().readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    };

    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        List<Mod> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            // Only lists of strings are mapped for mixins and for each entrypoint kind;
            // fabric.mod.json also allows objects in both places, which this record does not
            // model.
            Mod mod = new Gson().fromJson(new InputStreamReader(url.openStream()), Mod.class);
            mods.add(mod);
            mod.mixins.forEach(Mixins::addConfiguration);
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Configs apply from the DEFAULT phase on.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        for (String[] kind : new String[][] {{"main", "onInitialize"}, {"client", "onInitializeClient"}})
            for (Mod mod : mods)
                for (String name : mod.entrypoints.get(kind[0])) {
                    Class<?> entrypoint = LOADER.loadClass(name);
                    entrypoint.getMethod(kind[1]).invoke(entrypoint.getConstructor().newInstance());
                }
        LOADER.loadClass("net.minecraft.client.Minecraft").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    @Override
    public void offer(IMixinInternal internal) {
        super.offer(internal);
        if (internal instanceof IMixinTransformerFactory factory)
            transformer = factory.createTransformer();
    }

    public String getName() { return "Launcher"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, flags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(getProperty(key, defaultValue), null); }
}
