package net.minecraftforge.eventbus.api;

// Stand-in for Forge's EventPriority: listeners run from HIGHEST down.
public enum EventPriority { HIGHEST, NORMAL }
