// Stand-in for Minecraft 1.14.4's CompressedStreamTools: reads gzip-compressed NBT files.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class CompressedStreamTools {
    public static CompoundNBT readCompressed(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new GZIPInputStream(in));
        byte id = data.readByte();
        data.readUTF();
        return (CompoundNBT) read(id, data);
    }

    private static INBT read(byte id, DataInput in) throws IOException {
        switch (id) {
            case 1: return new NumberNBT(id, in.readByte());
            case 2: return new NumberNBT(id, in.readShort());
            case 3: return new NumberNBT(id, in.readInt());
            case 4: return new NumberNBT(id, in.readLong());
            case 5: return new NumberNBT(id, in.readFloat());
            case 6: return new NumberNBT(id, in.readDouble());
            case 8: return new StringNBT(in.readUTF());
            case 9:
                ListNBT list = new ListNBT();
                byte type = in.readByte();
                for (int i = in.readInt(); i > 0; i--) {
                    list.add(read(type, in));
                }
                return list;
            case 10:
                CompoundNBT compound = new CompoundNBT();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    compound.func_218657_a(key, read(t, in));
                }
                return compound;
            case 11:
                int[] ints = new int[in.readInt()];
                for (int i = 0; i < ints.length; i++) {
                    ints[i] = in.readInt();
                }
                return new IntArrayNBT(ints);
            // Byte-array (7) and long-array (12) tags throw here, while Minecraft reads both
            // kinds.
            default:
                throw new IOException("Unsupported NBT tag type " + id);
        }
    }
}
