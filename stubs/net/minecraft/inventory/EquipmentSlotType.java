// Stand-in for Minecraft 1.14.4's EquipmentSlotType: the hand slots.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND, OFFHAND
}
