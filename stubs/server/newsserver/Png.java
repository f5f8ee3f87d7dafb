package newsserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The news server stand-in's pictures: plain RGB PNGs drawn from filled rectangles. */
final class Png {
    // The seven segments a-g of a digit as {x, y, width, height} in a grid 3 units wide, 5 high.
    private static final int[][] SEGMENTS = {{0, 0, 3, 1}, {2, 0, 1, 3}, {2, 2, 1, 3}, {0, 4, 3, 1}, {0, 2, 1, 3}, {0, 0, 1, 3}, {0, 2, 3, 1}};
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private final int width;
    private final int height;
    private final int[] pixels;

    Png(int width, int height, int rgb) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
        fill(0, 0, width, height, rgb);
    }

    void fill(int x, int y, int w, int h, int rgb) {
        for (int row = Math.max(0, y); row < Math.min(height, y + h); row++) {
            for (int col = Math.max(0, x); col < Math.min(width, x + w); col++) {
                pixels[row * width + col] = rgb;
            }
        }
    }

    /** Draws a digit as seven segments, unit pixels thick (3 units wide, 5 high), from x, y. */
    void digit(int digit, int x, int y, int unit, int rgb) {
        for (int s = 0; s < 7; s++) {
            if ((DIGITS[digit] >> s & 1) != 0) {
                int[] seg = SEGMENTS[s];
                fill(x + seg[0] * unit, y + seg[1] * unit, seg[2] * unit, seg[3] * unit, rgb);
            }
        }
    }

    byte[] encode() {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
                for (int row = 0; row < height; row++) {
                    deflate.write(0);
                    for (int col = 0; col < width; col++) {
                        int p = pixels[row * width + col];
                        deflate.write(p >> 16);
                        deflate.write(p >> 8);
                        deflate.write(p);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(header);
            data.writeInt(width);
            data.writeInt(height);
            data.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream data = new DataOutputStream(out);
        data.writeInt(body.length);
        byte[] name = type.getBytes("US-ASCII");
        data.write(name);
        data.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        data.writeInt((int) crc.getValue());
    }
}
