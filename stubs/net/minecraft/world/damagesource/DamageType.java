package net.minecraft.world.damagesource;

// Stand-in for Minecraft's DamageType: what damage type tags are tags of.
public class DamageType {
}
