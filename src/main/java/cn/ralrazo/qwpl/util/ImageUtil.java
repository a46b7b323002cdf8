package cn.ralrazo.qwpl.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import cn.ralrazo.qwpl.R;

import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.picasso.transformations.CropSquareTransformation;

public class ImageUtil {

    /**
     * 截取照片
     *
     * @param source      源路径
     * @param destination 目标路径
     * @param activity    Activity
     */
    public static void showCrop(Uri source, Uri destination, Activity activity) {
        Crop.of(source, destination).asSquare().start(activity);
    }

    /**
     * 调用系统的裁剪,包括大小
     *
     * @param source      源路径
     * @param context     context
     * @param destination 目标路径
     * @param fragment    fragment
     */
    public static void showCrop(Uri source, Uri destination, Context context, Fragment fragment) {
        Crop.of(source, destination).asSquare().start(context, fragment);
    }

    /**
     * 调用系统的裁剪,包括大小
     *
     * @param source      源路径
     * @param destination 目标路径
     * @param width       裁剪宽度
     * @param height      高度
     * @param context     context
     * @param fragment    Fragment
     */
    public static void showCrop(Uri source, Uri destination, int width, int height, Context context, Fragment fragment) {
        Crop.of(source, destination).asSquare().withMaxSize(width, height).start(context, fragment);
    }

    /**
     * 调用系统的裁剪，宽度和高度未使用
     *
     * @param source      源路径
     * @param destination 目标路径
     * @param width       宽度
     * @param height      高度
     * @param activity    activity
     */
    public static void showCrop(Uri source, Uri destination, int width, int height, Activity activity) {
        // Unlike the other overloads, this crop is not forced to square.
        Crop.of(source, destination).start(activity);
    }

    /**
     * 创建图片
     *
     * @param context context
     * @return 创建并返回图片路径, or null when the file can't be made
     */
    public static File createImageFile(Context context) {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external pictures directory, removed when the app is uninstalled.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            // createTempFile appends a generated string between prefix and suffix, so names stay
            // unique even within the same second.
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            if (!image.exists()) {//如果不存在，则创建
                image.createNewFile();
            }
        } catch (IOException e) {
            // On failure, null is returned.
            Log.e(e.getMessage());
            return null;
        }

        return image;
    }

    /**
     * 创建一张图片返回 {@link Uri} 路径
     *
     * @param context context
     * @return uri, or null when no file could be made
     */
    public static Uri createImageFiletoUri(Context context) {
        File image = createImageFile(context);
        return image == null ? null : Uri.fromFile(image);
    }

    /**
     * 加载图片，传入url
     *
     * @param context   Activity
     * @param pathOrUrl url
     * @param view      View
     */
    public static void loadImagebyUrl(Context context, String pathOrUrl, ImageView view) {
        // pathOrUrl must not be null. The "http" check also matches "https". Anything else is
        // treated as a path on the image host, so it should start with "/".
        if (!pathOrUrl.startsWith("http")) {
            pathOrUrl = "http://images.example" + pathOrUrl;
        }
        // Loaded asynchronously, center-cropped to a square, and falls back to R.drawable.icon if
        // loading fails.
        Picasso.with(context)
                .load(pathOrUrl)
                .transform(new CropSquareTransformation())
                .error(R.drawable.icon)
                .into(view);
    }

    /**
     * 判断图片文件的大小
     *
     * @return 图片长度
     */
    public static int getBitmapSize(Context context, Uri uri) {
        // Returned unchanged when the uri cannot be opened or read.
        int length = 1048577;
        try (InputStream temp = context.getContentResolver().openInputStream(uri)) {
            // Counts every byte, since available() may report fewer than the stream holds.
            byte[] buffer = new byte[8192];
            int size = 0;
            for (int n; (n = temp.read(buffer)) > 0; ) size += n;
            length = size;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return length;
    }


}
