package net.minecraft.util;

// Stand-in for Minecraft's RandomSource: a source of random floats in [0, 1).
public interface RandomSource {

    float m_188501_();
}
