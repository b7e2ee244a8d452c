// Stand-in for Fabric Loader, as a Java agent applying mods' mixins with the real Mixin.
package net.fabricmc.loader;

import com.google.gson.Gson;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class Agent extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	public static final List<String> CLIENT_ENTRYPOINTS = new ArrayList<>();
	public static final Map<String, String> LANG = new HashMap<>();
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

	public static void premain(String args, Instrumentation inst) throws IOException {
		MixinBootstrap.init();
		// Every fabric.mod.json on the system class path counts as a mod. Unlike Fabric Loader, no
		// dependencies or environments are checked, and each mixins entry and client entrypoint
		// must be a plain string, with no object form.
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			Map<String, ?> mod = new Gson().fromJson(new InputStreamReader(url.openStream()), Map.class);
			InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id") + "/lang/en_us.json");
			LANG.putAll(lang == null ? Map.of() : new Gson().fromJson(new InputStreamReader(lang), Map.class));
			((List<String>) mod.get("mixins")).forEach(Mixins::addConfiguration);
			CLIENT_ENTRYPOINTS.addAll(((Map<String, List<String>>) mod.get("entrypoints")).get("client"));
			System.out.println("Loaded mod " + mod.get("id") + " with mixin configs " + mod.get("mixins"));
		}

		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		IMixinTransformer transformer = ((Agent) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		inst.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> old, java.security.ProtectionDomain domain, byte[] bytes) {
				try {
					return loader == null ? null : transformer.transformClassBytes(name, name.replace('/', '.'), bytes);
				} catch (Throwable e) {
					e.printStackTrace(); // else the JVM drops it silently
					return null;
				}
			}
		});
	}

	public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }

	public String getName() { return "Agent"; }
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
	public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

	public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
		return node;
	}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
	public String getPropertyString(IPropertyKey key, String fallback) { return getProperty(key, fallback); }

	private record Key(String name) implements IPropertyKey {}
}
