// Stand-in for Minecraft 1.20.1's net.minecraft.network.FriendlyByteBuf.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readerIndex;

    public FriendlyByteBuf m_130130_(int value) { // writeVarInt
        for (; (value & -128) != 0; value >>>= 7) {
            written.write(value & 127 | 128);
        }
        written.write(value);
        return this;
    }

    public int m_130242_() { // readVarInt
        byte[] bytes = written.toByteArray();
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = bytes[readerIndex++];
            value |= (b & 127) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new RuntimeException("VarInt too big");
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) { // writeEnum
        return m_130130_(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { // readEnum
        return type.getEnumConstants()[m_130242_()];
    }
}
