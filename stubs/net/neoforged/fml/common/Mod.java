// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the mark on the class that the loader creates.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	String value();

	Dist[] dist() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
}
