/*
 * Lets Glide pass a File through unchanged. handles accepts any input; decode ignores width,
 * height and options, casts the input to File and wraps it in a FileResource, so a non-File input
 * ends in ClassCastException.
 */
package app.loader.file;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class FileDecoder implements ResourceDecoder {
    @Override
    public boolean handles(Object file, Options options) {
        return true;
    }

    @Override
    public Resource decode(Object file, int width, int height, Options options) {
        return new FileResource((File) file);
    }
}
