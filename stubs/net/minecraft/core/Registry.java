// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: a registry of ids, in the order of registration.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final Map<T, ResourceLocation> keys = new LinkedHashMap<>();

	public <V extends T> V register(ResourceLocation id, V value) {
		keys.put(value, id);
		return value;
	}

	public ResourceLocation getKey(T value) {
		return keys.get(value);
	}

	public Stream<T> stream() {
		return keys.keySet().stream();
	}
}
