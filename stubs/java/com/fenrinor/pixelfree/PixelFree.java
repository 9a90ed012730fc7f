// Stand-in for the PixelFree beauty renderer (com.fenrinor.pixelfree; a native GPU SDK that no
// registry serves and the JVM cannot run). Plain: it applies the given parameters to the RGBA
// image it is given as simple colour adjustments (whiten = brighten, ruddy = add red, blur = box
// blur, sharpen = unsharp mask, named filters and one-key looks = colour presets, colour grading
// = brightness/contrast/exposure/highlights/shadows/saturation/temperature/tint/hue), so an edit
// shows. Members are the ones the app calls, under the names it calls them.
package com.fenrinor.pixelfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class PixelFree {
    /** Receives each rendered image. */
    public interface Callback {
        void onResult(Bitmap bitmap);
    }

    // name -> saturation, red/green/blue scale, red/green/blue offset
    private static final Map<String, float[]> FILTERS = new java.util.HashMap<>();
    static {
        FILTERS.put("qingxin", new float[]{1.1f, .95f, 1.05f, 1.05f, 0, 8, 12});
        FILTERS.put("weimei", new float[]{.9f, 1.05f, 1f, 1.05f, 10, 5, 15});
        FILTERS.put("fennen", new float[]{1.05f, 1.1f, .97f, 1.03f, 20, 0, 10});
        FILTERS.put("rixi", new float[]{.8f, 1f, 1.02f, 1.05f, 15, 15, 20});
        FILTERS.put("lengku", new float[]{.85f, .9f, 1f, 1.15f, 0, 5, 20});
        FILTERS.put("chuxin", new float[]{1f, 1.05f, 1.05f, .95f, 10, 10, 0});
        FILTERS.put("pailide", new float[]{.75f, 1.1f, 1.05f, .9f, 20, 15, 0});
        FILTERS.put("chulian", new float[]{1.1f, 1.08f, 1f, 1f, 18, 5, 8});
        FILTERS.put("meiwei", new float[]{1.25f, 1.08f, 1.04f, .95f, 5, 5, -5});
        FILTERS.put("naicha", new float[]{.7f, 1.05f, 1f, .88f, 15, 8, 0});
    }

    // one-key looks by ordinal: whiten, ruddy, blur, sharpen, eye brighten
    private static final float[][] ONE_KEY = {
            {0, 0, 0, 0, 0}, {.2f, .1f, .3f, 0, 0}, {.3f, .3f, .4f, 0, .3f}, {.4f, .15f, .5f, .3f, .4f}, {.6f, 0, .4f, 0, 0}};

    /** Renderer handle: -1 until k() creates it and after s() releases it. */
    public long b = -1;

    private final Map<PFBeautyFilterType, Float> face = new EnumMap<>(PFBeautyFilterType.class);
    private int oneKey;
    private String filterName = "origin";
    private float filterLevel;
    private String stickerName;
    private float[] grading; // null = off; else the nine slider values
    private int version;

    private PFImageInput input;
    private byte[] renderedData;
    private int renderedVersion = -1;
    private Bitmap output;

    /** Creates the renderer. */
    public void k() {
        b = 1;
    }

    /** Releases the renderer. */
    public void s() {
        b = -1;
        output = null;
        renderedData = null;
    }

    /** Reads an asset file (license, filter bundle); a missing file reads as empty. */
    public byte[] r(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /** License check: the stand-in accepts any license. */
    public void j(Context context, byte[] license, int size) {
    }

    /**
     * Loads a resource. The filter model needs nothing here; a sticker file of size 0 removes the
     * sticker, any other sticker bundle applies the look its text names (its last word).
     */
    public synchronized void l(byte[] data, int size, PFSrcType type) {
        if (type != PFSrcType.PFSrcTypeStickerFile) return;
        String[] words = new String(data, 0, size).trim().split("\\s+");
        stickerName = size == 0 ? null : words[words.length - 1];
        version++;
    }

    /** Sticker placement ("mirrorX_1", "rotation_90"): a colour-only sticker has none. */
    public void m(String param) {
    }

    /** Picks a one-key look by PFBeautyTypeOneKey ordinal. */
    public synchronized void n(int oneKeyType) {
        oneKey = Math.max(0, Math.min(ONE_KEY.length - 1, oneKeyType));
        version++;
    }

    /** Sets one beauty strength (0..1). */
    public synchronized void o(PFBeautyFilterType type, float level) {
        face.put(type, level);
        version++;
    }

    /** Picks a named filter with its strength (0..1). */
    public synchronized void p(String name, float level) {
        filterName = name;
        filterLevel = level;
        version++;
    }

    /** Colour grading; isUse false turns it off. */
    public synchronized void t(boolean isUse, float brightness, float contrast, float exposure, float highlights,
                               float shadows, float saturation, float temperature, float tint, float hue) {
        grading = isUse ? new float[]{brightness, contrast, exposure, highlights, shadows, saturation, temperature, tint, hue} : null;
        version++;
    }

    /** Takes the next image to process. */
    public synchronized void q(PFImageInput image) {
        input = image;
    }

    /** Hands the processed image to the callback (re-rendered only when the image or a setting changed). */
    public void u(int textureId, int width, int height, Callback callback) {
        Bitmap result;
        synchronized (this) {
            if (b != -1 && input != null && input.d != null
                    && (output == null || renderedData != input.d || renderedVersion != version)) {
                output = render(input);
                renderedData = input.d;
                renderedVersion = version;
            }
            result = output;
        }
        callback.onResult(result);
    }

    /** The strength set for type plus the one-key look's value in column (none if -1). */
    private float strength(PFBeautyFilterType type, int column) {
        Float v = face.get(type);
        return Math.min(1f, (v == null ? 0f : v) + (column < 0 ? 0 : ONE_KEY[oneKey][column]));
    }

    private Bitmap render(PFImageInput in) {
        int w = in.b, h = in.c, stride = in.g;
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int o = y * stride + x * 4;
                px[y * w + x] = (in.d[o + 3] & 0xFF) << 24 | (in.d[o] & 0xFF) << 16 | (in.d[o + 1] & 0xFF) << 8 | (in.d[o + 2] & 0xFF);
            }
        }
        float blur = strength(PFBeautyFilterType.PFBeautyFilterTypeFaceBlurStrength, 2);
        if (blur > 0) mix(px, boxBlur(px, w, h, Math.max(1, Math.round(blur * Math.min(w, h) / 150f))), blur);
        float sharpen = strength(PFBeautyFilterType.PFBeautyFilterTypeFaceSharpenStrength, 3)
                + strength(PFBeautyFilterType.PFBeautyFilterTypeFaceH_qualityStrength, -1) * .5f;
        if (sharpen > 0) mix(px, boxBlur(px, w, h, 1), -1.5f * sharpen);
        applyColour(px, colourMatrix().getArray());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private ColorMatrix colourMatrix() {
        ColorMatrix m = new ColorMatrix();
        float whiten = strength(PFBeautyFilterType.PFBeautyFilterTypeFaceWhitenStrength, 0);
        float ruddy = strength(PFBeautyFilterType.PFBeautyFilterTypeFaceRuddyStrength, 1);
        float eye = strength(PFBeautyFilterType.PFBeautyFilterTypeFaceEyeBrighten, 4);
        float quality = strength(PFBeautyFilterType.PFBeautyFilterTypeFaceH_qualityStrength, -1);
        float k = 1 - .3f * whiten;
        m.postConcat(scaleOffset(k, k, k, 76f * whiten + 25f * ruddy, 76f * whiten - 5f * ruddy, 76f * whiten));
        m.postConcat(scaleOffset(1 + .1f * eye, 1 + .1f * eye, 1 + .1f * eye, 0, 0, 0));
        if (quality > 0) m.postConcat(contrast(1 + .2f * quality));
        float[] filter = FILTERS.get(filterName);
        if (filter != null) m.postConcat(lerp(preset(filter), filterLevel));
        float[] sticker = stickerName == null ? null : FILTERS.get(stickerName);
        if (sticker != null) m.postConcat(preset(sticker));
        if (grading != null) {
            float[] g = grading;
            float e = (float) Math.pow(2, g[2]);
            m.postConcat(scaleOffset(e, e, e, 255 * g[0], 255 * g[0], 255 * g[0]));
            m.postConcat(contrast(g[1]));
            ColorMatrix sat = new ColorMatrix();
            sat.setSaturation(g[5]);
            m.postConcat(sat);
            float warm = (g[6] - 5000f) / 3000f;
            m.postConcat(scaleOffset(1, 1, 1, 30 * warm, -30 * g[7], -30 * warm));
            m.postConcat(hue(g[8]));
        }
        return m;
    }

    private static ColorMatrix preset(float[] f) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(f[0]);
        m.postConcat(scaleOffset(f[1], f[2], f[3], f[4], f[5], f[6]));
        return m;
    }

    private static ColorMatrix lerp(ColorMatrix target, float level) {
        float[] a = new ColorMatrix().getArray(), t = target.getArray();
        for (int i = 0; i < 20; i++) a[i] += (t[i] - a[i]) * level;
        return new ColorMatrix(a);
    }

    private static ColorMatrix scaleOffset(float r, float g, float b, float ro, float go, float bo) {
        return new ColorMatrix(new float[]{r, 0, 0, 0, ro, 0, g, 0, 0, go, 0, 0, b, 0, bo, 0, 0, 0, 1, 0});
    }

    private static ColorMatrix contrast(float c) {
        float o = 128 * (1 - c);
        return scaleOffset(c, c, c, o, o, o);
    }

    private static ColorMatrix hue(float degrees) {
        double rad = Math.toRadians(degrees);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad), lr = .213f, lg = .715f, lb = .072f;
        return new ColorMatrix(new float[]{
                lr + cos * (1 - lr) - sin * lr, lg - cos * lg - sin * lg, lb - cos * lb + sin * (1 - lb), 0, 0,
                lr - cos * lr + sin * .143f, lg + cos * (1 - lg) + sin * .14f, lb - cos * lb - sin * .283f, 0, 0,
                lr - cos * lr - sin * (1 - lr), lg - cos * lg + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Colour matrix per pixel, then grading's highlights (1 = as is) and shadows (0 = as is). */
    private void applyColour(int[] px, float[] m) {
        float highlights = grading == null ? 1 : grading[3], shadows = grading == null ? 0 : grading[4];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float r = c >> 16 & 0xFF, g = c >> 8 & 0xFF, b = c & 0xFF;
            float nr = m[0] * r + m[1] * g + m[2] * b + m[4];
            float ng = m[5] * r + m[6] * g + m[7] * b + m[9];
            float nb = m[10] * r + m[11] * g + m[12] * b + m[14];
            float lum = Math.max(0, Math.min(1, (.299f * nr + .587f * ng + .114f * nb) / 255f));
            float shift = shadows * 80 * (1 - lum) * (1 - lum) - (1 - highlights) * 80 * lum * lum;
            px[i] = c & 0xFF000000 | clamp(nr + shift) << 16 | clamp(ng + shift) << 8 | clamp(nb + shift);
        }
    }

    /** px = px + (other - px) * amount per channel; a negative amount sharpens away from other. */
    private static void mix(int[] px, int[] other, float amount) {
        for (int i = 0; i < px.length; i++) {
            int a = px[i], o = other[i], out = a & 0xFF000000;
            for (int s = 0; s <= 16; s += 8) {
                int ca = a >> s & 0xFF;
                out |= clamp(ca + ((o >> s & 0xFF) - ca) * amount) << s;
            }
            px[i] = out;
        }
    }

    private static int[] boxBlur(int[] src, int w, int h, int radius) {
        return boxPass(boxPass(src, w, h, radius, true), w, h, radius, false);
    }

    /** One running-sum box blur pass along rows (horizontal) or columns. */
    private static int[] boxPass(int[] src, int w, int h, int radius, boolean horizontal) {
        int[] out = new int[src.length];
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line, step = horizontal ? 1 : w;
            int sr = 0, sg = 0, sb = 0, count = 0;
            for (int i = -radius; i < len + radius; i++) {
                if (i + radius < len) {
                    int c = src[base + (i + radius) * step];
                    sr += c >> 16 & 0xFF; sg += c >> 8 & 0xFF; sb += c & 0xFF; count++;
                }
                if (i - radius - 1 >= 0) {
                    int c = src[base + (i - radius - 1) * step];
                    sr -= c >> 16 & 0xFF; sg -= c >> 8 & 0xFF; sb -= c & 0xFF; count--;
                }
                if (i >= 0 && i < len) {
                    int idx = base + i * step;
                    out[idx] = src[idx] & 0xFF000000 | (sr / count) << 16 | (sg / count) << 8 | sb / count;
                }
            }
        }
        return out;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
