/*
 * Loads a bitmap from a URL on a background thread and shows it in an ImageView through a Handler.
 * Each instance loadImg call stores the target view in a field, then starts a loadImageThread
 * carrying the URL, the compress flag and an optional DiskLruCache. The thread reads the image
 * from the cache, downloads it into the cache first, or decodes it straight from the network. It
 * then posts the bitmap and the flag in a Bundle to handler, which may compress the bitmap, sets
 * it on imageView and writes its size to tvImageInfo when that view is set. The static loadImg
 * instead blocks its caller and returns the bitmap or null.
 */
package com.jalrevex.app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevex.app.common.cache.DiskLruCache;
import com.jalrevex.app.utils.Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LoadImageInNet {

    private static final String TAG = "LoadImageInNet";

    /**
     * Set by each instance loadImg call, then read by the worker thread's null check and by the
     * handler when it shows the bitmap.
     */
    private ImageView imageView;
    /**
     * Optional; when set, the handler writes the shown bitmap's width, height and byte count here.
     */
    private TextView tvImageInfo;

    /**
     * Bundle keys shared by the worker thread that writes the message and the handler that reads
     * it, so both sides must use the same strings.
     */
    private final String Message_Parcelable1_Key = "IMG";//消息参数1的Key
    private final String Message_Bool_Key = "ISCOMPRESS";//消息参数2的Key

    public void setTvImageInfo(TextView tvImageInfo) {
        this.tvImageInfo = tvImageInfo;
    }

    /**
     * Passes no cache and leaves isCompress false, so the bitmap is decoded straight from the URL
     * and shown uncompressed.
     */
    public void loadImg(ImageView imageView, String imgURL) {

        if (imgURL != "") {
            this.imageView = imageView;
            //在子线程中下载并加载图片
            loadImageThread imgThread = new loadImageThread();
            imgThread.imageUrl = imgURL;
            imgThread.start();
        }
    }

    /**
     * Same as the two-argument form but passes isCompress on to the thread, which forwards it in
     * the message so the handler can run BitmapCompress.compress before display.
     */
    public void loadImg(ImageView imageView, String imgURL, boolean isCompress) {

        if (imgURL != "") {
            this.imageView = imageView;
            //在子线程中下载并加载图片
            loadImageThread imgThread = new loadImageThread();
            imgThread.imageUrl = imgURL;
            imgThread.isCompress = isCompress;
            imgThread.start();
        }
    }

    /**
     * Fullest form: the thread looks up the cache under the MD5 of the URL and forwards isCompress
     * to the handler.
     */
    public void loadImg(ImageView imageView, String imgURL, boolean isCompress, DiskLruCache cache) {

        if (imgURL != "") {
            this.imageView = imageView;
            //在子线程中下载并加载图片
            loadImageThread imgThread = new loadImageThread();
            imgThread.imageUrl = imgURL;
            imgThread.isCompress = isCompress;
            imgThread.cache = cache;
            imgThread.start();
        }
    }

    /**
     * 图片加载接口，可使用磁盘缓存的图片加载实现
     * @param imageView 目标ImageView控件
     * @param imgURL 图片的URL
     * @param cache 磁盘缓存对象
     */
    public void loadImg(ImageView imageView, String imgURL, DiskLruCache cache) {

        if (imgURL != "") {
            this.imageView = imageView;
            //在子线程中下载并加载图片
            loadImageThread imgThread = new loadImageThread();
            // isCompress keeps its default of false here, so a cached bitmap is shown
            // uncompressed.
            imgThread.imageUrl = imgURL;
            imgThread.cache = cache;
            imgThread.start();
        }
    }

    /**
     * Blocking form: opens the URL on the calling thread and returns the decoded bitmap, or null
     * when opening or reading throws IOException. BitmapFactory.decodeStream also returns null for
     * data it cannot decode. Android raises NetworkOnMainThreadException if this runs on the main
     * thread.
     */
    public static Bitmap loadImg(String imageUrl)
    {
        Bitmap bitmap = null;
        InputStream is = null;
        try
        {
            is = new URL(imageUrl).openStream();
            bitmap = BitmapFactory.decodeStream(is);
            // Closeable.close has no effect on a stream that is already closed, so the second
            // close in finally does no harm.
            is.close();
            return bitmap;
        } catch (IOException e)
        {
            e.printStackTrace();
        }finally
        {
            if(is != null)
            {
                try
                {
                    is.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * 异步 图片加载实现类
     */
    private class loadImageThread extends Thread {

        /**
         * loadImg fills these before calling start(), and start() happens-before run, so the
         * worker thread sees the values.
         */
        private String imageUrl;
        private boolean isCompress;
        private DiskLruCache cache;

        @Override
        public void run() {

            // Returns without posting any message when no view is set, so the handler never runs
            // for that load.
            if(imageView==null)
                return;

            if(imageUrl=="")
                return;

            Bitmap bitmap=null;
            try {
                // Keying by the MD5 of the URL maps each URL to one cache entry, so repeat loads
                // of the same URL hit the same entry.
                String cacheKey = Util.MD5(imageUrl);
                //判断是否已经缓存该资源
                if(cache!=null)
                {
                    //1、已缓存，则取缓存资源；

                    DiskLruCache.Snapshot snapShot = cache.get(cacheKey);

                    if(snapShot!=null)
                    {
                        InputStream is = snapShot.getInputStream(0);
                        bitmap = BitmapFactory.decodeStream(is);
                        snapShot.close();
                    }else//2、未缓存，则对其进行缓存操作并取出结果
                    {
                        // When edit returns null, nothing is downloaded and bitmap stays null, so
                        // the message still goes out and the view is given a null bitmap.
                        DiskLruCache.Editor editor = cache.edit(cacheKey);
                        if(editor!=null)
                        {
                            OutputStream outputStream = editor.newOutputStream(0);
                            //从网络上下载图片至输出流
                            if(downloadUrlToStream(imageUrl,outputStream))
                            {
                                // The entry is read back through get only after commit, so the
                                // bitmap shown comes from the cached file rather than from the
                                // download stream.
                                editor.commit();

                                //缓存写入后，再取得缓存内容展示
                                snapShot = cache.get(cacheKey);
                                if(snapShot!=null)
                                {
                                    InputStream is = snapShot.getInputStream(0);
                                    bitmap = BitmapFactory.decodeStream(is);
                                    snapShot.close();
                                }
                            }else//如果下载失败则终止editor操作
                            {
                                // abort discards the partly written value, so a failed download
                                // leaves no cache entry under this key.
                                editor.abort();
                            }
                        }
                    }
                }
                else//直接下载展示图片
                {

                    // Without a cache the bitmap is decoded straight from the network stream.
                    InputStream is = null;

                    is = new URL(imageUrl).openStream();
                    bitmap = BitmapFactory.decodeStream(is);

                    is.close();
                }

                //利用Handler跨线程向UI线程发送展示图片的消息
                Bundle data=new Bundle();
                data.putParcelable(Message_Parcelable1_Key,bitmap);
                data.putBoolean(Message_Bool_Key,isCompress);

                Message msg=new Message();
                msg.setData(data);

                // Sending through handler moves the view update onto the looper thread that
                // handler was created on, away from this worker thread.
                handler.sendMessage(msg);
            } catch (IOException e) {
                // On IOException nothing is posted, so the view keeps whatever it showed before,
                // unlike the null-bitmap cases above.
                e.printStackTrace();
            }
        }

        /**
         * Copies the HTTP response body into outputStream one byte at a time through 8 KB buffers.
         * Returns true only when the body was read to end of stream; any IOException makes it
         * return false, and run then aborts the cache edit.
         */
        private boolean downloadUrlToStream(String urlString, OutputStream outputStream) {


            HttpURLConnection urlConnection = null;

            BufferedOutputStream out= null;

            BufferedInputStream in=null;

            try {
                final URL url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();

                in=new BufferedInputStream(urlConnection.getInputStream(),8*1024);
                out=new BufferedOutputStream(outputStream,8*1024);

                int b;
                while((b=in.read())!=-1)
                {
                    out.write(b);
                }
                return true;
            } catch (final IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }

                try {
                    // finally runs before the true result reaches run, and closing out flushes its
                    // buffer into the editor's stream and closes that stream, so every byte is
                    // written before editor.commit.
                    if(out!=null) out.close();
                    if(in!=null) in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    }


    /**
     * 使用消息传递机制进行加载
     */
    Handler handler=new Handler()
    {
        // Created with the no-argument constructor, this handler is bound to the looper of the
        // thread that constructs this LoadImageInNet. That thread must have a looper, normally the
        // UI thread, for the view updates to run there.
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if(msg!=null )
            {
                Bitmap bitmap=msg.getData().getParcelable(Message_Parcelable1_Key);

                boolean isCompress = msg.getData().getBoolean(Message_Bool_Key);

                // bitmapCompress starts as the original, so the uncompressed path and the null
                // case need no extra branch.
                Bitmap bitmapCompress = bitmap;

                // Compression is skipped for a null bitmap, so a failed load reaches
                // setImageBitmap as null.
                if(isCompress && bitmap != null)
                    bitmapCompress = BitmapCompress.compress(bitmap);

                //加载图片

                imageView.setImageBitmap(bitmapCompress);


                // Example: a 200x100 ARGB_8888 bitmap reports getByteCount 80000 (4 bytes per
                // pixel), giving Width:200px,Height:100px,Size:80000byte.
                if(tvImageInfo != null && bitmapCompress != null)
                    tvImageInfo.setText("Width:" + bitmapCompress.getWidth() + "px,Height:" + bitmapCompress.getHeight() + "px,Size:" + bitmapCompress.getByteCount() + "byte");
            }
        }
    };
}
