package net.minecraft.world.entity.ai.attributes;

// Stand-in for Minecraft's AttributeInstance: a base value plus the amounts of its modifiers.
public class AttributeInstance {

    private double baseValue;
    private double modifiers;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public void addPermanentModifier(double amount) {
        modifiers += amount;
    }

    public void m_22100_(double baseValue) {
        this.baseValue = baseValue;
    }

    public double m_22135_() {
        return baseValue + modifiers;
    }
}
