/*
 * Stand-in for Luban (top.zibin.luban) with maxSide/quality, which the served fork lacks: decodes
 * each loaded image, turns it upright from its EXIF orientation, scales its longest side down to
 * maxSide and writes it as JPEG at quality (PNG when focusAlpha) into the target dir. A file no larger
 * than ignoreBy bytes that needs no scaling is returned as it is; a file that does not decode is left
 * out of the result.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private OnRenameListener renameListener;
        private boolean focusAlpha;
        private long ignoreBy = 100 * 1024;
        private int maxSide, quality = 80;

        private Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            if (path != null) paths.add(path);
            return this;
        }

        /** Files of at most this many bytes are not recompressed unless they must be scaled. */
        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        /** Longest side in px after compression; 0 or less keeps the size. */
        public Builder maxSide(int maxSide) {
            this.maxSide = maxSide;
            return this;
        }

        /** JPEG quality, 0..100. */
        public Builder quality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setRenameListener(OnRenameListener renameListener) {
            this.renameListener = renameListener;
            return this;
        }

        /** Keep transparency: write PNG instead of JPEG. */
        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        /** Compresses every loaded file, in order, on the calling thread. */
        public List<File> get() throws IOException {
            List<File> out = new ArrayList<>();
            for (String path : paths) {
                File file = compress(new File(path));
                if (file != null) out.add(file);
            }
            return out;
        }

        private File compress(File source) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            boolean scale = maxSide > 0 && longest > maxSide;
            if (!scale && source.length() <= ignoreBy) return source;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (scale && longest / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            if (bitmap == null) return null;
            Matrix matrix = new Matrix();
            float ratio = scale ? (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()) : 1f;
            if (ratio < 1f) matrix.postScale(ratio, ratio);
            int degrees = rotation(source.getPath());
            if (degrees != 0) matrix.postRotate(degrees);
            if (!matrix.isIdentity()) {
                Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (turned != bitmap) bitmap.recycle();
                bitmap = turned;
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            String name = renameListener != null ? renameListener.rename(source.getPath()) : null;
            if (name == null || name.isEmpty()) name = UUID.randomUUID() + (focusAlpha ? ".png" : ".jpg");
            File target = new File(dir, name);
            try (OutputStream os = new FileOutputStream(target)) {
                bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, os);
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private static int rotation(String path) {
            try {
                switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                    default: return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
