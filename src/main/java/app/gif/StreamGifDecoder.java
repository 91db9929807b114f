package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import e4.l_2;
import e4.n_2;

import g4.e0_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a whole stream into memory and hands it to the GIF decoder as a ByteBuffer.
 */
public final class StreamGifDecoder implements n_2 {
    public final List parsers;
    public final n_2 decoder;
    public final h4.h_2 arrayPool;

    public StreamGifDecoder(ArrayList parsers, GifDecoder gifDecoder, h4.h_2 arrayPool) {
        this.parsers = parsers;
        this.decoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean a(Object source, l_2 options) throws IOException {
        InputStream inputStream = (InputStream) source;
        // Claims the source only if animation is not disabled and the header parsers report a GIF.
        if (!(Boolean) options.c(GifOptions.disableAnimation)) {
            ImageHeaderParser$ImageType imageType =
                    l1.b_2.D(arrayPool, inputStream, parsers);
            if (imageType == ImageHeaderParser$ImageType.GIF) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final e0_2 b(Object source, int width, int height, l_2 options) throws IOException {
        InputStream inputStream = (InputStream) source;
        // 16 KiB is both the starting capacity and the read chunk size. The buffer grows, so the
        // whole GIF ends up in memory.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16 * 1024);
        byte[] bytes = null;

        try {
            byte[] data = new byte[16 * 1024];
            int n;
            while ((n = inputStream.read(data)) != -1) {
                baos.write(data, 0, n);
            }
            baos.flush();
            bytes = baos.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            bytes = null;
        }

        if (bytes != null) {
            return decoder.b(ByteBuffer.wrap(bytes), width, height, options);
        }
        return null;
    }
}
