/*
 * Decodes GIFs from an InputStream for Glide by reading the whole stream into memory and handing
 * the bytes to a ByteBuffer GIF decoder. handles first checks the disableAnimation option, then
 * sniffs the header with the given parsers. decode copies the stream in 16 KB chunks and returns
 * null rather than throwing when the read fails.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    public final List parsers;
    public final ResourceDecoder decoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(ArrayList parsers, ByteBufferGifDecoder gifDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.decoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        InputStream inputStream = (InputStream) source;
        // When animation is disabled the header is not read at all and the decoder declines the
        // source.
        if (!(Boolean) options.get(GifOptions.disableAnimation)) {
            ImageType imageType =
                    ImageHeaderParserUtils.getType(parsers, inputStream, arrayPool);
            if (imageType == ImageType.GIF) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        InputStream inputStream = (InputStream) source;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16 * 1024);
        byte[] bytes = null;

        try {
            byte[] data = new byte[16 * 1024];
            int n;
            // Each loop writes only the n bytes actually read, since a read can fill less than the
            // 16 KB buffer.
            while ((n = inputStream.read(data)) != -1) {
                baos.write(data, 0, n);
            }
            baos.flush();
            bytes = baos.toByteArray();
        } catch (IOException e) {
            // A read failure is logged only if warnings are enabled for this tag, and the partial
            // data is dropped.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            bytes = null;
        }

        if (bytes != null) {
            // The byte array is wrapped without copying, so the decoder sees the full stream
            // contents.
            return decoder.decode(ByteBuffer.wrap(bytes), width, height, options);
        }
        return null;
    }
}
