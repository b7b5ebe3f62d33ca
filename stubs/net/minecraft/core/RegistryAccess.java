// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: what a recipe reads its result through.
package net.minecraft.core;

public class RegistryAccess {
}
