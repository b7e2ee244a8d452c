package dev.brilemex.tooltips;

import net.fabricmc.api.ClientModInitializer;

public final class ToolTooltipsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Enabled only by the JVM system property brilemex_tooltips.demo=true.
		if (DemoRecorder.enabled()) {
			DemoRecorder.install();
		}
	}
}
