/*
 * Wraps a File as a Glide Resource so the loader can hand a file itself back as a decoded result.
 */
package app.loader.file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public final class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        // A null file fails at construction with a NullPointerException carrying this message.
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public Object get() {
        return this.file;
    }

    @Override
    public void recycle() {
    }

    @Override
    public int getSize() {
        // A fixed size of 1 is reported regardless of the file's length on disk.
        return 1;
    }

    @Override
    public Class getResourceClass() {
        return this.file.getClass();
    }
}
