package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

// Stand-in for Minecraft's Level: its entities and the game time, both advanced by each tick.
public class Level {

    public final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    public long m_46467_() {
        return gameTime;
    }

    public void tick() {
        gameTime++;
        List.copyOf(entities).forEach(Entity::m_8119_);
    }
}
