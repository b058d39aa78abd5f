// Stand-in for Minecraft 1.14.4's LivingEntity: an entity with equipment.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    public final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);

    public LivingEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        equipment.put(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    public ItemStack getHeldItem(Hand hand) {
        // An unset hand gives null here, whereas Minecraft returns an empty stack.
        return equipment.get(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }
}
