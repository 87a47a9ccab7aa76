// Stand-in for Fabric Loader's launcher. It hands each fabric.mod.json's mixin configs to Mixin,
// loads the game's and the mods' classes through Mixin's transformer, calls the "main" and then
// the "client" entrypoints, and runs the game.
package net.fabricmc.loader.launch;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Launcher extends ClassLoader {

    private record Mod(List<String> mixins, Map<String, List<String>> entrypoints) {}

    private Launcher() {
        super(getPlatformClassLoader());
    }

    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        List<Mod> mods = new ArrayList<>();
        for (URL url : Collections.list(getSystemResources("fabric.mod.json"))) {
            Mod mod = new Gson().fromJson(new InputStreamReader(url.openStream()), Mod.class);
            mods.add(mod);
            mod.mixins.forEach(Mixins::addConfiguration);
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Configs are applied from the DEFAULT phase on, and gotoPhase is not public.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        Launcher loader = new Launcher();
        for (String[] kind : new String[][] {{"main", "onInitialize"}, {"client", "onInitializeClient"}})
            for (Mod mod : mods)
                for (String name : mod.entrypoints.get(kind[0])) {
                    Class<?> entrypoint = loader.loadClass(name);
                    entrypoint.getMethod(kind[1]).invoke(entrypoint.getConstructor().newInstance());
                }
        loader.loadClass("net.minecraft.client.Minecraft").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    // Classes from the class path's folders, the game's and the mods', are woven and defined
    // here; the libraries' jars stay shared with Mixin.
    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        URL url = getSystemResource(name.replace('.', '/') + ".class");
        if (url == null || !url.getProtocol().equals("file"))
            return getSystemClassLoader().loadClass(name);
        try {
            byte[] bytes = LauncherMixinService.transformer.transformClassBytes(name, name, url.openStream().readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (java.io.IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
