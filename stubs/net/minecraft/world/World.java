// Stand-in for Minecraft 1.14.4's World: block states, tile entities, scheduled ticks, spawners, sounds, particles and drops.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class World implements IWorld {
    public final boolean field_72995_K;
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<IParticleData> particles = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    public Difficulty difficulty = Difficulty.NORMAL;
    public int light = 15;
    /** The state of a position nothing was set at. */
    public Function<BlockPos, BlockState> terrain = pos -> Blocks.field_150350_a.func_176223_P();

    private final Random rand;
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    private final Map<List<Object>, Long> pendingTicks = new LinkedHashMap<>();
    private long time;

    public World(boolean remote, long seed) {
        this.field_72995_K = remote;
        this.rand = new Random(seed);
    }

    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : terrain.apply(pos);
    }

    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    /** A new block brings its own tile entity and drops the old one. */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and the result is always true, while Minecraft returns false when
        // nothing changes and uses the flags for neighbour updates.
        Block old = func_180495_p(pos).func_177230_c();
        blocks.put(pos, state);
        if (old != state.func_177230_c()) {
            tileEntities.remove(pos);
            TileEntity tileEntity = state.func_177230_c().createTileEntity(state, this);
            if (tileEntity != null) {
                tileEntity.setWorldAndPos(this, pos);
                tileEntities.put(pos, tileEntity);
            }
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }

    /** One pending tick per position and block: a tick already pending stays as it is. */
    public ITickList<Block> func_205220_G_() {
        return (pos, block, delay) -> pendingTicks.putIfAbsent(Arrays.asList(pos, block), time + delay);
    }

    /**
     * Runs n game ticks. A server world runs the block ticks that fall due (only where that block
     * still stands) and its spawners; a client world animates every block that was set.
     */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            time++;
            if (field_72995_K) {
                // Every set block is animated on each tick, while Minecraft animates random
                // positions near the player.
                new ArrayList<>(blocks.entrySet()).forEach(e -> e.getValue().func_177230_c().func_180655_c(e.getValue(), this, e.getKey(), rand));
                continue;
            }
            // Only scheduled ticks run on the server here, while Minecraft also gives random
            // ticks.
            List<List<Object>> due = pendingTicks.entrySet().stream().filter(e -> e.getValue() <= time)
                    .sorted(Comparator.comparing(Map.Entry::getValue)).map(Map.Entry::getKey).collect(Collectors.toList());
            for (List<Object> tick : due) {
                pendingTicks.remove(tick);
                BlockPos pos = (BlockPos) tick.get(0);
                BlockState state = func_180495_p(pos);
                if (state.func_177230_c() == tick.get(1)) {
                    state.func_177230_c().func_196267_b(state, this, pos, rand);
                }
            }
            new ArrayList<>(tileEntities.values()).stream().filter(te -> te instanceof MobSpawnerTileEntity)
                    .forEach(te -> ((MobSpawnerTileEntity) te).func_145881_a().tick());
        }
    }

    public Map<BlockPos, BlockState> getBlocks() { return blocks; }

    public Map<BlockPos, TileEntity> getTileEntities() { return tileEntities; }

    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        sounds.add(sound);
    }

    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(particle);
    }

    /**
     * This gives one light level everywhere, unlike Minecraft.
     */
    public int getLight(BlockPos pos) { return light; }

    public Difficulty func_175659_aa() { return difficulty; }

    public Random func_201674_k() { return rand; }
}
