package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class BitmapFont {
    public static Image sheet = null;
    public static Image[] glyphs = null;

    public static int glyphHeight = 0;

    public static int glyphWidth = 0;

    /**
     * Every instance overwrites the same static sizes and glyph table.
     */
    public BitmapFont() {
        glyphWidth = 0;
        glyphHeight = 0;
        loadGlyphs("6x9.png", 255);
    }

    private static void loadGlyphs(String str, int i) {
        Object obj = null;
        sheet = null;
        try {
            sheet = MultiME.createImage(new StringBuffer().append("/res/").append(str).toString(), "BitmapFont");
        } catch (Exception unused) {
        }
        int width = sheet.getWidth();
        int height = sheet.getHeight();
        int[] iArr = new int[(width * height)];
        sheet.getRGB(iArr, 0, width, 0, 0, width, height);
        // Opaque black pixels take the given colour, everything else becomes transparent
        for (int i2 = 0; i2 < iArr.length; i2++) {
            if (iArr[i2] == -16777216) {
                // With i = 255 this gives 0xFF0000FF, opaque blue.
                iArr[i2] = (-16777216 + i) | 0;
            } else {
                iArr[i2] = 0;
            }
        }
        // The sheet is a 16 by 14 grid: 224 glyphs starting at code 32.
        glyphHeight = height / 14;
        glyphWidth = width / 16;
        glyphs = new Image[227];
        sheet = Image.createRGBImage(iArr, width, height, true);
        int i3 = 0;
        while (13 >= i3) {
            int i4 = 0;
            while (15 >= i4) {
                // The index reduces to row * 16 + column, 0..223, so the last three slots stay
                // null.
                glyphs[((i3 * 16) + i4 + 32) - 32] = Image.createImage(sheet, i4 * glyphWidth, i3 * glyphHeight, glyphWidth, glyphHeight, 0);
                i4++;
            }
            i3++;
        }
        sheet = null;
    }

    public static void drawText(Graphics graphics, String str, int i, int i2) {
        int i3 = 0;
        while (str.length() - 1 >= i3) {
            char charAt = str.charAt(i3);
            int i4 = 0;
            if (charAt > 255) {
                i4 = 255;
            }
            // Characters above 255 are shifted down into the sheet's 8-bit range
            if (i4 != 0) {
                // For example, U+0410 (1040) maps to 192.
                charAt = (char) (charAt - 848);
            }
            try {
                // Glyph index is code minus 32. Codes outside the table throw and are skipped, but
                // the pen still advances. Anchor 20 is TOP | LEFT.
                graphics.drawImage(glyphs[charAt - ' '], (glyphs[0].getWidth() * i3) + i, i2, 20);
            } catch (Exception unused) {
            }
            i3++;
        }
    }

    static {
        MultiME.classLoaded("BitmapFont");
    }

    /**
     * Once this runs, drawText draws nothing until a new BitmapFont reloads the glyphs.
     */
    public static void staticSuperCleaningRoutine() {
        sheet = null;
        glyphs = null;
        glyphHeight = 0;
        glyphWidth = 0;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("BitmapFont");
    }
}
