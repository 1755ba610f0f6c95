/*
 * Static helpers that load images from the picture directory or a given path, resize bitmaps and
 * change a drawable's saturation. The name-based loaders strip the directory part of the name,
 * prefix PathConfig.picDir and pass the result to decodeBitmap or decodeBitmapDensity. Those two
 * read the whole file into memory and decode it with BitmapFactory. The texture loaders check that
 * the file exists and then hand the path to TextureEntryFactory, returning null when it is absent.
 * No state is kept between calls.
 */
package com.belnedex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.belnedex.base.texture.TextureEntry;
import com.belnedex.base.texture.TextureEntryFactory;
import com.belnedex.game.data.PathConfig;
import tshine.gdx.assets.AssetLoaderParameters;
import tshine.gdx.graphics.Pixmap;

/**
 * Android 图片公共操作函数
 */
public final class BitmapUtils {

    /**
     * 图片压缩
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // The X and Y factors are independent, so the aspect ratio is not kept: a 200x100 bitmap
        // scaled to 100x100 gets factors 0.5 and 1.0.
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 从图片目录读取图片，并设置密度
     *
     * @param imgName 图片名字
     */
    public static Bitmap loadDensityBitmap(String imgName) {
        Bitmap bitmap = null;
        String realName = imgName;
        // Only '/' is stripped here, so "ui/a.png" becomes "a.png"; a backslash path is used
        // whole.
        if (imgName.lastIndexOf("/") != -1) {
            realName = imgName.substring(imgName.lastIndexOf("/") + 1,
                    imgName.length());
        }
        try {
            // decodeBitmapDensity does not check that the file exists, so a missing file throws
            // and ends up here as a null result.
            bitmap = decodeBitmapDensity(PathConfig.picDir + realName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Drawable 饱和度处理
     */
    public static Drawable desaturate(Drawable d, int value) {
        // mutate() gives this drawable its own state, so the filter does not change other
        // drawables loaded from the same resource.
        d.mutate();
        ColorMatrix cm = new ColorMatrix();
        // 0 gives grayscale and 1 leaves the colours unchanged.
        cm.setSaturation(value);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        d.setColorFilter(f);
        return d;
    }

    /**
     * 判断图片是否存在，如存在则加载
     *
     * @param strPath   文件路径或者文件名
     * @param format     像素格式
     * @param loadedCallback 回调函数，不需要时传入null
     */
    public static TextureEntry loadTextureIfExists(String strPath, int left,
                                                    int top, Pixmap.Format format,
                                                    AssetLoaderParameters.LoadedCallback loadedCallback) {
        File file = new File(strPath);
        if (!file.exists()) {
            return null;
        }
        return TextureEntryFactory.create(strPath, left, top, format, loadedCallback);
    }
    
    public static TextureEntry loadTextureFromPath(String imgName, AssetLoaderParameters.LoadedCallback loadedCallback) {
    	String realName = imgName;
        // '/' is checked first, so for a name holding both separators only the part after the last
        // '/' is kept.
        if (imgName.lastIndexOf("/") != -1) {
            realName = imgName.substring(imgName.lastIndexOf("/") + 1,
                    imgName.length());
        }
        else if (imgName.lastIndexOf("\\") != -1) {
            realName = imgName.substring(imgName.lastIndexOf("\\") + 1,
                    imgName.length());
        }
        // The file check in loadTextureIfExists makes this return null when the picture is absent
        // from picDir.
        return loadTextureIfExists(PathConfig.picDir + realName, 0, -1, null, loadedCallback);
    }

    public static TextureEntry loadTexture(String imgName) {
        // Unlike loadTextureFromPath, the name is used as given, with no picture-directory prefix.
        return loadTextureIfExists(imgName, 0, -1, null, null);
    }

    /**
     * 加载图片资源
     * 
     * @param imgName
     *            文件名
     */
    public static Bitmap loadBitmap(String imgName) {
        String realName = imgName;
        Bitmap bitmap = null;
        if (imgName.lastIndexOf("/") != -1) {
            realName = imgName.substring(imgName.lastIndexOf("/") + 1,
                    imgName.length());
        } else if (imgName.lastIndexOf("\\") != -1) {
            realName = imgName.substring(imgName.lastIndexOf("\\") + 1,
                    imgName.length());
        }
        try {
            // decodeBitmap returns null for a missing file without throwing, so only read errors
            // reach the catch.
            bitmap = decodeBitmap(PathConfig.picDir + realName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 读取 Bitmap
     */
    public static Bitmap decodeBitmap(String fileName) throws IOException {
        Bitmap bitmap = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Purgeable decoding lets the system drop the pixels under memory pressure and re-decode
        // them from the retained input.
        opt.inPurgeable = true;
        opt.inInputShareable = true;

        File file = new File(fileName);
        if (!file.exists()) {
            return null;
        }
        InputStream is = new FileInputStream(file);
        // The buffer is sized from available() and filled by one read call, and then decoded from
        // memory.
        byte[] data = new byte[is.available()];
        is.read(data);
        is.close();
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);
        return bitmap;
    }

    /**
     * 读取高清界面中的 Bitmap
     */
    public static Bitmap decodeBitmapDensity(String fileName) throws IOException {
        Bitmap bitmap = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPurgeable = true;
        opt.inInputShareable = true;

        File file = new File(fileName);

        InputStream is = new FileInputStream(file);
        byte[] data = new byte[is.available()];
        is.read(data);
        is.close();
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);
        if (bitmap == null) {
            return null;
        }
        // This marks the pixels as authored at 240 dpi, so drawing onto a canvas of another
        // density scales them by the ratio.
        bitmap.setDensity(240);
        return bitmap;
    }
}
