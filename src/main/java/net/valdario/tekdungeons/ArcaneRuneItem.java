/*
 * Acts as the key for ArcaneLockBlock: its index is stored in the stack's CustomModelData tag, and
 * one rune is consumed to open a locked lock whose KEY_VALUE matches.
 */
package net.valdario.tekdungeons;

import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ArcaneRuneItem extends Item {

    public ArcaneRuneItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        BlockState blockState = world.func_180495_p(pos);

        // Using it on any locked lock reports SUCCESS, even with a wrong index or when
        // field_72995_K is true. Only a matching index unlocks the lock and shrinks the stack by
        // one, and every other target passes.
        if (blockState.func_177230_c() == ModBlocks.arcaneLockBlock) {
            if (blockState.func_177229_b(ArcaneLockBlock.LOCKED)) {
                ItemStack itemStack = context.func_195996_i();
                if (!world.field_72995_K) {
                    if (getKeyIndex(itemStack) == blockState.func_177229_b(ArcaneLockBlock.KEY_VALUE)) {
                        ArcaneLockBlock.setLock(world, pos,false);
                        itemStack.func_190918_g(1);
                    }
                }
                return ActionResultType.SUCCESS;
            }
        }
        return ActionResultType.PASS;
    }

    public static void setKeyIndex(ItemStack stack, int keyIndex) {
        CompoundNBT compound = stack.func_196082_o();
        compound.func_74768_a("CustomModelData", keyIndex);
    }

    /**
     * With no tag this returns 0, which no lock state holds, so an untagged rune never opens
     * anything.
     */
    public static int getKeyIndex(ItemStack stack) {
        CompoundNBT compound = stack.func_77978_p();
        if (compound != null) {
            return compound.func_74762_e("CustomModelData");
        }
        return 0;
    }

}
