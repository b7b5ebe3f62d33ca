// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: a list that the game fills with a default value.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class NonNullList<E> extends ArrayList<E> {
	private NonNullList(Collection<E> elements) {
		super(elements);
	}

	public static <E> NonNullList<E> withSize(int size, E defaultValue) {
		return new NonNullList<>(Collections.nCopies(size, defaultValue));
	}

	@SafeVarargs
	public static <E> NonNullList<E> of(E... elements) {
		return new NonNullList<>(Arrays.asList(elements));
	}
}
