/*
 * Each tick adds 0.1 of the unit direction to the target to horizontal motion and 0.3 to vertical
 * motion, then moves by the accumulated motion.
 */
package org.confluence.mod.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

// Stand-in for Terra Curio's (Confluence) bee of the honey accessories: it homes on its target and stings
// any entity it hits but its owner.
public class BeeProjectile extends Entity {

    private final Entity owner;
    private final Entity target;
    private final float damage;

    public BeeProjectile(Level level, Entity owner, Entity target, float damage) {
        super(level);
        this.owner = owner;
        this.target = target;
        this.damage = damage;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        double distance = Math.max(Math.sqrt(Math.pow(target.x - x, 2) + Math.pow(target.y - y, 2) + Math.pow(target.z - z, 2)), 1.0E-4);
        motionX += (target.x - x) / distance * 0.1;
        motionY += (target.y - y) / distance * 0.3;
        motionZ += (target.z - z) / distance * 0.1;
        x += motionX;
        y += motionY;
        z += motionZ;
    }

    public void m_5790_(EntityHitResult result) {
        Entity entity = result.m_82443_();
        if (entity != owner) entity.m_6469_(new DamageSource(this, owner), damage);
    }
}
