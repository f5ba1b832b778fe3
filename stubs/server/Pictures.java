// Part of the stand-in for the app's server (see AppServer): placeholder and captcha PNG pictures.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in for the app's server (see AppServer): the PNGs it makes at run time, plain
 * placeholders for the images that its data names and the picture captcha. Digits are drawn from
 * a 5x7 dot font of their own, so no system font is needed.
 */
final class Pictures {
    private static final int[] DIGITS = {
            0x0E, 0x11, 0x13, 0x15, 0x19, 0x11, 0x0E, 0x04, 0x0C, 0x04, 0x04, 0x04, 0x04, 0x0E,
            0x0E, 0x11, 0x01, 0x02, 0x04, 0x08, 0x1F, 0x1F, 0x02, 0x04, 0x02, 0x01, 0x11, 0x0E,
            0x02, 0x06, 0x0A, 0x12, 0x1F, 0x02, 0x02, 0x1F, 0x10, 0x1E, 0x01, 0x01, 0x11, 0x0E,
            0x06, 0x08, 0x10, 0x1E, 0x11, 0x11, 0x0E, 0x1F, 0x01, 0x02, 0x04, 0x08, 0x08, 0x08,
            0x0E, 0x11, 0x11, 0x0E, 0x11, 0x11, 0x0E, 0x0E, 0x11, 0x11, 0x0F, 0x01, 0x02, 0x0C};

    private Pictures() {
    }

    /** A 320x200 picture in a colour taken from name, with lighter diagonal stripes. */
    static byte[] placeholder(String name) {
        int hash = name.hashCode();
        int color = 0x404040 | (hash & 0xBFBFBF);
        int light = color | 0x303030;
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, (x + y) / 20 % 2 == 0 ? color : light);
            }
        }
        return png(image);
    }

    /** text (digits) in dark dots on a light ground with noise, 4 pixels a dot. */
    static byte[] captcha(String text, Random random) {
        BufferedImage image = new BufferedImage(24 * text.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, random.nextInt(12) == 0 ? 0x999999 : 0xF2F2F2);
            }
        }
        for (int i = 0; i < text.length(); i++) {
            int digit = text.charAt(i) - '0';
            int left = 6 + i * 24;
            int top = 4 + random.nextInt(6);
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if ((DIGITS[digit * 7 + row] >> (4 - col) & 1) == 1) {
                        for (int d = 0; d < 16; d++) {
                            image.setRGB(left + col * 4 + d % 4, top + row * 4 + d / 4, 0x203060);
                        }
                    }
                }
            }
        }
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
