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

    private static void loadGlyphs(String name, int color) {
        sheet = null;
        try {
            sheet = MultiME.createImage(new StringBuffer().append("/res/").append(name).toString(), "BitmapFont");
        } catch (Exception e) {
        }
        int width = sheet.getWidth();
        int height = sheet.getHeight();
        int[] pixels = new int[width * height];
        sheet.getRGB(pixels, 0, width, 0, 0, width, height);
        // Opaque black pixels take the given colour, everything else becomes transparent
        for (int p = 0; p < pixels.length; p++) {
            if (pixels[p] == 0xFF000000) {
                // With color 255 this gives 0xFF0000FF, opaque blue.
                pixels[p] = 0xFF000000 + color;
            } else {
                pixels[p] = 0;
            }
        }
        // The sheet is a 16 by 14 grid: 224 glyphs starting at code 32.
        glyphHeight = height / 14;
        glyphWidth = width / 16;
        glyphs = new Image[227];
        sheet = Image.createRGBImage(pixels, width, height, true);
        int row = 0;
        while (row <= 13) {
            int column = 0;
            while (column <= 15) {
                // Slots 0..223 are filled, so the last three stay null.
                glyphs[row * 16 + column] = Image.createImage(sheet, column * glyphWidth, row * glyphHeight, glyphWidth, glyphHeight, 0);
                column++;
            }
            row++;
        }
        sheet = null;
    }

    public static void drawText(Graphics g, String text, int x, int y) {
        int n = 0;
        while (n < text.length()) {
            char c = text.charAt(n);
            // Characters above 255 are shifted down into the sheet's 8-bit range
            if (c > 255) {
                // For example, U+0410 (1040) maps to 192.
                c = (char) (c - 848);
            }
            try {
                // Glyph index is code minus 32. Codes outside the table throw and are skipped, but
                // the pen still advances.
                g.drawImage(glyphs[c - ' '], (glyphs[0].getWidth() * n) + x, y, Graphics.TOP | Graphics.LEFT);
            } catch (Exception e) {
            }
            n++;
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
